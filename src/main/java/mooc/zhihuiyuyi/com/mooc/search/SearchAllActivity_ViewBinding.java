/*
 * Fills the view fields of a SearchAllActivity from a source view and clears them again. The
 * constructor looks up each of the five ids through Utils.findRequiredViewAsType, which fails if a
 * view is absent or of the wrong type. unbind nulls those fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class SearchAllActivity_ViewBinding<T extends SearchAllActivity>
        implements Unbinder {
    protected T target;

    public SearchAllActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes a field description that Utils uses in its error text when the view
        // is missing or cannot be cast.
        target.mTextViewSearchAllCanal =
                Utils.findRequiredViewAsType(source, R.id.TextView_Search_All_Canal,
                        "field 'mTextViewSearchAllCanal'", TextView.class);
        target.mEditTextSearchAll =
                Utils.findRequiredViewAsType(source, R.id.EditText_Search_All, "field 'mEditTextSearchAll'",
                        EditText.class);
        target.mTextViewSearchAllCourse =
                Utils.findRequiredViewAsType(source, R.id.TextView_Search_All_Course,
                        "field 'mTextViewSearchAllCourse'", TextView.class);
        target.mTextViewSearchAllTest = Utils.findRequiredViewAsType(source, R.id.TextView_Search_All_Test,
                "field 'mTextViewSearchAllTest'", TextView.class);
        target.mTextViewSearchAllTieZi =
                Utils.findRequiredViewAsType(source, R.id.TextView_Search_All_TieZi,
                        "field 'mTextViewSearchAllTieZi'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextViewSearchAllCanal = null;
        target.mEditTextSearchAll = null;
        target.mTextViewSearchAllCourse = null;
        target.mTextViewSearchAllTest = null;
        target.mTextViewSearchAllTieZi = null;

        this.target = null;
    }
}
