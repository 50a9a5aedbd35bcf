/*
 * Drives the student and teacher login screens through real clicks and checks the toast each
 * attempt produces, the screen opened on success and what PrefsUtils holds afterwards. Each test
 * reaches LoginActivity the way the app does, from the Intent GuidActivity starts. submit is the
 * single input path: it fills both fields, presses the button and waits until a toast appears or
 * the screen finishes. A successful login is expected to finish the screen, start MainActivity,
 * and write the profile only into the store the fourth PrefsUtils argument selects: 0 for the
 * student, 1 for the teacher.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import mooc.zhihuiyuyi.com.mooc.GuidActivity;
import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.mine.activity.LoginActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.TeacherLoginActivity;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: student and teacher login, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {

    @Before
    public void setUp() {
        // Called before every test so each test starts from the state TestSupport.server() sets
        // up; the login answers asserted below depend on it.
        TestSupport.server();
    }

    /** Types into the two fields and presses the button; returns the toast text once one shows. */
    private static String submit(Activity activity, int nameId, int passwordId, int buttonId, String name, String password) {
        // Clears earlier toasts, so the text returned comes from this press and not from a
        // previous attempt on the same screen.
        ShadowToast.reset();
        ((EditText) activity.findViewById(nameId)).setText(name);
        ((EditText) activity.findViewById(passwordId)).setText(password);
        activity.findViewById(buttonId).performClick();
        // A successful login may finish the screen without showing a toast, so finishing also ends
        // the wait; in that case the return value can be null, and callers check isFinishing
        // instead.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || activity.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private static LoginActivity startLogin() {
        GuidActivity guid = Robolectric.setupActivity(GuidActivity.class);
        // Assumes GuidActivity's first started activity is the login screen; that Intent is reused
        // so LoginActivity is built exactly as Android would start it.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(guid).getNextStartedActivity()).setup().get();
    }

    @Test
    public void studentLoginRefusesEmptyFieldsShowsServerMessageAndStoresTheProfile() {
        LoginActivity login = startLogin();
        int name = R.id.editText_login_userName, pass = R.id.editText_login_passWord, button = R.id.button_LoginButton;
        // A name of a single space is refused like an empty one, so the screen trims the name
        // before checking it.
        assertEquals("请输入用户名", submit(login, name, pass, button, " ", "123456"));
        assertEquals("请输入密码", submit(login, name, pass, button, "student1", ""));
        assertEquals("用户名或密码错误", submit(login, name, pass, button, "student1", "bad"));
        // After three refused attempts "logining" still reads 3, the same as the default passed,
        // so no failed attempt recorded a login.
        assertEquals(3, PrefsUtils.get(login, "logining", 3, 3));

        submit(login, name, pass, button, "student1", "123456");
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A student login sets "logining" to 0; the teacher test expects 1, and logging out in
        // MineSettingsTest returns it to 3.
        assertEquals(0, PrefsUtils.get(login, "logining", 3, 3));
        assertEquals("101", PrefsUtils.get(login, "user_id", "", 0));
        assertEquals("张小明", PrefsUtils.get(login, "user_name", "", 0));
        assertEquals("3", PrefsUtils.get(login, "level", "", 0));
        assertEquals("the password is not stored", "", PrefsUtils.get(login, "student_password", "", 0));
        // The teacher store (fourth argument 1) stays at the default, so a student login writes
        // only to store 0.
        assertEquals("", PrefsUtils.get(login, "user_name", "", 1));
    }

    @Test
    public void teacherLoginThroughTheLinkStoresTheTeacherProfileAndTheLinkLeadsBack() {
        LoginActivity login = startLogin();
        // The link below the student form opens teacher login and finishes the student screen, so
        // the back stack never holds both.
        login.findViewById(R.id.textView_loginButton).performClick();
        Intent toTeacher = shadowOf(login).getNextStartedActivity();
        assertEquals(TeacherLoginActivity.class.getName(), toTeacher.getComponent().getClassName());
        assertTrue(login.isFinishing());
        TeacherLoginActivity teacher = Robolectric.buildActivity(TeacherLoginActivity.class, toTeacher).setup().get();
        int name = R.id.editText_Teacher_login_userName, pass = R.id.editText_Teacher_login_passWord;
        int button = R.id.button_Teacher_LoginButton;

        assertEquals("请输入用户名", submit(teacher, name, pass, button, "", "123456"));
        assertEquals("请输入密码", submit(teacher, name, pass, button, "teacher1", "  "));
        // A valid student account is still refused on the teacher form, so the two forms
        // authenticate against different account sets.
        assertEquals("用户名或密码错误", submit(teacher, name, pass, button, "student1", "123456"));
        submit(teacher, name, pass, button, "teacher1", "123456");
        assertTrue(teacher.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(teacher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PrefsUtils.get(teacher, "logining", 3, 3));
        assertEquals("103", PrefsUtils.get(teacher, "user_id", "", 1));
        assertEquals("王老师", PrefsUtils.get(teacher, "user_name", "", 1));
        assertEquals("副教授", PrefsUtils.get(teacher, "teacher_jobs", "", 1));
        assertEquals("the password is not stored", "", PrefsUtils.get(teacher, "teacher_password", "", 1));
        // The student store stays empty after a teacher login, mirroring the check at the end of
        // the student test.
        assertEquals("", PrefsUtils.get(teacher, "user_id", "", 0));

        // Built with no Intent, so the link back to student login is checked on a plain start and
        // not only after arriving from LoginActivity.
        TeacherLoginActivity again = Robolectric.setupActivity(TeacherLoginActivity.class);
        TestSupport.click(again, R.id.textView_Teacher_loginButton);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
