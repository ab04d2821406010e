/*
 * Binds each convention item to layout_anime_convention_item: title, price, a count of people who
 * want to go, a compact date range, and a logo rounded by 6 dp. Unlike the sibling adapters, the
 * logo load sets no placeholder or error image. Glide reads mContext, which only the Context
 * constructor sets.
 */
package com.landalix.mobile.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.bean.AnimeCoventionBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class MyAnimeCoventionTabAdapter extends BaseQuickAdapter<AnimeCoventionBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;


    public MyAnimeCoventionTabAdapter(Context context) {
        super(R.layout.layout_anime_convention_item);
        mContext = context;
    }

    public MyAnimeCoventionTabAdapter() {
        super(R.layout.layout_anime_convention_item);
    }

    public MyAnimeCoventionTabAdapter(int layoutResId, @Nullable List<AnimeCoventionBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnimeCoventionBean.DataBean.ListBean item) {
        if(item != null) {
            helper.setText(R.id.tv_content_animeCovention,item.getTitle()+"");
            // Appending an empty string turns the value into text; a null would appear as the word
            // null.
            helper.setText(R.id.tv_price_animeCovention,item.getPrice()+"");
            helper.setText(R.id.tv_number_animeCovention,item.getWantgo()+"人想去");
            // Dashes become dots, then the start keeps characters 0 to 10 and the end keeps 5 to
            // 10. So yyyy-MM-dd times give "yyyy.MM.dd_MM.dd", with the year dropped from the end.
            // A time shorter than ten characters throws StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_time_animeCovention,item.getStartTime().replace("-",".").substring(0,10)+"_"+item.getEndTime().replace("-",".").substring(5,10));


            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 6));
            transformation.setExceptCorner(false, false, false, false);
            // No placeholder or error image is set, so a failed load leaves the view without a new
            // image.
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER+item.getImgs())
                    .transform(transformation)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_logo_animeCovention));

        }
}
    /**
     * Same rounding as the other adapters: dp times density plus 0.5, truncated. For example, 6 dp
     * at density 2.0 gives 12.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
