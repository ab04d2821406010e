// Stand-in written for this project, replacing part of Banner 1.x (com.youth.banner); see the class comment.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in written for this project, replacing loader.ImageLoader of Banner 1.x
 * (com.youth.banner): the base of image loaders whose slides are plain ImageViews; subclasses
 * load the image in displayImage.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
