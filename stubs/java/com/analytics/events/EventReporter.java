package com.analytics.events;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside analytics service, which can't be had here. It sends nothing: each
 * event is logged and recorded as "category|action", so a caller can see what arrived.
 */
public class EventReporter {
    private static final List<String> events = new ArrayList<String>();

    public static synchronized void onEvent(Context context, String category, String action) {
        Log.i("EventReporter", category + " " + action);
        events.add(category + "|" + action);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }
}
