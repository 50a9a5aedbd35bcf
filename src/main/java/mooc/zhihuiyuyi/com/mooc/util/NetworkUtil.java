/*
 * Reports network state from the active network of the application context's connectivity service;
 * a missing service or no active network counts as false.
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // isConnected needs an established connection, while isAvailable only says that one could
        // be made, so isConnected is the stricter test.
        return info != null && info.isConnected();
    }
}
