// Stand-in for the unserved library com.yuyh.library.imgsel (ImgSelConfig), written from the app's calls:
// the image picker's settings, made with ImgSelConfig.Builder.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.graphics.Color;

public class ImgSelConfig {

    final ImageLoader loader;
    final boolean multiSelect;
    final boolean rememberSelected;
    final int maxNum;
    final boolean needCamera;
    final int btnBgColor, btnTextColor, statusBarColor, backResId, titleColor, titleBgColor;
    final String title;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        rememberSelected = builder.rememberSelected;
        maxNum = builder.maxNum;
        needCamera = builder.needCamera;
        btnBgColor = builder.btnBgColor;
        btnTextColor = builder.btnTextColor;
        statusBarColor = builder.statusBarColor;
        backResId = builder.backResId;
        title = builder.title;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private int btnBgColor = Color.TRANSPARENT;
        private int btnTextColor = Color.WHITE;
        private int statusBarColor = Color.parseColor("#3F51B5");
        private int backResId = -1;
        private String title = "图片";
        private int titleColor = Color.WHITE;
        private int titleBgColor = Color.parseColor("#3F51B5");

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) { this.multiSelect = multiSelect; return this; }
        public Builder rememberSelected(boolean rememberSelected) { this.rememberSelected = rememberSelected; return this; }
        public Builder btnBgColor(int color) { this.btnBgColor = color; return this; }
        public Builder btnTextColor(int color) { this.btnTextColor = color; return this; }
        public Builder statusBarColor(int color) { this.statusBarColor = color; return this; }
        public Builder backResId(int resId) { this.backResId = resId; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder titleColor(int color) { this.titleColor = color; return this; }
        public Builder titleBgColor(int color) { this.titleBgColor = color; return this; }
        public Builder needCamera(boolean needCamera) { this.needCamera = needCamera; return this; }
        public Builder maxNum(int maxNum) { this.maxNum = maxNum; return this; }

        // Cropping is left out: the app's picker is multi-select and hands back the chosen paths.
        public Builder needCrop(boolean needCrop) { return this; }
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) { return this; }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
