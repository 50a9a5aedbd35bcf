/*
 * Stores and reads typed values in SharedPreferences files chosen by a mode number. put picks the
 * typed setter from the value's class and get picks the getter from the default's class, so a
 * value must be read back with a default of the type it was written with. getUserId chains two
 * reads: the login state from mode 3, then user_id from the file that state names.
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences, one file per mode: 0 student profile, 1 teacher profile, 2 chosen school,
 * 3 login state ("logining": 0 student, 1 teacher, 3 logged out), 4 message settings.
 */
public class PrefsUtils {

    private static SharedPreferences getPrefs(Context context, int mode) {
        // Each mode is a separate private file, so one key used in two modes never collides.
        return context.getSharedPreferences("prefs_" + mode, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value, int mode) {
        SharedPreferences.Editor editor = getPrefs(context, mode).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types are stored as their toString text, and a null removes the key, as
            // putString does with null.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The type of defaultValue decides which type is read.
     */
    public static Object get(Context context, String key, Object defaultValue, int mode) {
        SharedPreferences prefs = getPrefs(context, mode);
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        return prefs.getString(key, (String) defaultValue);
    }

    public static void putAll(Context context, String[] keys, String[] values, int mode) {
        SharedPreferences.Editor editor = getPrefs(context, mode).edit();
        for (int i = 0; i < keys.length; i++) {
            // Keys and values pair by index, so values must be at least as long as keys.
            editor.putString(keys[i], values[i]);
        }
        editor.apply();
    }

    public static Map<String, ?> getAll(Context context, int mode) {
        return getPrefs(context, mode).getAll();
    }

    /**
     * The user_id of the logged-in user, read from the profile of the current login mode.
     */
    public static String getUserId(Context context) {
        // The state value is used directly as the mode number: 0 reads the student profile and 1
        // the teacher's.
        int loginState = (int) get(context, "logining", 3, 3);
        return (String) get(context, "user_id", "", loginState);
    }
}
