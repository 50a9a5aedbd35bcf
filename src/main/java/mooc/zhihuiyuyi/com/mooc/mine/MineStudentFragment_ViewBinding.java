/*
 * Binds views from an inflated layout into the fields of a MineStudentFragment, and wires eleven
 * of them so that a click calls the fragment's onViewClicked with the clicked view. The
 * constructor does every lookup at once. It must therefore run after the layout exists, and it
 * fails as soon as a required id is missing or has the wrong type. Each clickable view is also
 * kept in a private field of this binder so that unbind can detach its listener later. unbind is
 * the matching teardown: it clears the fragment's fields, removes the listeners and drops the
 * target, after which a second call throws.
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

public class MineStudentFragment_ViewBinding<T extends MineStudentFragment> implements Unbinder {
  /**
   * Fragment that receives the bindings. The constructor sets it and unbind clears it to null,
   * which then marks the binder as already unbound.
   */
  protected T target;

  /**
   * Private copies of the clickable views, one per listener attached below. They let unbind remove
   * each listener even after the target's own fields have been nulled.
   */
  private View viewAlter;

  private View viewHead;

  private View viewName;

  private View viewGradle;

  private View viewCourse;

  private View viewAfterClass;

  private View viewQuestions;

  private View viewScore;

  private View viewSetUp;

  private View viewClosed;

  private View viewDone;

  /**
   * source is the root searched for every id, normally the fragment's inflated view. Each required
   * lookup throws when its id is absent. A layout change that removes or renames one of these ids
   * therefore fails here, at bind time, rather than leaving a null field to fail later.
   */
  public MineStudentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup. It holds the raw view just long enough to cast it into
    // the target field, save it in the matching private field and attach the listener.
    View view;
    // The right-hand labels of the rows have no listener. findRequiredViewAsType looks each one up
    // and casts it to TextView in a single step.
    target.mineTextRightCourse = Utils.findRequiredViewAsType(source, R.id.mine_text_right_course, "field 'mineTextRightCourse'", TextView.class);
    target.mineTextRightClass = Utils.findRequiredViewAsType(source, R.id.mine_text_right_class, "field 'mineTextRightClass'", TextView.class);
    target.mineTextRightQuestions = Utils.findRequiredViewAsType(source, R.id.mine_text_right_questions, "field 'mineTextRightQuestions'", TextView.class);
    target.mineTextRightScore = Utils.findRequiredViewAsType(source, R.id.mine_text_right_score, "field 'mineTextRightScore'", TextView.class);
    target.mineTextRightsetUp = Utils.findRequiredViewAsType(source, R.id.mine_text_right_setUp, "field 'mineTextRightsetUp'", TextView.class);
    // A clickable view is found untyped first and then cast, so one View instance serves the typed
    // field, the saved copy and the listener. The description string names both the field and the
    // method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.ImageView_Mine_Student_Alter, "field 'mImageViewMineStudentAlter' and method 'onViewClicked'");
    target.mImageViewMineStudentAlter = Utils.castView(view, R.id.ImageView_Mine_Student_Alter, "field 'mImageViewMineStudentAlter'", ImageView.class);
    viewAlter = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a rapid double tap usually reaches onViewClicked once. The fragment tells the eleven views
    // apart only by the clicked argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageView_Mine_Student_Head, "field 'mImageViewMineStudentHead' and method 'onViewClicked'");
    target.mImageViewMineStudentHead = Utils.castView(view, R.id.ImageView_Mine_Student_Head, "field 'mImageViewMineStudentHead'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_Mine_Student_Name, "field 'mTextViewMineStudentName' and method 'onViewClicked'");
    target.mTextViewMineStudentName = Utils.castView(view, R.id.TextView_Mine_Student_Name, "field 'mTextViewMineStudentName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_Mine_Student_Gradle, "field 'mTextViewMineStudentGradle' and method 'onViewClicked'");
    target.mTextViewMineStudentGradle = Utils.castView(view, R.id.TextView_Mine_Student_Gradle, "field 'mTextViewMineStudentGradle'", TextView.class);
    viewGradle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // For the course, after-class, questions, score and set-up rows, the row container is the
    // click target. Their icons and captions, bound nearby, are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.mine_layout_course, "field 'mMineLayoutCourse' and method 'onViewClicked'");
    target.mMineLayoutCourse = Utils.castView(view, R.id.mine_layout_course, "field 'mMineLayoutCourse'", RelativeLayout.class);
    viewCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMineImgLeftClass = Utils.findRequiredViewAsType(source, R.id.mine_img_left_class, "field 'mMineImgLeftClass'", ImageView.class);
    target.mMineTextCentreClass = Utils.findRequiredViewAsType(source, R.id.mine_text_centre_class, "field 'mMineTextCentreClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_afterClass, "field 'mMineLayoutAfterClass' and method 'onViewClicked'");
    target.mMineLayoutAfterClass = Utils.castView(view, R.id.mine_layout_afterClass, "field 'mMineLayoutAfterClass'", RelativeLayout.class);
    viewAfterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMineImgLeftQuestions = Utils.findRequiredViewAsType(source, R.id.mine_img_left_questions, "field 'mMineImgLeftQuestions'", ImageView.class);
    target.mMineTextCentreQuestions = Utils.findRequiredViewAsType(source, R.id.mine_text_centre_questions, "field 'mMineTextCentreQuestions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_questions, "field 'mMineLayoutQuestions' and method 'onViewClicked'");
    target.mMineLayoutQuestions = Utils.castView(view, R.id.mine_layout_questions, "field 'mMineLayoutQuestions'", RelativeLayout.class);
    viewQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMineImgLeftScore = Utils.findRequiredViewAsType(source, R.id.mine_img_left_score, "field 'mMineImgLeftScore'", ImageView.class);
    target.mMineTextCentreScore = Utils.findRequiredViewAsType(source, R.id.mine_text_centre_score, "field 'mMineTextCentreScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_score, "field 'mMineLayoutScore' and method 'onViewClicked'");
    target.mMineLayoutScore = Utils.castView(view, R.id.mine_layout_score, "field 'mMineLayoutScore'", RelativeLayout.class);
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMineImgLeftSetUp = Utils.findRequiredViewAsType(source, R.id.mine_img_left_setUp, "field 'mMineImgLeftSetUp'", ImageView.class);
    target.mMineTextCentreSetUp = Utils.findRequiredViewAsType(source, R.id.mine_text_centre_setUp, "field 'mMineTextCentreSetUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_setUp, "field 'mMineLayoutSetUp' and method 'onViewClicked'");
    target.mMineLayoutSetUp = Utils.castView(view, R.id.mine_layout_setUp, "field 'mMineLayoutSetUp'", RelativeLayout.class);
    viewSetUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageView_Mine_Student_Closed, "field 'mImageViewMineStudentClosed' and method 'onViewClicked'");
    target.mImageViewMineStudentClosed = Utils.castView(view, R.id.ImageView_Mine_Student_Closed, "field 'mImageViewMineStudentClosed'", ImageView.class);
    viewClosed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextViewMineStudentData = Utils.findRequiredViewAsType(source, R.id.TextView_Mine_Student_Data, "field 'mTextViewMineStudentData'", TextView.class);
    target.mEditTextMineStudentName = Utils.findRequiredViewAsType(source, R.id.EditText_Mine_Student_Name, "field 'mEditTextMineStudentName'", EditText.class);
    // Bound as a plain View with no cast, so a view of any type under this id is accepted.
    target.mViewMineStudentBackgroud = Utils.findRequiredView(source, R.id.View_Mine_Student_Backgroud, "field 'mViewMineStudentBackgroud'");
    view = Utils.findRequiredView(source, R.id.ImageView_Mine_Student_Done, "field 'mImageViewMineStudentDone' and method 'onViewClicked'");
    target.mImageViewMineStudentDone = Utils.castView(view, R.id.ImageView_Mine_Student_Done, "field 'mImageViewMineStudentDone'", ImageView.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The course row's icon and caption are bound last. The order of these lookups does not
    // matter, because each one only reads from source.
    target.mMineImgLeftCourse = Utils.findRequiredViewAsType(source, R.id.mine_img_left_course, "field 'mMineImgLeftCourse'", ImageView.class);
    target.mMineTextCentreCourse = Utils.findRequiredViewAsType(source, R.id.mine_text_centre_course, "field 'mMineTextCentreCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that the null check and every assignment below work on one reference.
    T target = this.target;
    // A second call to unbind ends here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment itself
    // stays alive. Any later use of these fields then shows up as a null reference instead of
    // touching a stale view.
    target.mineTextRightCourse = null;
    target.mineTextRightClass = null;
    target.mineTextRightQuestions = null;
    target.mineTextRightScore = null;
    target.mineTextRightsetUp = null;
    target.mImageViewMineStudentAlter = null;
    target.mImageViewMineStudentHead = null;
    target.mTextViewMineStudentName = null;
    target.mTextViewMineStudentGradle = null;
    target.mMineLayoutCourse = null;
    target.mMineImgLeftClass = null;
    target.mMineTextCentreClass = null;
    target.mMineLayoutAfterClass = null;
    target.mMineImgLeftQuestions = null;
    target.mMineTextCentreQuestions = null;
    target.mMineLayoutQuestions = null;
    target.mMineImgLeftScore = null;
    target.mMineTextCentreScore = null;
    target.mMineLayoutScore = null;
    target.mMineImgLeftSetUp = null;
    target.mMineTextCentreSetUp = null;
    target.mMineLayoutSetUp = null;
    target.mImageViewMineStudentClosed = null;
    target.mTextViewMineStudentData = null;
    target.mEditTextMineStudentName = null;
    target.mViewMineStudentBackgroud = null;
    target.mImageViewMineStudentDone = null;
    target.mMineImgLeftCourse = null;
    target.mMineTextCentreCourse = null;

    // The anonymous listeners capture the target, so removing them from the saved views breaks
    // that link. These fields are non-null here because the constructor either set all of them or
    // threw.
    viewAlter.setOnClickListener(null);
    viewAlter = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewGradle.setOnClickListener(null);
    viewGradle = null;
    viewCourse.setOnClickListener(null);
    viewCourse = null;
    viewAfterClass.setOnClickListener(null);
    viewAfterClass = null;
    viewQuestions.setOnClickListener(null);
    viewQuestions = null;
    viewScore.setOnClickListener(null);
    viewScore = null;
    viewSetUp.setOnClickListener(null);
    viewSetUp = null;
    viewClosed.setOnClickListener(null);
    viewClosed = null;
    viewDone.setOnClickListener(null);
    viewDone = null;

    // Cleared last so that the state check above trips on any further call.
    this.target = null;
  }
}
