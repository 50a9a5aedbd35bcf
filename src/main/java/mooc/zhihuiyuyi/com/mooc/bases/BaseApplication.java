/*
 * At app start, turns Logger output off and initialises CrashHandler with this Application.
 */
package mooc.zhihuiyuyi.com.mooc.bases;

import android.app.Application;

import mooc.zhihuiyuyi.com.mooc.errorcrash.CrashHandler;
import mooc.zhihuiyuyi.com.mooc.util.Logger;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.enabled = false;

        CrashHandler.getInstance().init(this);
    }
}
