/*
 * Robolectric tests of how the app starts. GuidActivity sends a user without a stored login to
 * LoginActivity and a logged-in student to MainActivity showing the home page. IndexActivity
 * started with a crash extra opens ErrorActivity, and the positive button of that screen's dialog
 * opens GuidActivity again.
 */
package mooc.zhihuiyuyi.com.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import mooc.zhihuiyuyi.com.mooc.errorcrash.ErrorActivity;
import mooc.zhihuiyuyi.com.mooc.homepage.HomePageFragment;
import mooc.zhihuiyuyi.com.mooc.mine.activity.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Each test starts from the server's seed data, with the app pointed at it.
        TestSupport.server();
    }

    @Test
    public void withoutLoginTheStartOpensLogin() {
        // Robolectric gives each test fresh preferences, so no login is stored here.
        GuidActivity guid = Robolectric.setupActivity(GuidActivity.class);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guid.isFinishing());
    }

    @Test
    public void afterStudentLoginTheStartOpensMainWithHome() {
        // Logging in first stores the profile that GuidActivity routes by when it starts.
        TestSupport.loginStudent();
        GuidActivity guid = Robolectric.setupActivity(GuidActivity.class);
        Intent next = shadowOf(guid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the intent GuidActivity sent, so it gets whatever extras that
        // intent carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomePageFragment);
    }

    @Test
    public void crashRestartShowsErrorWhoseRestartOpensTheStart() {
        Intent crash = new Intent().putExtra("crash", true);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, crash).setup().get();
        Intent error = shadowOf(index).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());

        ErrorActivity errorActivity = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        // The error screen shows an AlertDialog as soon as it is set up.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next start is checked only once the error screen is finishing, which waitUntil
        // awaits while running the main looper.
        TestSupport.waitUntil(errorActivity::isFinishing);
        assertEquals(GuidActivity.class.getName(),
                shadowOf(errorActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
