/*
 * Assigns the three view fields of the PDF screen by id and sets them back to null on unbind.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import mooc.zhihuiyuyi.com.mooc.R;

public class OfficeTestActivity_ViewBinding<T extends OfficeTestActivity> implements Unbinder {
    protected T target;

    public OfficeTestActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mBackToolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
        // Binding fails here if the layout has no officePDF view of type PDFView.
        target.mOfficePDF = Utils.findRequiredViewAsType(source, R.id.officePDF, "field 'mOfficePDF'", PDFView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackToolbar = null;
        target.mTitleToolbar = null;
        target.mOfficePDF = null;

        // Releases the activity, so this binding no longer holds it.
        this.target = null;
    }
}
