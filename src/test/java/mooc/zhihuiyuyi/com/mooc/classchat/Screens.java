package mooc.zhihuiyuyi.com.mooc.classchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import mooc.zhihuiyuyi.com.mooc.GuidActivity;
import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.api.ApiService;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import org.robolectric.Robolectric;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Ways through the real screens shared by the class chat and test library tests. */
public final class Screens {
    private Screens() {
    }

    /** The server with its seed data, a logged-in student and the main screen the start opens. */
    public static MainActivity mainAsStudent() {
        TestSupport.server();
        TestSupport.loginStudent();
        Intent next = shadowOf(Robolectric.setupActivity(GuidActivity.class)).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static Object upService;

    /** From now on every request of the app fails: the server answers 404 for the address they are sent to. */
    public static void serverDown() {
        ApiService down = new Retrofit.Builder().baseUrl(System.getProperty("mooc.server.url") + "down/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        try {
            Field service = RetrofitClient.class.getDeclaredField("apiService");
            service.setAccessible(true);
            if (upService == null) {
                upService = service.get(null);
            }
            service.set(null, down);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Requests reach the server again. */
    public static void serverUp() {
        if (upService != null) {
            try {
                Field service = RetrofitClient.class.getDeclaredField("apiService");
                service.setAccessible(true);
                service.set(null, upService);
                upService = null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first shown view under root of the type, with the text if one is given, or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next intent the activity started for the screen (others are skipped), or null. */
    public static Intent started(Activity activity, Class<?> screen) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
             next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Clicks the view (waiting for it to be there) and lets the main looper run. */
    public static void click(Activity activity, int id) {
        TestSupport.waitUntil(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
        TestSupport.waitUntil(() -> true);
    }

    /** The row at an adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
