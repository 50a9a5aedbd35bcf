/*
 * Exercises the "我的" page for a logged-in student and teacher: the profile shown, renaming,
 * changing the head image and the screens each row opens. rename and changeAvatarFromGallery are
 * shared by both roles and differ only by view ids and the user id. The avatar path answers every
 * started-for-result Intent by hand: the dialog's choice starts a gallery pick, whose result leads
 * to a crop request, and the crop's bitmap is what gets uploaded. started() skips the
 * permission-request Intents Android records in the same queue, so the tests can follow that chain
 * in order. The server's stored avatar value is the signal that an upload has finished.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.click;
import static mooc.zhihuiyuyi.com.mooc.mine.MineScreens.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import courseserver.CourseServer;
import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.mine.activity.CourseActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.MyTalkActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.QuestionsActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.ScoreActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.StudentLevelActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherCourseActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherMyStudentActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherSettingActivity;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: the student's and the teacher's "我的" page. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    /**
     * Colour the cropped bitmap is filled with; the student test later reads the same colour back
     * from the head image to prove the uploaded picture is the one shown.
     */
    private static final int PHOTO = 0xffcc2222;
    private CourseServer server;

    @Before
    public void setUp() {
        // Kept so the avatar helper can read the server's stored avatar value for a user before
        // and after an upload.
        server = TestSupport.server();
    }

    /** Edit mode, an empty name refused, then a new name sent; returns once the page shows it. */
    private static void rename(MainActivity main, int alter, int edit, int done, int name, String newName) {
        // The alter button switches the page into edit mode; the assert on the next line proves
        // the name field became visible.
        click(main, alter);
        assertEquals(View.VISIBLE, main.findViewById(edit).getVisibility());
        ((EditText) main.findViewById(edit)).setText("   ");
        // A name made only of spaces is refused locally with a toast, before anything is sent.
        click(main, done);
        assertEquals("请输入新的名字。。。", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(edit)).setText(newName);
        click(main, done);
        // The rename is sent and answered asynchronously, so the test waits until the name label
        // shows the new text and the edit field is hidden again, which marks edit mode as ended.
        TestSupport.waitUntil(() -> newName.equals(TestSupport.text(main.getWindow().getDecorView(), name))
                && main.findViewById(edit).getVisibility() == View.GONE);
        assertEquals("修改名称成功", ShadowToast.getTextOfLatestToast());
    }

    /** The next Intent started for a result, skipping permission requests; it must have the action. */
    private static Intent started(ShadowActivity shadow, String action) {
        // Android records a permission request as an Intent with ACTION_REQUEST_PERMISSIONS in the
        // same started-for-result queue, so those entries are skipped before matching the expected
        // action.
        Intent next = shadow.getNextStartedActivityForResult().intent;
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = shadow.getNextStartedActivityForResult().intent;
        }
        assertEquals(action, next.getAction());
        return next;
    }

    /** The head image's dialog, then the photo choice: the gallery and the crop both answered. */
    private void changeAvatarFromGallery(MainActivity main, int head, String uid) {
        ShadowActivity shadow = shadowOf(main);
        click(main, head);
        // The head image opens a dialog whose photo and camera entries choose the source; the
        // photo entry leads to a gallery pick.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Textview_Dialog_photo).performClick();
        Intent pick = started(shadow, Intent.ACTION_PICK);
        // Answering the pick with a content Uri must make the page request a crop of exactly that
        // Uri, which the following asserts check.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = started(shadow, "com.android.camera.action.CROP");
        assertEquals("content://media/external/images/media/7", crop.getData().toString());
        // Read before the crop result is delivered, so the wait below can tell when the upload has
        // replaced it.
        String before = server.userAvatar(uid);
        Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        // The crop result carries the picture as a Bitmap in the "data" extra; a 250 by 250 bitmap
        // filled with PHOTO stands in for a cropped image.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        TestSupport.waitUntil(() -> !before.equals(server.userAvatar(uid)));
        // For uid "101" the stored value must begin "files/upload/avatar_101", tying the upload to
        // that user.
        assertTrue(server.userAvatar(uid).startsWith("files/upload/avatar_" + uid));
    }

    @Test
    public void studentPageShowsTheProfileRenamesChangesTheAvatarAndOpensItsRows() throws IOException {
        TestSupport.loginStudent();
        // Both permissions are granted up front, so the dialog's choices start the pick or camera
        // directly; the teacher test later denies one to reach the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        MainActivity main = MineScreens.openMineTab();
        assertTrue(MineScreens.shownFragment(main) instanceof MineStudentFragment);
        // The page's texts, as TestSupport.texts gives them in order, must begin with the stored
        // name and the level shown as "LV3".
        assertTrue(TestSupport.texts(main.findViewById(R.id.main_content)).startsWith("张小明|LV3|"));

        rename(main, R.id.ImageView_Mine_Student_Alter, R.id.EditText_Mine_Student_Name, R.id.ImageView_Mine_Student_Done,
                R.id.TextView_Mine_Student_Name, "小红同学");
        assertEquals("小红同学", PrefsUtils.get(main, "user_name", "", 0));
        assertTrue(main.findViewById(R.id.mine_layout_course).isClickable());
        changeAvatarFromGallery(main, R.id.ImageView_Mine_Student_Head, "101");

        // The camera entry is tried only with external storage reported as mounted, so the camera
        // Intent is expected to be started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(main, R.id.ImageView_Mine_Student_Head);
        ShadowDialog.getLatestDialog().findViewById(R.id.Textview_Dialog_camera).performClick();
        Intent camera = started(shadowOf(main), MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is told to write into "mooc_photo.jpg" in the external cache directory; only
        // the file name is compared.
        assertEquals(new File(main.getExternalCacheDir(), "mooc_photo.jpg").getName(),
                ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // A leftover photo file is created so that cancelling proves the page does not crop an
        // older picture that happens to exist.
        new FileOutputStream(new File(main.getExternalCacheDir(), "mooc_photo.jpg")).close(); // an earlier photo
        // Drops anything already queued, so the null check below sees only what the cancelled
        // camera result starts.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull("no crop after the camera is cancelled", shadowOf(main).getNextStartedActivityForResult());

        clickOpens(main, R.id.TextView_Mine_Student_Gradle, StudentLevelActivity.class);
        clickOpens(main, R.id.mine_layout_course, CourseActivity.class);
        clickOpens(main, R.id.mine_layout_afterClass, MyTalkActivity.class);
        clickOpens(main, R.id.mine_layout_questions, QuestionsActivity.class);
        clickOpens(main, R.id.mine_layout_score, ScoreActivity.class);
        // The student's settings row opens the same settings screen as the teacher's.
        clickOpens(main, R.id.mine_layout_setUp, TeacherSettingActivity.class);

        // Logging in again reloads the profile from the server, so the name in prefs now comes
        // from the server and not from the earlier local save.
        TestSupport.loginStudent();
        assertEquals("the server kept the new name", "小红同学", PrefsUtils.get(main, "user_name", "", 0));
        MainActivity again = MineScreens.openMineTab();
        // A fresh MainActivity must draw the head image in PHOTO's colour, so the upload persisted
        // and is loaded on the next start.
        assertEquals("the new avatar", PHOTO, TestSupport.pictureColour(again.findViewById(R.id.ImageView_Mine_Student_Head)));
    }

    @Test
    public void teacherPageShowsTheProfileRenamesAsksForTheAvatarPermissionAndOpensItsRows() {
        TestSupport.loginTeacher();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        MainActivity main = MineScreens.openMineTab();
        assertTrue(MineScreens.shownFragment(main) instanceof MineTeacherFragment);
        // The teacher page's texts begin with the name, the job title and further profile fields
        // in a fixed order.
        assertTrue(TestSupport.texts(main.findViewById(R.id.main_content)).startsWith("王老师|副教授|11|13800000000|教学楼 301|"));

        rename(main, R.id.ImageView_Mine_Teacher_Alter, R.id.EditText_Mine_Teacher_Name, R.id.ImageView_Mine_Teacher_Done,
                R.id.Textview_Mine_Teacher_Name, "王教授");
        assertEquals("王教授", PrefsUtils.get(main, "user_name", "", 1));

        // With storage write denied, choosing a photo must request the permission instead of
        // opening the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.ImageView_Mine_Teacher_Head);
        ShadowDialog.getLatestDialog().findViewById(R.id.Textview_Dialog_photo).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the grant the way Android reports a permission answer, with the request code
        // the page used, after which the page is expected to continue to the gallery.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Consumes the pick started by the granted request, so the helper below matches the pick
        // started by its own click.
        started(shadowOf(main), Intent.ACTION_PICK);
        changeAvatarFromGallery(main, R.id.ImageView_Mine_Teacher_Head, "103");

        // The four setting rows and the four centre texts are two routes to the same four screens,
        // and each route is checked.
        clickOpens(main, R.id.Relativelayout_Teacher_Setting_Course, TeacherCourseActivity.class);
        clickOpens(main, R.id.RelativeLayout_Teacher_setting_Student, TeacherMyStudentActivity.class);
        clickOpens(main, R.id.RelativeLayout_Teacher_setting_After_Class, MyTalkActivity.class);
        clickOpens(main, R.id.RelativeLayout_Teacher_setting_Setting, TeacherSettingActivity.class);
        clickOpens(main, R.id.mine_text_centre_teacher_course, TeacherCourseActivity.class);
        clickOpens(main, R.id.mine_text_centre_teacher_student, TeacherMyStudentActivity.class);
        clickOpens(main, R.id.mine_text_centre_teacher_class, MyTalkActivity.class);
        clickOpens(main, R.id.mine_text_centre_teacher_setting, TeacherSettingActivity.class);
    }
}
