// Stand-in for the unserved library com.yuyh.library.imgsel (ImageLoader), written from the app's calls:
// the app's way of showing one image of the picker.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
