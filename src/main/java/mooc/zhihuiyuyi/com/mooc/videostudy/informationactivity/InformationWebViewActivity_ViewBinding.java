/*
 * Assigns the activity's four view fields from views found by id in a layout, and sets them back
 * to null on unbind.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class InformationWebViewActivity_ViewBinding<T extends InformationWebViewActivity> implements Unbinder {
    protected T target;

    public InformationWebViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.mBackToolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
        target.mProgressBarInformationWebView = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Information_WebView, "field 'mProgressBarInformationWebView'", ProgressBar.class);
        target.mWebViewInformationWebView = Utils.findRequiredViewAsType(source, R.id.webView_information_WebView, "field 'mWebViewInformationWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails at once, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackToolbar = null;
        target.mTitleToolbar = null;
        target.mProgressBarInformationWebView = null;
        target.mWebViewInformationWebView = null;

        // Releases the activity, so this binding no longer keeps it reachable.
        this.target = null;
    }
}
