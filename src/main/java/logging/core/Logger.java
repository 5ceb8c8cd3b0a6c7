/*
 * Every message goes under one shared tag.
 */
package logging.core;

import android.util.Log;

/**
 * Static logging over android.util.Log. Each call takes a format and its arguments, as
 * String.format does.
 */
public final class Logger {
    private static final String TAG = "school";

    private Logger() {
    }

    public static void debug(String format, Object... args) {
        // A format with more placeholders than arguments makes String.format throw rather than
        // log.
        Log.d(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
