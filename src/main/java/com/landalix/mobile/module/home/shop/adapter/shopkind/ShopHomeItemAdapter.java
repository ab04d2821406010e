/*
 * Fills each cell of a list or grid with one subcategory, showing its name as text and its icon
 * loaded through Glide. When the icon is null, a bundled drawable is shown instead. getView reuses
 * recycled views through a holder stored as the view's tag, so findViewById runs only when a new
 * cell is inflated. Tapping a cell's lin_check area starts ShopMallShopListActivity. The intent
 * carries the subcategory name, its int id turned into a string, and the merId given to the
 * constructor.
 */
package com.landalix.mobile.module.home.shop.adapter.shopkind;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ShopMallShopListActivity;
import com.landalix.mobile.module.home.shop.bean.CategoryBean;
import com.landalix.mobile.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopHomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBean.DataBean.SonCategoryListBean> subcategories;
    /**
     * The same value for every cell. It is passed unchanged as the "merId" extra on each click.
     */
    String merId;
    public ShopHomeItemAdapter(Context context, List<CategoryBean.DataBean.SonCategoryListBean> subcategories, String merId) {
        this.context = context;
        this.subcategories = subcategories;
        this.merId=merId;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView is not called for any position until a non-null
        // list is supplied.
        return subcategories != null ? subcategories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return subcategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so the same subcategory gets a different id if the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold viewHold;
        // Declared final so the click listener created below can capture the subcategory that was
        // bound at this position.
        final CategoryBean.DataBean.SonCategoryListBean subcategory=subcategories.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            viewHold = new ViewHold();
            viewHold.tv_name =  convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon =  convertView.findViewById(R.id.item_album);
            viewHold.iv_img =  convertView.findViewById(R.id.iv_img);
            viewHold.lin_check =  convertView.findViewById(R.id.lin_check);
            // The holder rides on the view's tag, so a recycled convertView comes back with its
            // child views already found.
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        viewHold.tv_name.setText(subcategory.getChildCateName());
        // Only null falls back to the bundled image. An empty icon string still goes down the URL
        // branch, which leaves IMAGE_LOAD_HEADER alone as the address.
        if(subcategory.getIcon()==null)
        {
            Glide.with(context).load(R.mipmap.mei_ren).into(viewHold.iv_img);
        }else {
            // The address is plain concatenation: an icon of "a/b.png" loads IMAGE_LOAD_HEADER
            // followed by "a/b.png".
            Glide.with(context).load(Constants.IMAGE_LOAD_HEADER + subcategory.getIcon()).into(viewHold.iv_img);
        }
        // A new listener is set on every bind, which replaces the one left on a recycled view, so
        // a tap opens the subcategory now shown.
        viewHold.lin_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int id is turned into a string before being sent, so an id of 12 arrives as
                // "12", and an id never set arrives as "0".
                context.startActivity(new Intent(context, ShopMallShopListActivity.class)
                        .putExtra("name",subcategory.getChildCateName())
                        .putExtra("ParentId",subcategory.getId()+"")
                        .putExtra("merId",merId));
            }
        });
        return convertView;
    }

    private static class ViewHold{
        private TextView tv_name;
        private SimpleDraweeView iv_icon;
        private LinearLayout lin_check;
        private ImageView iv_img;
    }
}
