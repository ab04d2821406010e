package com.landalix.mobile.module.home.banner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Banner image loader of the list headers (community square, shop): each slide cropped to fill
 * with smaller rounded corners (4dp) and a grey placeholder while it loads. path is the picture's
 * full address.
 */
public class GlideRoundImageLoader1 extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(0xFFEEEEEE))
                        .transform(new CenterCrop(), new RoundedCorners(dp(context, 4))))
                .into(imageView);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
