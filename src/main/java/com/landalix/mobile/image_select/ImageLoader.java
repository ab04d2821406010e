/*
 * Lets callers supply how an image at a path is shown in an ImageView; Serializable lets
 * implementations be serialized.
 */
package com.landalix.mobile.image_select;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader  extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);

}
