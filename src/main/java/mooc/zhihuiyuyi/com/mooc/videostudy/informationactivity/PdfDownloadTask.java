/*
 * Downloads a PDF on a background thread and renders it into a PDFView on the main thread, showing
 * a toast on failure. doInBackground stores the bytes from HttpDownloader in a field, and
 * onPostExecute passes the result to handleResult, which either configures and loads the view or
 * shows the error. The shared progress dialog is dismissed when loading completes, when rendering
 * fails, or straight away when no bytes arrived.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class PdfDownloadTask extends
        AsyncTask<String, Integer, String> {
    private PDFView pdfView;
    private ProgressDialog progressDialog;
    private byte[] pdfBytes;
    private Context context;
    /**
     * Keeps the view, dialog and context that belong to the calling activity. The task neither
     * creates nor releases them.
     */
    public PdfDownloadTask(PDFView pdfView,ProgressDialog progressDialog, Context context){
        this.pdfView=pdfView;
        this.progressDialog=progressDialog;
        this.context=context;
    }
    @Override
    protected String doInBackground(String... urls) {
        // Only urls[0] is used. The bytes are stored in a field that is read later on the main
        // thread.
        pdfBytes = HttpDownloader.download(urls[0]);
        // The result is always ok, so a failed download shows up only as a null pdfBytes.
        return "ok";
    }
    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }
    protected void handleResult(String result) {
        super.onPostExecute(result);
        if(result.equals("ok")){
            // Null means the request failed or the status was not 200, and zero length means an
            // empty body. Both cases take the failure branch.
            if(pdfBytes!=null&&pdfBytes.length!=0){
                    // defaultPage 0 opens the first page, and swipeHorizontal false makes pages
                    // scroll vertically. The draw, page-change and scroll listeners are empty and
                    // do nothing.
                    pdfView.fromBytes(pdfBytes)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .onDraw(new OnDrawListener() {
                                @Override
                                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                                }
                            })
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    // nbPages is not used; reaching this callback is enough to
                                    // close the dialog.
                                    progressDialog.dismiss();
                                }
                            })
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {

                                }
                            })
                            .onPageScroll(new OnPageScrollListener() {
                                @Override
                                public void onPageScrolled(int page, float positionOffset) {

                                }
                            })
                            .onError(new OnErrorListener() {
                                @Override
                                public void onError(Throwable t) {
                                    progressDialog.dismiss();
                                    // The library reports load and render errors here, so the
                                    // dialog closes and the same failure toast as in the
                                    // empty-download case appears.
                                    ToastUtils.showLong(context,"解析资料失败，请稍后重试");
                                }
                            })
                            .enableAnnotationRendering(false)
                            .password(null)
                            .scrollHandle(null)
                            .load();
            }else{
                progressDialog.dismiss();
                ToastUtils.showLong(context,"解析资料失败，请稍后重试");
            }
        }else{
            progressDialog.dismiss();
            ToastUtils.showLong(context,"解析资料失败，请稍后重试");
        }
    }
}
