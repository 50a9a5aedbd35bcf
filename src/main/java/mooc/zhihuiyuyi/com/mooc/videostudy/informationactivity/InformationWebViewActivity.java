/*
 * Shows a document page in a WebView under a toolbar with a back button and a title. onCreate
 * inflates the layout, binds the views, sets up the toolbar (which also reads and logs the url
 * extra), and then configures and loads the WebView. Page progress is only logged. When the
 * activity is finishing, onPause stops loading and releases the WebView before onDestroy unbinds
 * the views.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.util.Logger;

public class InformationWebViewActivity extends BaseRxActivity {
    @BindView(R.id.back_toolbar)
    TextView mBackToolbar;
    @BindView(R.id.title_toolbar)
    TextView mTitleToolbar;
    @BindView(R.id.ProgressBar_Information_WebView)
    ProgressBar mProgressBarInformationWebView;
    @BindView(R.id.webView_information_WebView)
    WebView mWebViewInformationWebView;
    private Unbinder unbinder;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_webview_activity);
        // Binding must come after setContentView and before the init calls, because those calls
        // dereference the bound fields and would otherwise throw NullPointerException.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initWebView();
    }

    private void initWebView() {
        mWebViewInformationWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Sets the initial zoom to 25 percent and pairs it with the wide view port set on the next
        // line.
        mWebViewInformationWebView.setInitialScale(25);
        mWebViewInformationWebView.getSettings().setUseWideViewPort(true);
        mWebViewInformationWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.debug("demoWebviewTest","当前进度是："+newProgress);
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mWebViewInformationWebView.setWebViewClient(new WebViewClient());
        // Opens a fixed test document through the online Office viewer
        mWebViewInformationWebView.loadUrl(" https://view.officeapps.live.com/op/view.aspx?src=mooc.example/Public/Upload/Interim/59cf6f9659658.ppt");
    }

    private void initToolbar() {
        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleToolbar.setText("资料详情");
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");
        mBackToolbar.setTypeface(typeface);
        url=getIntent().getStringExtra("url");
        Logger.debug("demoWebviewTest","获取的url是:"+url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls every bound field, including the WebView reference that onPause checks, and throws
        // if called a second time.
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Returns early while the page stays open, and once the field has been nulled, whether by
        // an earlier onPause or by unbind.
        if (mWebViewInformationWebView == null || !isFinishing()) {
            return;
        }
        // Stops and clears the page before dropping the reference, so no load keeps running after
        // the screen closes.
        mWebViewInformationWebView.stopLoading();
        mWebViewInformationWebView.removeAllViews();
        mWebViewInformationWebView = null;
    }
}
