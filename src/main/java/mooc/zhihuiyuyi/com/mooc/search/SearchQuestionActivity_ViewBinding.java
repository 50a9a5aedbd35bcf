/*
 * Wires the views of SearchQuestionActivity's layout into its annotated fields and routes the
 * cancel view's click to onViewClicked. The constructor looks up each view by id in the source
 * view and fails with the given description if a view is missing or has the wrong type. unbind
 * nulls those fields, detaches the click listener and clears target, so a second unbind call
 * throws.
 */
package mooc.zhihuiyuyi.com.mooc.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class SearchQuestionActivity_ViewBinding<T extends SearchQuestionActivity>
        implements Unbinder {

    /**
     * Activity that receives the views; null once unbind has run.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View canalView;

    public SearchQuestionActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // The cancel view is both a field and a click target, so it is looked up once and then
        // cast, instead of using the single lookup-and-cast call used for the other fields.
        view = Utils.findRequiredView(source,
                R.id.TextView_Search_Question_Canal,
                "field 'mTextViewSearchQuestionCanal' and method 'onViewClicked'");
        target.mTextViewSearchQuestionCanal = Utils.castView(view,
                R.id.TextView_Search_Question_Canal,
                "field 'mTextViewSearchQuestionCanal'",
                TextView.class);
        canalView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks and forwards the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The remaining views get no click handler, so lookup and type cast happen in one call
        // each.
        target.mEditTextSearchQuestion = Utils.findRequiredViewAsType(source,
                R.id.EditText_Search_Question,
                "field 'mEditTextSearchQuestion'",
                EditText.class);
        target.mRelativeLayoutSearchQuestion = Utils.findRequiredViewAsType(source,
                R.id.RelativeLayout_search_question,
                "field 'mRelativeLayoutSearchQuestion'",
                RelativeLayout.class);
        target.mRecyclerViewSearchQuestion = Utils.findRequiredViewAsType(source,
                R.id.RecyclerView_Search_Question,
                "field 'mRecyclerViewSearchQuestion'",
                RecyclerView.class);
        target.mLinearLayoutSearchQuestionEmpty = Utils.findRequiredViewAsType(source,
                R.id.LinearLayout_Search_question_Empty,
                "field 'mLinearLayoutSearchQuestionEmpty'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchQuestionActivity target = this.target;
        // target is cleared at the end of unbind, so this catches a second call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTextViewSearchQuestionCanal = null;
        target.mEditTextSearchQuestion = null;
        target.mRelativeLayoutSearchQuestion = null;
        target.mRecyclerViewSearchQuestion = null;
        target.mLinearLayoutSearchQuestionEmpty = null;

        canalView.setOnClickListener(null);
        canalView = null;

        this.target = null;
    }
}
