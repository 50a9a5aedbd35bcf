/*
 * Looks up each of SAllResultActivity's bound views by id in the source view and assigns it to the
 * matching field. A missing view or one of the wrong type fails with that field's description.
 * Unlike the question search screen's binding, it attaches no click listeners, since the activity
 * sets the back button's click itself. unbind nulls every field and then target, so calling it
 * twice throws.
 */
package mooc.zhihuiyuyi.com.mooc.search.searchresulstactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class SAllResultActivity_ViewBinding<T extends SAllResultActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind.
     */
    protected T target;

    public SAllResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds a different view type, so the
        // layout must contain all nine views with these types.
        target.mLinearLayoutSearchAllContent1 = Utils.findRequiredViewAsType(source,
                R.id.LinearLayout_Search_All_content_1,
                "field 'mLinearLayoutSearchAllContent1'",
                LinearLayout.class);
        target.mLinearLayoutSearchALLEmpty1 = Utils.findRequiredViewAsType(source,
                R.id.LinearLayout_Search_ALL_empty_1,
                "field 'mLinearLayoutSearchALLEmpty1'",
                LinearLayout.class);
        target.mLinearLayoutSearchAllContent2 = Utils.findRequiredViewAsType(source,
                R.id.LinearLayout_Search_All_content_2,
                "field 'mLinearLayoutSearchAllContent2'",
                LinearLayout.class);
        target.mLinearLayoutSearchALLEmpty2 = Utils.findRequiredViewAsType(source,
                R.id.LinearLayout_Search_ALL_empty_2,
                "field 'mLinearLayoutSearchALLEmpty2'",
                LinearLayout.class);
        target.mLinearLayoutSearchAllContent3 = Utils.findRequiredViewAsType(source,
                R.id.LinearLayout_Search_All_content_3,
                "field 'mLinearLayoutSearchAllContent3'",
                LinearLayout.class);
        target.mLinearLayoutSearchALLEmpty3 = Utils.findRequiredViewAsType(source,
                R.id.LinearLayout_Search_ALL_empty_3,
                "field 'mLinearLayoutSearchALLEmpty3'",
                LinearLayout.class);
        target.mLoadingLayoutAllResult = Utils.findRequiredViewAsType(source,
                R.id.LoadingLayout_All_Result,
                "field 'mLoadingLayoutAllResult'",
                LoadingLayout.class);
        target.mBackToolbar = Utils.findRequiredViewAsType(source,
                R.id.back_toolbar,
                "field 'mBackToolbar'",
                TextView.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source,
                R.id.title_toolbar,
                "field 'mTitleToolbar'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SAllResultActivity target = this.target;
        // target is cleared at the end of unbind, so this catches a second call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this the activity holds no references to these views.
        target.mLinearLayoutSearchAllContent1 = null;
        target.mLinearLayoutSearchALLEmpty1 = null;
        target.mLinearLayoutSearchAllContent2 = null;
        target.mLinearLayoutSearchALLEmpty2 = null;
        target.mLinearLayoutSearchAllContent3 = null;
        target.mLinearLayoutSearchALLEmpty3 = null;
        target.mLoadingLayoutAllResult = null;
        target.mBackToolbar = null;
        target.mTitleToolbar = null;

        this.target = null;
    }
}
