package com.google.android.gcm;

import android.content.Context;

/**
 * Stand-in for the push service's client helper, which can't be had here. It registers nothing
 * remote: it only keeps the context it was asked to register and the operation it is given.
 */
public class ServerUtilities {
    private static Context registeredContext;
    private static Object operation;

    public static void register(Context context) {
        registeredContext = context.getApplicationContext();
    }

    public static void setRCGcmOperation(Object gcmOperation) {
        operation = gcmOperation;
    }

    public static Context getRegisteredContext() {
        return registeredContext;
    }

    public static Object getRCGcmOperation() {
        return operation;
    }
}
