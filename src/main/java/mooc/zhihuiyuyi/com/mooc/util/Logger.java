/*
 * Writes debug messages to the Android log only while the shared enabled flag is true.
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.util.Log;

/**
 * Debug logging that can be switched off for the whole process (BaseApplication does so).
 */
public class Logger {

    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
