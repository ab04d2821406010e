/*
 * Supplies subcategory rows to an AdapterView: each shows a name and icon, and a tap opens the
 * shop list for that subcategory with its name and id. Row views are reused through a holder
 * stored in the view's tag, so lookups by id happen only when a row is first inflated.
 */
package com.landalix.mobile.module.home.shop.adapter;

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
import com.landalix.mobile.module.home.shop.activity.ShopListActivity;
import com.landalix.mobile.module.home.shop.bean.CategorysLevelBean;
import com.landalix.mobile.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<CategorysLevelBean.DataBean.DataListBean> subcategories;

    public HomeItemAdapter(Context context, List<CategorysLevelBean.DataBean.DataListBean> subcategories) {
        this.context = context;
        this.subcategories = subcategories;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the view never asks for rows from it.
        if (subcategories != null) {
            return subcategories.size();
        }
        return 0;

    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, there is no null check here; the index must exist in the list.
        return subcategories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHold viewHold;
		// The row is read before any view work, so subcategories must be non-null and hold index i
		// whenever getView runs.
		CategorysLevelBean.DataBean.DataListBean subcategory=subcategories.get(i);
        if (view == null) {
            // Inflating with a null parent means the root's layout params from XML are not applied
            // against the parent.
            view = View.inflate(context, R.layout.item_home_category,null);
            viewHold = new ViewHold();
            //初始化
            viewHold.tv_name = (TextView) view.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (SimpleDraweeView) view.findViewById(R.id.item_album);
            viewHold.iv_img = (ImageView) view.findViewById(R.id.iv_img);
            viewHold.lin_check = (LinearLayout) view.findViewById(R.id.lin_check);
            //设置绑定
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        viewHold.tv_name.setText(subcategory.getName());
        // A null icon falls back to a bundled image; otherwise the icon name is prefixed with the
        // shared image header.
        if (subcategory.getIcon() == null) {
            Glide.with(context).load(R.mipmap.mei_ren).into(viewHold.iv_img);
        } else {
            Glide.with(context).load(Constants.IMAGE_LOAD_HEADER + subcategory.getIcon()).into(viewHold.iv_img);
        }
        // The listener is replaced on every bind and captures this row's subcategory, so a reused
        // view opens the entry it currently shows.
        viewHold.lin_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ShopListActivity.class).putExtra("name", subcategory.getName()).putExtra("ParentId", subcategory.getId() + ""));
            }
        });
        return view;
    }

    /**
     * Holds the looked-up child views of one row so reused rows skip findViewById.
     */
    private static class ViewHold {
        private TextView tv_name;
        private SimpleDraweeView iv_icon;
        private ImageView iv_img;
        private LinearLayout lin_check;
    }
}
