/*
 * Binds product list entries into item_select_hanfu_list cards showing name, shop name, price,
 * free-shipping and coupon badges, a rounded thumbnail and a "人种草" count. Tapping a card opens
 * ProductDetailsActivity with the product and merchant ids. When the top activity of the running
 * task is ProductDetailsNewActivity, the host is also finished after the launch. A soft reference
 * to the adapter context is kept and refreshed during binding when its referent is cleared.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 选款Adapter
 * <p>
 * 汉服
 */

public class ShopListAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {
    List<ProductListBean.DataBean.ListBean> olddata = new ArrayList<>();
    /**
     * Holds mContext softly; convert recreates it whenever get() returns null.
     */
    private SoftReference<Context> softcontext;

    public ShopListAdapter(List<ProductListBean.DataBean.ListBean> data) {
        super(R.layout.item_select_hanfu_list, data);
        softcontext = new SoftReference<>(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ListBean item) {
        // Made visible on every bind, because its text is always filled in at the end of convert.
        helper.getView(R.id.tv_shop_zc).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_name, item.getName());
        //商户名称
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        if (softcontext.get() == null) {
            softcontext = new SoftReference<>(mContext);
        }
        // The transform is rebuilt on every bind from 8dp converted to pixels.
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 8));
        transformation.setExceptCorner(false, false, true, true);

        TextView isFreeShipping = helper.getView(R.id.tv_isFreeShipping);
        TextView isCoupon = helper.getView(R.id.tv_isCoupon);
        // Both badges are set to VISIBLE or GONE on every bind, so a reused card never keeps a
        // badge from the previous product; only the value 1 shows one.
        if (item.getIsFreeShipping() == 1){
            isFreeShipping.setVisibility(View.VISIBLE);
        }else {
            isFreeShipping.setVisibility(View.GONE);
        }

        if (item.getIsCoupon() == 1){
            isCoupon.setVisibility(View.VISIBLE);
        }else {
            isCoupon.setVisibility(View.GONE);
        }

        String img = item.getPic();
        // A null picture clears the image. For a comma-separated list, only the first name
        // is loaded, prefixed with IMAGE_LOAD_HEADER.
        if (img != null) {
            if (img.contains(",")) {
                List<String> mGoodsList = new ArrayList<>();
                String[] split = img.split(",");
                for (int i = 0; i < split.length; i++) {
                    mGoodsList.add(Constants.IMAGE_LOAD_HEADER + split[i]);

                }
                Glide.with(mContext).
                        asBitmap()
                        .load(mGoodsList.get(0))
                        .skipMemoryCache(true)
                        .transform(transformation)
                        .into((ImageView) helper.getView(R.id.iv_shop_photo));

            } else {
                List<String> mGoodsList = new ArrayList<>();
                mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);

                Glide.with(mContext).
                        asBitmap()
                        .load(Constants.IMAGE_LOAD_HEADER + img)
                        .skipMemoryCache(true)
                        .transform(transformation)
                        .into((ImageView) helper.getView(R.id.iv_shop_photo));

            }
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_photo));
        }
        helper.getView(R.id.lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**获取当前界面Activity*/
                ActivityManager mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                // getRunningTasks(1) asks for just the most recent task, whose topActivity names
                // the screen on top; get(0) needs at least one entry.
                List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(1);
                ActivityManager.RunningTaskInfo ar_task = taskList.get(0);
                String className = ar_task.topActivity.getClassName();
                // The match is on the fully qualified class name as a string, so moving or
                // renaming that activity would stop this branch from matching.
                if (className.equals("com.landalix.mobile.module.home.shop.activity.ProductDetailsNewActivity")) {
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                            .putExtra("id", item.getId())
                            .putExtra("merId", item.getMerId()));
                    // This cast requires mContext to be the hosting Activity.
                    Activity hostActivity = (Activity) mContext;
                    // Finishing after startActivity removes the detail screen that hosted this
                    // list, so the back stack holds the new detail screen instead of both.
                    hostActivity.finish();
                } else {
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                            .putExtra("id", item.getId())
                            .putExtra("merId", item.getMerId()));
                }

            }
        });

        // A null collect count is shown as "0人种草"; any other value is concatenated as it is.
        if (item.getCollect() == null) {
            helper.setText(R.id.tv_shop_zc, "0" + "人种草");
        } else {
            helper.setText(R.id.tv_shop_zc, item.getCollect() + "人种草");
        }
    }


    /**
     * Same dp-to-pixel rounding as in the other adapter: 8dp at density 3.0 gives 24.5, truncated
     * to 24.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
