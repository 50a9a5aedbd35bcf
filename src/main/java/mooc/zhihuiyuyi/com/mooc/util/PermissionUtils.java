/*
 * Requests, from an activity, only those runtime permissions that are not yet granted, using the
 * support library's compatibility checks.
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * The request code that the activity's permission result callback receives for these requests.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * Asks for those of the permissions that are not yet granted.
     */
    public static void requestPermissions(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted no request is made, so no result callback follows
        // either.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
