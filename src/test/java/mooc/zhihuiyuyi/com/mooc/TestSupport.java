/*
 * Test helpers around a course server. server() starts it once per JVM and resets it before each
 * test. serveFrom and serverDown swap the app's Retrofit service for one aimed elsewhere, until
 * serverUp puts the saved one back. waitUntil runs the main looper in real time so background
 * requests can finish. The login helpers fill the real login screens, mainAsStudent chains server,
 * login and the start screen, and the view helpers read texts, rows and loaded pictures. State
 * lives in static fields and system properties shared by all tests in the JVM.
 */
package mooc.zhihuiyuyi.com.mooc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import courseserver.CourseServer;
import mooc.zhihuiyuyi.com.mooc.api.ApiService;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.mine.activity.LoginActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.TeacherLoginActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Shared by the tests: the course-server replacement, waiting for background work, logging in, and screen helpers. */
public final class TestSupport {
    /**
     * One instance per JVM, reset rather than restarted between tests.
     */
    private static CourseServer server;
    /** Set when a run names its own server (-Dmooc.server.url=...): then that one is used as it is. */
    private static final boolean EXTERNAL = System.getProperty("mooc.server.url") != null
            && System.getProperty("mooc.server.embedded") == null;

    private TestSupport() {
    }

    /** Starts the server once per JVM, points the app's settings at it and reloads its seed data. */
    public static synchronized CourseServer server() {
        // EXTERNAL was fixed when this class loaded; the embedded marker set below keeps a later
        // load in the same JVM, which finds the URL already set, from taking this server for an
        // external one.
        if (EXTERNAL) {
            return null;
        }
        if (server == null) {
            server = CourseServer.start(0);
            System.setProperty("mooc.server.url", server.baseUrl());
            System.setProperty("mooc.socket.url", server.socketUrl());
            System.setProperty("mooc.documents.url", server.baseUrl());
            System.setProperty("mooc.images.url", server.baseUrl());
            System.setProperty("mooc.server.embedded", "true");
        } else {
            server.reset();
        }
        // A swap left by an earlier test's serverDown is undone and cached answers from its data
        // are dropped, so the app sees the reset seed data.
        serverUp();
        expireAnswerCache();
        enableClicks();
        return server;
    }

    /**
     * Lets ButterKnife take clicks again: a test that ended right after a click leaves its shared "enabled" flag
     * off, as the message that sets it back on is dropped with the main looper at the end of that test.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so it is written with a null instance.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app keeps the server's answers for 60 s of real time (across tests too); the tests' time runs quicker. */
    public static void expireAnswerCache() {
        try {
            // RetrofitClient's private client is reached by reflection; if it had no cache,
            // cache() would return null and the NullPointerException would surface as an
            // AssertionError.
            Field client = RetrofitClient.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            ((OkHttpClient) client.get(RetrofitClient.getInstance(RuntimeEnvironment.getApplication())))
                    .cache().evictAll();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while background work goes on, until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle runs every task already posted to the main looper, such as the callbacks that
            // background requests post.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep between checks gives background threads wall-clock time; the 10 s
                // limit is measured in real time too.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** The texts of the shown TextViews under the view, in layout order, joined by "|". */
    public static String texts(View view) {
        // Checks only the view's own visibility, so a GONE or INVISIBLE view drops its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Any TextView subclass, such as a Button or an EditText, ends the descent; a layout
        // holding TextViews "A" and "B" gives "A|B|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }


    /** Waits until the view shows a picture loaded from its address (not a resource such as the placeholder). */
    public static Bitmap picture(ImageView view) {
        // Polls until the drawable is a bitmap whose shadow reports no resource id, so a
        // placeholder from resources does not count.
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() == -1);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The colour at the centre of the loaded picture. Robolectric's canvas draws nothing, so this holds only where
     * the picture needed no cropping to fit its view.
     */
    public static int pictureColour(ImageView view) {
        Bitmap picture = picture(view);
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    public static void loginStudent() {
        // Both logins use the same password and wait for the login screen to finish, so the
        // profile is stored before the next screen starts.
        login(Robolectric.setupActivity(LoginActivity.class), R.id.editText_login_userName,
                R.id.editText_login_passWord, R.id.button_LoginButton, "student1");
    }

    public static void loginTeacher() {
        login(Robolectric.setupActivity(TeacherLoginActivity.class), R.id.editText_Teacher_login_userName,
                R.id.editText_Teacher_login_passWord, R.id.button_Teacher_LoginButton, "teacher1");
    }

    /** The server with its seed data, a logged-in student and the main screen the start opens. */
    public static MainActivity mainAsStudent() {
        // The server comes first because the login request needs it, and the login comes before
        // openMain, whose start screen routes by the stored login.
        server();
        loginStudent();
        return openMain();
    }

    /** The main screen that the start (GuidActivity) opens. */
    public static MainActivity openMain() {
        // GuidActivity is set up only to obtain the intent it starts; MainActivity is then built
        // from that intent.
        Intent next = shadowOf(Robolectric.setupActivity(GuidActivity.class)).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * The app's real ApiService while a swap is active, and null otherwise.
     */
    private static Object upService;

    /** Until the next server(), every request of the app fails: the server answers 404 for their address. */
    public static void serverDown() {
        serveFrom(System.getProperty("mooc.server.url") + "down/");
    }

    /** Until the next server(), the app's requests go to the base URL, uncached. */
    public static void serveFrom(String baseUrl) {
        // A plain Retrofit that does not use the app's OkHttp client, so none of its answers come
        // from or go into the app's cache.
        ApiService other = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        try {
            Field service = RetrofitClient.class.getDeclaredField("apiService");
            service.setAccessible(true);
            // Only the first swap saves the field, so chained serveFrom or serverDown calls still
            // keep the real service for restoring.
            if (upService == null) {
                upService = service.get(null);
            }
            service.set(null, other);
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
                // Cleared so that the next swap saves the real service afresh.
                upService = null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The server's answer to a GET of the path (under its base URL), as text. */
    public static String get(String path) throws IOException {
        // Blocks on the test thread; string() reads the whole body and closes it.
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("mooc.server.url") + path).build())
                .execute().body().string();
    }

    /** Clicks the view and lets the main looper run. */
    public static void click(View view) {
        view.performClick();
        // Only tasks already posted run; work on background threads is not awaited, which is what
        // waitUntil is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the activity's view (waiting for it to be there) and lets the main looper run. */
    public static void click(Activity activity, int id) {
        // The view may appear only after loading or inflation done on the looper.
        waitUntil(() -> activity.findViewById(id) != null);
        click(activity.findViewById(id));
    }

    /** The row at an adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The holder exists only after a layout pass, which runs on the looper that waitUntil
        // drives.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the activity started next, and the string extra it was given: "class:extra". */
    public static String opened(Activity from, String extra) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // with none started this throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next.getComponent().getClassName() + ":" + next.getStringExtra(extra);
    }

    /** Fills in the login screen and waits until it has stored the profile and closed itself. */
    private static void login(Activity activity, int nameId, int passwordId, int buttonId, String name) {
        ((EditText) activity.findViewById(nameId)).setText(name);
        ((EditText) activity.findViewById(passwordId)).setText("123456");
        // Name and password are entered before the click that starts the login request.
        activity.findViewById(buttonId).performClick();
        waitUntil(activity::isFinishing);
    }
}
