package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the afinal library's HTTP client (not served by Maven): downloads over
 * HttpURLConnection on a worker thread, started once onStart has run, and reports to the callback
 * on the main thread.
 */
public class FinalHttp {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Saves the body at url to target. With isResume, a part already at target is kept and only
     * the rest is asked for.
     */
    public void download(final String url, final String target, final boolean isResume, final AjaxCallBack<File> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fetch(url, new File(target), isResume, callBack);
                    }
                }).start();
            }
        });
    }

    private void fetch(String url, final File file, boolean isResume, final AjaxCallBack<File> callBack) {
        int status = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long done = isResume && file.exists() ? file.length() : 0;
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            boolean append = status == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            final long length = connection.getContentLength();
            final long total = length < 0 ? 0 : done + length;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long current = done;
                    if (total > 0) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onLoading(total, current);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(file);
                }
            });
        } catch (final IOException e) {
            final int errorNo = status;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(e, errorNo, e.getMessage());
                }
            });
        }
    }
}
