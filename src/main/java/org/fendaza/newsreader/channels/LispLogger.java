/*
 * Records each Lisp log message both to Android logcat and to a shared static list of tag and
 * message pairs that callers can read and clear.
 */
package org.fendaza.newsreader.channels;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

public class LispLogger {

    public static ArrayList<Pair<LogTag, String>> contents = new ArrayList<>();
    public static boolean stackTraceEnabled = false;

    public enum LogTag { DEBUG, PRINT, WARN, ERROR }


    /**
     * Enum order sets priority: ERROR has ordinal 3, so 3 plus Log.DEBUG (3) gives 6, which is
     * Log.ERROR.
     */
    public static void log(LogTag tag, String obj) {
        // Tags map onto Android log priorities starting at Log.DEBUG.
        Log.println(Log.DEBUG + tag.ordinal(), "LISP LOG", obj);
        contents.add(new Pair<>(tag, obj));
    }

    public static void logError(Exception e) {
        // Copies the first five frames; a shorter trace is padded with nulls.
        String error = e.getMessage() + (stackTraceEnabled ? Arrays.toString(Arrays.copyOfRange(e.getStackTrace(), 0, 5)) : "");

        log(LogTag.ERROR, error);
    }

    public static void clear() {
        contents.clear();
    }
}
