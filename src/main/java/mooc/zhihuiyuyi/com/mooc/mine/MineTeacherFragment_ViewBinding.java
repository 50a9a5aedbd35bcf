/*
 * Connects the widgets of a MineTeacherFragment's layout to that fragment's fields and click
 * handler, and later disconnects them. The constructor looks up each widget by its resource id
 * inside the given root view and stores it in the matching target field. For 14 of the widgets it
 * also installs a listener that forwards clicks to target.onViewClicked. The binding keeps its own
 * references to those 14 clickable views so that unbind can later remove their listeners. The
 * constructor must run before unbind, and unbind may run only once, because a second call throws.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

/**
 * Bounded by MineTeacherFragment so the field assignments and the onViewClicked call below compile
 * for that fragment or any subclass of it.
 */
public class MineTeacherFragment_ViewBinding<T extends MineTeacherFragment> implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and the end of unbind clears it, and
     * unbind uses null here to detect that it has already run.
     */
    protected T target;

    /**
     * Each of these fields holds one view that received a click listener, kept only so unbind can
     * detach that listener. Widgets that are only displayed, such as the data text, have no field
     * here.
     */
    private View alterView;
    private View doneView;
    private View closedView;
    private View headView;
    private View nameView;
    private View callView;
    private View centreCourseView;
    private View centreStudentView;
    private View centreClassView;
    private View centreSettingView;
    private View settingCourseView;
    private View settingStudentView;
    private View settingAfterClassView;
    private View settingSettingView;

    /**
     * source is the root view searched for every id. Every lookup is required, so if any id is
     * missing from the layout or a view has an unexpected class, construction stops with an
     * exception and the widgets after it stay unbound.
     */
    public MineTeacherFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable widget: the raw View is found once, then cast for the typed
        // target field and also kept untyped for unbind.
        View view;
        // The description string names the field and the method only so that the error raised for
        // a missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.ImageView_Mine_Teacher_Alter, "field 'mImageViewMineTeacherAlter' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before assigning it, and
        // reports the same field name if it is not.
        target.mImageViewMineTeacherAlter = Utils.castView(view, R.id.ImageView_Mine_Teacher_Alter, "field 'mImageViewMineTeacherAlter'", ImageView.class);
        // Saved so unbind can reach this exact view after the target field has been nulled.
        alterView = view;
        // DebouncingOnClickListener ignores clicks that arrive again before the main thread
        // re-enables it, which filters rapid repeat taps before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All 14 listeners call this same method and pass the tapped view, so one method
                // serves every clickable widget and must distinguish them by the view it receives.
                target.onViewClicked(clickedView);
            }
        });
        // The same find, cast, keep and forward sequence as for the alter icon, applied to the
        // done icon.
        view = Utils.findRequiredView(source, R.id.ImageView_Mine_Teacher_Done, "field 'mImageViewMineTeacherDone' and method 'onViewClicked'");
        target.mImageViewMineTeacherDone = Utils.castView(view, R.id.ImageView_Mine_Teacher_Done, "field 'mImageViewMineTeacherDone'", ImageView.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The closed icon follows the same clickable pattern, so it also reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.ImageView_Mine_Teacher_Closed, "field 'mImageViewMineTeacherClosed' and method 'onViewClicked'");
        target.mImageViewMineTeacherClosed = Utils.castView(view, R.id.ImageView_Mine_Teacher_Closed, "field 'mImageViewMineTeacherClosed'", ImageView.class);
        closedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only widgets use findRequiredViewAsType, which finds and casts in one call. No
        // listener is attached and no copy is kept, because unbind only has to null the target
        // field.
        target.mTextViewMineTeacherData = Utils.findRequiredViewAsType
                (source, R.id.TextView_Mine_Teacher_Data, "field 'mTextViewMineTeacherData'", TextView.class);
        // The head image is clickable, so it takes the longer find-then-cast path instead of
        // findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.ImageView_Mine_Teacher_Head, "field 'mImageViewMineTeacherHead' and method 'onViewClicked'");
        target.mImageViewMineTeacherHead = Utils.castView(view, R.id.ImageView_Mine_Teacher_Head, "field 'mImageViewMineTeacherHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cast to TextView here, so a layout that uses another widget class for this id fails at
        // bind time and not at first use.
        view = Utils.findRequiredView(source, R.id.Textview_Mine_Teacher_Name, "field 'mTextviewMineTeacherName' and method 'onViewClicked'");
        target.mTextviewMineTeacherName = Utils.castView(view, R.id.Textview_Mine_Teacher_Name, "field 'mTextviewMineTeacherName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The call text is clickable and is bound the same way as the name text above it.
        view = Utils.findRequiredView(source, R.id.Textview_Mine_Teacher_Call, "field 'mTextviewMineTeacherCall' and method 'onViewClicked'");
        target.mTextviewMineTeacherCall = Utils.castView(view, R.id.Textview_Mine_Teacher_Call, "field 'mTextviewMineTeacherCall'", TextView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The editable name field gets no listener, so this binding does not forward any changes
        // to its text.
        target.mEditTextMineTeacherName = Utils.findRequiredViewAsType
                (source, R.id.EditText_Mine_Teacher_Name, "field 'mEditTextMineTeacherName'", EditText.class);
        target.mTextviewMineTeacherCollege = Utils.findRequiredViewAsType
                (source, R.id.Textview_Mine_Teacher_College, "field 'mTextviewMineTeacherCollege'", TextView.class);
        target.mTextviewMineTeacherPhone = Utils.findRequiredViewAsType
                (source, R.id.Textview_Mine_Teacher_Phone, "field 'mTextviewMineTeacherPhone'", TextView.class);
        target.mTextviewMineTeacherAddress = Utils.findRequiredViewAsType
                (source, R.id.Textview_Mine_Teacher_Address, "field 'mTextviewMineTeacherAddress'", TextView.class);
        // Each menu row is a left ImageView, a clickable centre TextView and a right TextView. In
        // all four rows (course, student, class, setting) only the centre view gets a listener.
        target.mMineTextLeftTeacherCourse = Utils.findRequiredViewAsType
                (source, R.id.mine_text_left_teacher_course, "field 'mMineTextLeftTeacherCourse'", ImageView.class);
        // The centre text of the course row, whose click goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.mine_text_centre_teacher_course, "field 'mMineTextCentreTeacherCourse' and method 'onViewClicked'");
        target.mMineTextCentreTeacherCourse = Utils.castView(view, R.id.mine_text_centre_teacher_course, "field 'mMineTextCentreTeacherCourse'", TextView.class);
        centreCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The right text is display-only, like the left icon of the same row.
        target.mMineTextRightTeacherCourse = Utils.findRequiredViewAsType
                (source, R.id.mine_text_right_teacher_course, "field 'mMineTextRightTeacherCourse'", TextView.class);
        target.mMineTextLeftTeacherStudent = Utils.findRequiredViewAsType
                (source, R.id.mine_text_left_teacher_student, "field 'mMineTextLeftTeacherStudent'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_text_centre_teacher_student, "field 'mMineTextCentreTeacherStudent' and method 'onViewClicked'");
        target.mMineTextCentreTeacherStudent = Utils.castView(view, R.id.mine_text_centre_teacher_student, "field 'mMineTextCentreTeacherStudent'", TextView.class);
        centreStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mMineTextRightTeacherStudent = Utils.findRequiredViewAsType
                (source, R.id.mine_text_right_teacher_student, "field 'mMineTextRightTeacherStudent'", TextView.class);
        target.mMineTextLeftTeacherClass = Utils.findRequiredViewAsType
                (source, R.id.mine_text_left_teacher_class, "field 'mMineTextLeftTeacherClass'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_text_centre_teacher_class, "field 'mMineTextCentreTeacherClass' and method 'onViewClicked'");
        target.mMineTextCentreTeacherClass = Utils.castView(view, R.id.mine_text_centre_teacher_class, "field 'mMineTextCentreTeacherClass'", TextView.class);
        centreClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mMineTextRightTeacherClass = Utils.findRequiredViewAsType
                (source, R.id.mine_text_right_teacher_class, "field 'mMineTextRightTeacherClass'", TextView.class);
        // Bound as a plain View with no cast, so only its presence in the layout is checked, not
        // its class.
        target.mViewMineTeacherBackground = Utils.findRequiredView
                (source, R.id.View_Mine_Teacher_Background, "field 'mViewMineTeacherBackground'");
        target.mMineTextLeftTeacherSetting = Utils.findRequiredViewAsType
                (source, R.id.mine_text_left_teacher_setting, "field 'mMineTextLeftTeacherSetting'", ImageView.class);
        // The centre text of the setting row; it is the last of the four row listeners.
        view = Utils.findRequiredView(source, R.id.mine_text_centre_teacher_setting, "field 'mMineTextCentreTeacherSetting' and method 'onViewClicked'");
        target.mMineTextCentreTeacherSetting = Utils.castView(view, R.id.mine_text_centre_teacher_setting, "field 'mMineTextCentreTeacherSetting'", TextView.class);
        centreSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mMineTextRightTeacherSetting = Utils.findRequiredViewAsType
                (source, R.id.mine_text_right_teacher_setting, "field 'mMineTextRightTeacherSetting'", TextView.class);
        // The four RelativeLayout rows are clickable as whole containers, and their clicks go to
        // the same onViewClicked as the icons and texts above.
        view = Utils.findRequiredView(source, R.id.Relativelayout_Teacher_Setting_Course, "field 'mRelativelayoutTeacherSettingCourse' and method 'onViewClicked'");
        target.mRelativelayoutTeacherSettingCourse = Utils.castView(view, R.id.Relativelayout_Teacher_Setting_Course, "field 'mRelativelayoutTeacherSettingCourse'", RelativeLayout.class);
        settingCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id's capitalisation differs from the field name. The lookup uses the id exactly as
        // it is declared in R.
        view = Utils.findRequiredView(source, R.id.RelativeLayout_Teacher_setting_Student, "field 'mRelativeLayoutTeacherSettingStudent' and method 'onViewClicked'");
        target.mRelativeLayoutTeacherSettingStudent = Utils.castView(view, R.id.RelativeLayout_Teacher_setting_Student, "field 'mRelativeLayoutTeacherSettingStudent'", RelativeLayout.class);
        settingStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Another container row, bound and forwarded the same way as the course row.
        view = Utils.findRequiredView(source, R.id.RelativeLayout_Teacher_setting_After_Class, "field 'mRelativeLayoutTeacherSettingAfterClass' and method 'onViewClicked'");
        target.mRelativeLayoutTeacherSettingAfterClass = Utils.castView(view, R.id.RelativeLayout_Teacher_setting_After_Class, "field 'mRelativeLayoutTeacherSettingAfterClass'", RelativeLayout.class);
        settingAfterClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last clickable widget. After it, all 14 listener views are stored and the
        // constructor is done.
        view = Utils.findRequiredView(source, R.id.RelativeLayout_Teacher_setting_Setting, "field 'mRelativeLayoutTeacherSettingSetting' and method 'onViewClicked'");
        target.mRelativeLayoutTeacherSettingSetting = Utils.castView(view, R.id.RelativeLayout_Teacher_setting_Setting, "field 'mRelativeLayoutTeacherSettingSetting'", RelativeLayout.class);
        settingSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor. The anonymous listeners capture target, so each view holds a
     * reference to the fragment until the listeners are removed and the fields are nulled.
     */
    @Override
    public void unbind() {
        // Copied into a local so the null check and the field clearing below work on one
        // reference, since this.target is only cleared at the end.
        T target = this.target;
        // A null target means unbind has already run, so a second call fails at once instead of
        // touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // All 28 target fields are nulled, covering both the clickable and the display-only
        // widgets, so the fragment holds no stale views after this.
        target.mImageViewMineTeacherAlter = null;
        target.mImageViewMineTeacherDone = null;
        target.mImageViewMineTeacherClosed = null;
        target.mTextViewMineTeacherData = null;
        target.mImageViewMineTeacherHead = null;
        target.mTextviewMineTeacherName = null;
        target.mTextviewMineTeacherCall = null;
        target.mEditTextMineTeacherName = null;
        target.mTextviewMineTeacherCollege = null;
        target.mTextviewMineTeacherPhone = null;
        target.mTextviewMineTeacherAddress = null;
        target.mMineTextLeftTeacherCourse = null;
        target.mMineTextCentreTeacherCourse = null;
        target.mMineTextRightTeacherCourse = null;
        target.mMineTextLeftTeacherStudent = null;
        target.mMineTextCentreTeacherStudent = null;
        target.mMineTextRightTeacherStudent = null;
        target.mMineTextLeftTeacherClass = null;
        target.mMineTextCentreTeacherClass = null;
        target.mMineTextRightTeacherClass = null;
        // The background view is cleared like the typed fields, even though it was bound without a
        // cast.
        target.mViewMineTeacherBackground = null;
        target.mMineTextLeftTeacherSetting = null;
        target.mMineTextCentreTeacherSetting = null;
        target.mMineTextRightTeacherSetting = null;
        target.mRelativelayoutTeacherSettingCourse = null;
        target.mRelativeLayoutTeacherSettingStudent = null;
        target.mRelativeLayoutTeacherSettingAfterClass = null;
        target.mRelativeLayoutTeacherSettingSetting = null;

        // Listeners are removed before the saved views are dropped. If they were not, each view
        // would keep its listener and, through it, the fragment reachable.
        alterView.setOnClickListener(null);
        // Nulled right after its listener is removed. The fourteen pairs below follow the same
        // order as the constructor.
        alterView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        closedView.setOnClickListener(null);
        closedView = null;
        headView.setOnClickListener(null);
        headView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        callView.setOnClickListener(null);
        callView = null;
        centreCourseView.setOnClickListener(null);
        centreCourseView = null;
        centreStudentView.setOnClickListener(null);
        centreStudentView = null;
        centreClassView.setOnClickListener(null);
        centreClassView = null;
        centreSettingView.setOnClickListener(null);
        centreSettingView = null;
        settingCourseView.setOnClickListener(null);
        settingCourseView = null;
        settingStudentView.setOnClickListener(null);
        settingStudentView = null;
        settingAfterClassView.setOnClickListener(null);
        settingAfterClassView = null;
        settingSettingView.setOnClickListener(null);
        settingSettingView = null;

        // Cleared last, which is what makes the null check above reject any later call to unbind.
        this.target = null;
    }
}
