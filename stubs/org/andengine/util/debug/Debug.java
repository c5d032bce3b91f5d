package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for AndEngine's Debug (stubs/: plain engine stand-in, logs through android.util.Log). */
public final class Debug {
    private static final String TAG = "AndEngine";

    private Debug() {
    }

    public static void e(final Throwable pThrowable) {
        Log.e(TAG, String.valueOf(pThrowable), pThrowable);
    }
}
