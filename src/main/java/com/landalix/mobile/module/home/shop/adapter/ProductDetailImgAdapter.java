/*
 * Shows product detail images in a list and opens the tapped one in SingleImageActivity, passing
 * its URL as the "url" extra. Two static helpers sit beside the adapter: one loads a URL into an
 * ImageView with no disk cache, and the other reports the display width in pixels.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.SingleImageActivity;

import java.util.List;

public class ProductDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductDetailImgAdapter(List<String> data) {
        super(R.layout.item_shop_mall_home_tui_jian_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView view = helper.getView(R.id.iv_img);
        // Each image is fetched as a bitmap at its original pixel size rather than the view's
        // size, is not written to disk, and is shown without Glide's fade.
        Glide.with(mContext).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate()
                .load(item)
                .into((ImageView) helper.getView(R.id.iv_img));

        // The listener captures item, the URL bound to this row, so after a rebind a tap opens the
        // image that row currently shows.
        helper.setOnClickListener(R.id.iv_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SingleImageActivity.class);
                intent.putExtra("url", item);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 加载全屏宽度的图片处理
     */
    public static void glideLoadImageFullWithScreen(final Context withContext, String loadUrl, ImageView intoTarget, final View viewGroup) {

        // Both listener callbacks return false, so Glide still runs its normal handling: on
        // success the bitmap is set on intoTarget, and on failure the target's error path runs.
        Glide.with(withContext)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .load(loadUrl)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(intoTarget);
    }


    /**
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // From API 17, getRealSize gives the full display including system bars. Older releases
        // fall back to getSize, which reports only the area usable by the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }


}
