/*
 * Downloads a PDF from a server and renders it in a PDFView. initViews sets up the toolbar, shows
 * a modal progress dialog and reads the url extra. loadDocument then appends that extra to a base
 * address and starts PdfDownloadTask, which renders the bytes and dismisses the dialog. onDestroy
 * also dismisses the dialog.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseActivity;
import mooc.zhihuiyuyi.com.mooc.util.Logger;

public class OfficeTestActivity extends BaseActivity {
    @BindView(R.id.back_toolbar)
    TextView mBackToolbar;
    @BindView(R.id.title_toolbar)
    TextView mTitleToolbar;
    @BindView(R.id.officePDF)
    PDFView mOfficePDF;
    private ProgressDialog progressDialog;
    private String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_office);
        ButterKnife.bind(this);
        // Must run before loadDocument, which needs the url and progressDialog set here.
        initViews();
        loadDocument();
    }

    private void loadDocument() {
        // The base comes from the system property mooc.documents.url when it is set, and otherwise
        // from a fixed default. A missing extra leaves url null, and string concatenation turns
        // that into the text null.
        String pdf_path=System.getProperty("mooc.documents.url", "http://admin.mooc.example/")+url;
        new PdfDownloadTask(mOfficePDF,progressDialog,this).execute(
                pdf_path);
        Logger.debug("officetest","获得的路径是："+pdf_path);
    }

    private void initViews() {
        mTitleToolbar.setText("资料详情");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        mBackToolbar.setTypeface(typeface);
        progressDialog = new ProgressDialog(this);
        // The user cannot dismiss this dialog, so it stays up until the download task or onDestroy
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在努力解析，请稍等！");
        progressDialog.show();
        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        url=getIntent().getStringExtra("url");
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
