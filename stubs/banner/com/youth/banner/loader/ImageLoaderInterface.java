// Stand-in written for this project, replacing part of Banner 1.x (com.youth.banner); see the class comment.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in written for this project, replacing ImageLoaderInterface of Banner 1.x
 * (com.youth.banner): makes the view of one slide and shows an image in it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
