package net.tsz.afinal.http;

/**
 * Stand-in for the afinal library's request callback (not served by Maven): each step of a
 * request is reported on the main thread.
 */
public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
