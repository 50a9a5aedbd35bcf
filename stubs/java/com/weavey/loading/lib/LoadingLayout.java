// Stand-in for the unserved library com.weavey.loading.lib (LoadingLayout), written from the app's calls:
// a FrameLayout that shows its content child or a loading, empty, error or no-network page.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Settings shared by every LoadingLayout created afterwards. */
    public static class Config {
        String errorText = "加载失败，请稍后重试···";
        String emptyText = "暂无数据";
        String noNetworkText = "无网络连接，请检查您的网络···";
        int errorImage;
        int emptyImage;
        int noNetworkImage;
        int tipTextColor;
        int tipTextSize = 14;
        String reloadButtonText = "点我重试哦";
        int reloadButtonTextSize = 14;
        int reloadButtonTextColor;
        int reloadButtonWidth = -1;
        int reloadButtonHeight = -1;

        public Config setErrorText(String text) { errorText = text; return this; }
        public Config setEmptyText(String text) { emptyText = text; return this; }
        public Config setNoNetworkText(String text) { noNetworkText = text; return this; }
        public Config setErrorImage(int resId) { errorImage = resId; return this; }
        public Config setEmptyImage(int resId) { emptyImage = resId; return this; }
        public Config setNoNetworkImage(int resId) { noNetworkImage = resId; return this; }
        public Config setAllTipTextColor(int colorResId) { tipTextColor = colorResId; return this; }
        public Config setAllTipTextSize(int sp) { tipTextSize = sp; return this; }
        public Config setReloadButtonText(String text) { reloadButtonText = text; return this; }
        public Config setReloadButtonTextSize(int sp) { reloadButtonTextSize = sp; return this; }
        public Config setReloadButtonTextColor(int colorResId) { reloadButtonTextColor = colorResId; return this; }
        public Config setReloadButtonWidthAndHeight(int widthDp, int heightDp) {
            reloadButtonWidth = widthDp;
            reloadButtonHeight = heightDp;
            return this;
        }
    }

    private static final Config config = new Config();

    public static Config getConfig() {
        return config;
    }

    private final List<View> contentViews = new ArrayList<>();
    private View loadingPage;
    private LinearLayout emptyPage, errorPage, noNetworkPage;
    private ImageView emptyImage, errorImage, noNetworkImage;
    private TextView errorText, noNetworkText;
    private Button errorButton, noNetworkButton;
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildPages();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Here every child that is not a status page counts as content and is shown on Success;
        // the library allows only one direct child and throws an IllegalStateException for more.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingPage && child != emptyPage && child != errorPage && child != noNetworkPage) {
                contentViews.add(child);
            }
        }
        setStatus(Success);
    }

    private void buildPages() {
        // The loading page in this stub is only a centred ProgressBar, where the library inflates
        // a loading layout that Config.setLoadingPageLayout can replace; that setter is not
        // offered here.
        ProgressBar progressBar = new ProgressBar(getContext());
        FrameLayout loading = new FrameLayout(getContext());
        loading.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingPage = loading;
        emptyPage = newPage();
        errorPage = newPage();
        noNetworkPage = newPage();
        emptyImage = newImage(emptyPage, config.emptyImage);
        errorImage = newImage(errorPage, config.errorImage);
        noNetworkImage = newImage(noNetworkPage, config.noNetworkImage);
        newTip(emptyPage, config.emptyText);
        errorText = newTip(errorPage, config.errorText);
        noNetworkText = newTip(noNetworkPage, config.noNetworkText);
        errorButton = newReloadButton(errorPage);
        noNetworkButton = newReloadButton(noNetworkPage);
        for (View page : new View[]{loadingPage, emptyPage, errorPage, noNetworkPage}) {
            page.setVisibility(GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setClickable(true);
        return page;
    }

    private ImageView newImage(LinearLayout page, int resId) {
        ImageView image = new ImageView(getContext());
        // A zero resource id leaves the page without a picture here, whereas the library's Config
        // starts with its own default images for the empty, error and no-network pages.
        if (resId != 0) {
            image.setImageResource(resId);
        }
        page.addView(image);
        return image;
    }

    private TextView newTip(LinearLayout page, String text) {
        TextView tip = new TextView(getContext());
        tip.setText(text);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.tipTextSize);
        tip.setTextColor(color(config.tipTextColor, Color.GRAY));
        tip.setGravity(Gravity.CENTER);
        page.addView(tip);
        return tip;
    }

    private Button newReloadButton(LinearLayout page) {
        Button button = new Button(getContext());
        button.setText(config.reloadButtonText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.reloadButtonTextSize);
        button.setTextColor(color(config.reloadButtonTextColor, Color.GRAY));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                config.reloadButtonWidth < 0 ? LayoutParams.WRAP_CONTENT : dp(config.reloadButtonWidth),
                config.reloadButtonHeight < 0 ? LayoutParams.WRAP_CONTENT : dp(config.reloadButtonHeight));
        params.topMargin = dp(10);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        page.addView(button, params);
        return button;
    }

    private int color(int colorResId, int fallback) {
        return colorResId == 0 ? fallback : ContextCompat.getColor(getContext(), colorResId);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** One of Success, Empty, Error, No_Network, Loading. */
    public void setStatus(int status) {
        for (View content : contentViews) {
            content.setVisibility(status == Success ? VISIBLE : GONE);
        }
        loadingPage.setVisibility(status == Loading ? VISIBLE : GONE);
        emptyPage.setVisibility(status == Empty ? VISIBLE : GONE);
        errorPage.setVisibility(status == Error ? VISIBLE : GONE);
        noNetworkPage.setVisibility(status == No_Network ? VISIBLE : GONE);
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText.setText(text);
        return this;
    }

    public LoadingLayout setNoNetworkText(String text) {
        noNetworkText.setText(text);
        return this;
    }

    public LoadingLayout setReloadButtonText(String text) {
        errorButton.setText(text);
        noNetworkButton.setText(text);
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setErrorImage(int resId) {
        errorImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setReloadButtonTextSize(int sp) {
        errorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        noNetworkButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public LoadingLayout setErrorTextSize(int sp) {
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public LoadingLayout setNoNetworkTextSize(int sp) {
        noNetworkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public LoadingLayout setReloadButtonTextColor(int colorResId) {
        errorButton.setTextColor(color(colorResId, Color.GRAY));
        noNetworkButton.setTextColor(color(colorResId, Color.GRAY));
        return this;
    }

    public LoadingLayout setErrorImageVisible(boolean visible) {
        errorImage.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public LoadingLayout setNoNetworkImageVisible(boolean visible) {
        noNetworkImage.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public LoadingLayout setEmptyImageVisible(boolean visible) {
        emptyImage.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
