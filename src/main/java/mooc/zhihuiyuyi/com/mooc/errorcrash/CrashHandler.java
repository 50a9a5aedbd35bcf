/*
 * Installs itself as the process-wide uncaught-exception handler, and on a crash schedules
 * IndexActivity to open one second later with a "crash" extra, then kills the process. init must
 * run with the application before any crash, because the restart path uses app for the system
 * service and intent. The previously installed default handler is saved, but it is called only
 * when the throwable is null.
 */
package mooc.zhihuiyuyi.com.mooc.errorcrash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import mooc.zhihuiyuyi.com.mooc.IndexActivity;
import mooc.zhihuiyuyi.com.mooc.bases.BaseApplication;

/**
 * 捕获系统崩溃错误
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{
	private Thread.UncaughtExceptionHandler defaultHandler;
	private BaseApplication app;
	public static CrashHandler instance;

	/**
	 * Lazily creates the single shared handler on first call.
	 */
	public static CrashHandler getInstance(){
		if (instance ==null){
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(BaseApplication baseApplication){
		app = baseApplication;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private boolean hasError(Throwable ex){
		return ex!=null;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Only a null throwable with a saved handler is passed on; any non-null throwable, or a
		// null one with no saved handler, takes the restart branch.
		if (!hasError(e) && defaultHandler !=null){
			//如果未捕获到系统异常，则交由系统处理
			defaultHandler.uncaughtException(t,e);
		}else{
			//重启应用
			AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(app,IndexActivity.class);
			intent.putExtra("crash",true);
			PendingIntent pendingIntent = PendingIntent.getActivity(app,0,intent,PendingIntent.FLAG_ONE_SHOT);
			// RTC alarm fires one second from now, after the process below has been killed;
			// FLAG_ONE_SHOT lets the pending intent fire once.
			alarmManager.set(AlarmManager.RTC, System.currentTimeMillis()+1000,pendingIntent);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			System.gc();
		}
	}
}
