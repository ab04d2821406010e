/*
 * Binds each merchant entry of a store list into a RecyclerView row inflated from
 * item_all_shop_list, through the convert callback that BaseQuickAdapter runs for every bound
 * position. For each merchant it fills the name, a fan-count label and a rounded avatar loaded
 * with Glide, and wires a button that opens the merchant's home page with the merchant id as
 * "merId". Up to three of the merchant's products go into fixed slots, each with a "￥" price, a
 * name and the first picture from a comma-separated list. The product count decides which of the
 * six slot containers are visible. Tapping a product slot opens the details screen for that
 * product.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.bean.StoreListBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：商品列表
 */
public class AllShopAdapter extends BaseQuickAdapter<StoreListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Hands the row layout resource and the merchant list to BaseQuickAdapter, which inflates that
     * layout for each row and calls convert with the element at that position.
     */
    public AllShopAdapter(List<StoreListBean.DataBean.ListBean> dataList) {
        super(R.layout.item_all_shop_list, dataList);
    }

    /**
     * Runs on every bind, including rebinds of recycled rows, so view state set for an earlier
     * merchant stays until it is overwritten here; that is why each branch below sets the
     * visibility of all six slot containers.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final StoreListBean.DataBean.ListBean item) {
        // A merchant whose id is 6 gets its whole row collapsed, and none of its text, images or
        // listeners are bound; the entry still occupies a position in the adapter.
        if (item.getId()==6){
            helper.getView(R.id.rel_all).setVisibility(View.GONE);
        }else {
            // Restoring VISIBLE is required because a recycled holder may have been collapsed by
            // the id-6 case on an earlier bind.
            helper.getView(R.id.rel_all).setVisibility(View.VISIBLE);

            // Views for product slot 1; slots 2 and 3 below follow the same pattern of container,
            // price, title and thumbnail.
            final LinearLayout lin_shop_1=helper.getView(R.id.lin_shop_1);
            final TextView tv_shop_price_1=helper.getView(R.id.tv_shop_price_1);
            final TextView tv_title_1=helper.getView(R.id.tv_title_1);
            final ImageView iv_shop_1=helper.getView(R.id.iv_shop_1);

            final LinearLayout lin_shop_2=helper.getView(R.id.lin_shop_2);
            final TextView tv_shop_price_2=helper.getView(R.id.tv_shop_price_2);
            final TextView tv_title_2=helper.getView(R.id.tv_title_2);
            final ImageView iv_shop_2=helper.getView(R.id.iv_shop_2);

            final LinearLayout lin_shop_3=helper.getView(R.id.lin_shop_3);
            final TextView tv_shop_price_3=helper.getView(R.id.tv_shop_price_3);
            final TextView tv_title_3=helper.getView(R.id.tv_title_3);
            final ImageView iv_shop_3=helper.getView(R.id.iv_shop_3);

            // Only the containers of slots 4 to 6 are looked up; they carry no product data and
            // are only shown or hidden by the size branches, with lin_shop_4 set GONE in every
            // branch.
            final LinearLayout lin_shop_4=helper.getView(R.id.lin_shop_4);
            final LinearLayout lin_shop_5=helper.getView(R.id.lin_shop_5);
            final LinearLayout lin_shop_6=helper.getView(R.id.lin_shop_6);

            helper.setText(R.id.tv_shop_name, item.getName());
            helper.setText(R.id.tv_fans_num,"粉丝数 "+item.getFans());

            // Avatar transform built from 50dp converted to pixels by dip2px, e.g. 150 px at
            // density 3.0; all four flags passed to setExceptCorner are false.
            CornerTransform transform = new CornerTransform(mContext, dip2px(mContext, 50));
            transform.setExceptCorner(false, false, false, false);
            // The avatar URL is IMAGE_LOAD_HEADER concatenated with getImgs();
            // skipMemoryCache(true) makes Glide bypass its in-memory cache for this request, so
            // each rebind loads again from the disk cache or the network.
            Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+item.getImgs()).skipMemoryCache(true).transform(transform).into((ImageView) helper.getView(R.id.iv_photo));

            // The listener is replaced on every bind, so it always refers to the item captured for
            // the position currently being bound.
            helper.setOnClickListener(R.id.tv_look, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The merchant id is sent as a String: item.getId()+"" turns the numeric id
                    // into text, e.g. 12 becomes "12", whereas the product slots below pass
                    // getMerId() as it is.
                    mContext.startActivity(new Intent(mContext, ShopMallHomePageActivity.class)
                            .putExtra("merId",item.getId()+""));
                }
            });

            // Thumbnail transform built from 8dp (16 px at density 2.0); this one instance is
            // shared by every product image load in the row.
            final CornerTransform transform1 = new CornerTransform(mContext, dip2px(mContext, 8));
            transform1.setExceptCorner(false, false, false, false);

            // This list reference is captured by the three slot listeners below and read when a
            // slot is tapped, not when the row is bound.
            final List<StoreListBean.DataBean.ListBean.ProductResultListBean> mProductResultList=item.getProductResultList();
            // The count of products picks the layout: 0 hides all six containers, 1 shows slot 1
            // with containers 5 and 6, 2 shows slots 1 and 2 with container 6, and 3 or more shows
            // slots 1 to 3 with none of containers 4 to 6.
            if (mProductResultList.size()==0){
                lin_shop_1.setVisibility(View.GONE);
                lin_shop_2.setVisibility(View.GONE);
                lin_shop_3.setVisibility(View.GONE);
                lin_shop_4.setVisibility(View.GONE);
                lin_shop_5.setVisibility(View.GONE);
                lin_shop_6.setVisibility(View.GONE);
            }else if (mProductResultList.size()==1){
                // One product: slot 1 shows it, and lin_shop_5 and lin_shop_6 are made visible
                // next to it.
                lin_shop_1.setVisibility(View.VISIBLE);
                lin_shop_2.setVisibility(View.GONE);
                lin_shop_3.setVisibility(View.GONE);
                lin_shop_4.setVisibility(View.GONE);
                lin_shop_5.setVisibility(View.VISIBLE);
                lin_shop_6.setVisibility(View.VISIBLE);
                // The price is "￥" concatenated with getPrice(), so whatever form getPrice()
                // yields is shown without formatting.
                tv_shop_price_1.setText("￥"+mProductResultList.get(0).getPrice());
                tv_title_1.setText(mProductResultList.get(0).getName());
                // When pic is null, no load is started and the image view is cleared.
                if (mProductResultList.get(0).getPic()!=null){
                    // A pic value may hold several names separated by commas, and only the first
                    // becomes the thumbnail. Example: "a.jpg,b.jpg" splits into two names, each
                    // gets IMAGE_LOAD_HEADER prepended, and index 0, header plus "a.jpg", is
                    // loaded.
                    if (mProductResultList.get(0).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        // String.split drops trailing empty strings, so a value such as "a.jpg,"
                        // yields a single name.
                        String[] cutString1 = mProductResultList.get(0).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }else {
                        // With no comma, the whole pic string is appended to IMAGE_LOAD_HEADER and
                        // loaded as is.
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(0).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }
                }else {
                    Glide.with(mContext).clear(iv_shop_1);
                }
            }else if (mProductResultList.size()==2){
                // Two products: slots 1 and 2 are filled, lin_shop_6 is shown and lin_shop_5 is
                // hidden.
                lin_shop_1.setVisibility(View.VISIBLE);
                lin_shop_2.setVisibility(View.VISIBLE);
                lin_shop_3.setVisibility(View.GONE);
                lin_shop_4.setVisibility(View.GONE);
                lin_shop_5.setVisibility(View.GONE);
                lin_shop_6.setVisibility(View.VISIBLE);
                tv_shop_price_1.setText("￥"+mProductResultList.get(0).getPrice());
                tv_shop_price_2.setText("￥"+mProductResultList.get(1).getPrice());

                tv_title_1.setText(mProductResultList.get(0).getName());
                tv_title_2.setText(mProductResultList.get(1).getName());

                // Slot 1 thumbnail uses the same first-name rule as in the one-product branch.
                if (mProductResultList.get(0).getPic()!=null){
                    if (mProductResultList.get(0).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(0).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(0).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }
                }

                // Slot 2 thumbnail comes from the second product's pic, again taking only the
                // first comma-separated name.
                if (mProductResultList.get(1).getPic()!=null){
                    if (mProductResultList.get(1).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(1).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_2);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(1).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_2);
                    }
                }

            }else if (mProductResultList.size()==3){
                // Exactly three products fill all three slots, and containers 4 to 6 are hidden.
                lin_shop_1.setVisibility(View.VISIBLE);
                lin_shop_2.setVisibility(View.VISIBLE);
                lin_shop_3.setVisibility(View.VISIBLE);
                lin_shop_4.setVisibility(View.GONE);
                lin_shop_5.setVisibility(View.GONE);
                lin_shop_6.setVisibility(View.GONE);
                tv_shop_price_1.setText("￥"+mProductResultList.get(0).getPrice());
                tv_shop_price_2.setText("￥"+mProductResultList.get(1).getPrice());
                tv_shop_price_3.setText("￥"+mProductResultList.get(2).getPrice());
                tv_title_1.setText(mProductResultList.get(0).getName());
                tv_title_2.setText(mProductResultList.get(1).getName());
                tv_title_3.setText(mProductResultList.get(2).getName());

                if (mProductResultList.get(0).getPic()!=null){
                    if (mProductResultList.get(0).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(0).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(0).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }
                }

                if (mProductResultList.get(1).getPic()!=null){
                    if (mProductResultList.get(1).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(1).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_2);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(1).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_2);
                    }
                }

                // Slot 3 thumbnail from the third product, using the same first-name rule.
                if (mProductResultList.get(2).getPic()!=null){
                    if (mProductResultList.get(2).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(2).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_3);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(2).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_3);
                    }
                }

            }else {
                // More than three products: the layout is the same as in the three-product case,
                // and entries from index 3 onward are not shown.
                lin_shop_1.setVisibility(View.VISIBLE);
                lin_shop_2.setVisibility(View.VISIBLE);
                lin_shop_3.setVisibility(View.VISIBLE);
                lin_shop_4.setVisibility(View.GONE);
                lin_shop_5.setVisibility(View.GONE);
                lin_shop_6.setVisibility(View.GONE);
                tv_shop_price_1.setText("￥"+mProductResultList.get(0).getPrice());
                tv_shop_price_2.setText("￥"+mProductResultList.get(1).getPrice());
                tv_shop_price_3.setText("￥"+mProductResultList.get(2).getPrice());
                tv_title_1.setText(mProductResultList.get(0).getName());
                tv_title_2.setText(mProductResultList.get(1).getName());
                tv_title_3.setText(mProductResultList.get(2).getName());

                if (mProductResultList.get(0).getPic()!=null){
                    if (mProductResultList.get(0).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(0).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(0).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_1);
                    }
                }

                if (mProductResultList.get(1).getPic()!=null){
                    if (mProductResultList.get(1).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(1).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_2);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(1).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_2);
                    }
                }

                if (mProductResultList.get(2).getPic()!=null){
                    if (mProductResultList.get(2).getPic().contains(",")){
                        List<String> mGoodsList=new ArrayList<>();
                        String[] cutString1 = mProductResultList.get(2).getPic().split(",");
                        for (String newString1 : cutString1) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER+newString1);
                        }
                        Glide.with(mContext).asBitmap().load(mGoodsList.get(0)).skipMemoryCache(true).transform(transform1).into(iv_shop_3);
                    }else {
                        Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER+mProductResultList.get(2).getPic()).skipMemoryCache(true).transform(transform1).into(iv_shop_3);
                    }
                }


            }


            // Each slot listener opens ProductDetailsActivity with the tapped product's id and
            // merId as extras, reading index 0, 1 or 2 of the captured list at tap time. The
            // listeners are attached whatever the list size, but a slot is visible only when the
            // list has at least that many entries, per the branches above.
            lin_shop_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                            .putExtra("id",mProductResultList.get(0).getId())
                            .putExtra("merId",mProductResultList.get(0).getMerId()));
                }
            });
            // Index 1; slot 2 is visible only when the merchant has two or more products.
            lin_shop_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                            .putExtra("id",mProductResultList.get(1).getId())
                            .putExtra("merId",mProductResultList.get(1).getMerId()));
                }
            });
            // Index 2; slot 3 is visible only when the merchant has three or more products.
            lin_shop_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                            .putExtra("id",mProductResultList.get(2).getId())
                            .putExtra("merId",mProductResultList.get(2).getMerId()));
                }
            });
        }


    }

    /**
     * Converts density-independent pixels to physical pixels for the screen of the given context;
     * used here to size both corner transforms.
     */
    public static int dip2px(Context context, float dpValue) {
        // density is Android's scale factor relative to a 160 dpi baseline, e.g. 1.0 on mdpi and
        // 3.0 on xxhdpi screens.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel instead of
        // truncating: 50dp at density 2.75 is 137.5 + 0.5 = 138.0, giving 138, and 8dp at density
        // 2.625 is 21.0 + 0.5 = 21.5, giving 21.
        return (int) (dpValue * scale + 0.5f);
    }

}
