package unnamed;

import android.util.Log;

/**
 * Writes to Android's log under one tag.
 */
public class Logger {
    private static final String TAG = "Launcher";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
