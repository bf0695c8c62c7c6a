/*
 * Holds one tag per instance and sends formatted messages to Logcat, either at a chosen priority
 * or as an error with its stack trace.
 */
package internal;

import android.util.Log;

import java.util.Locale;

/**
 * Writes the asset-pack code's messages to Logcat under a fixed tag; a format with no arguments is
 * written as it is.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void log(int priority, String format, Object... args) {
        Log.println(priority, tag, format(format, args));
    }

    public final void logError(Throwable error, String format, Object... args) {
        Log.e(tag, format(format, args), error);
    }

    private static String format(String format, Object[] args) {
        // Locale.US keeps digits and separators fixed across device locales; skipping format
        // without arguments keeps a literal % from being parsed.
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
