/*
 * Binds a list of Bean options into recycled rows of the item_color layout and styles each row by
 * its state string: "0" is highlighted, "1" is plain, and "2" is greyed with a struck-through name
 * and the iv_null marker shown. getView keeps the child views in a ViewHolder stored as the row's
 * tag, so every styled property must be set again on each bind of a reused row. Row taps go to the
 * registered onItemClickListener, except for state "2" rows. The photo icon opens
 * SingleImageActivity with the full image URL built from Constants.IMAGE_LOAD_HEADER.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.SingleImageActivity;
import com.landalix.mobile.module.home.shop.activity.AddShopCarActivity;
import com.landalix.mobile.module.home.shop.bean.Bean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class ColorAdapter extends BaseAdapter {
    private  Context context;

    private List<Bean> list;

    private LayoutInflater mInflater;


    /**
     * Optional; while it is null, row taps do nothing.
     */
    public  onItemClickListener itemClickListener;
    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * The context is kept for resource lookups, the corner transform and the image-viewer intent.
     * The list is held by reference, so changes to it appear only after the adapter is told to
     * refresh.
     */
    public ColorAdapter(List<Bean> list, AddShopCarActivity context) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the Bean when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its children are looked up only once; a reused view skips straight
        // to the cached holder in its tag.
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_color, null);
            holder.title = (TextView)convertView.findViewById(R.id.tv_check);
            holder.iv_null = (ImageView)convertView.findViewById(R.id.iv_null);
            holder.iv_img = (ImageView)convertView.findViewById(R.id.iv_img);
            holder.iv_photo = (ImageView)convertView.findViewById(R.id.iv_photo);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rel_color_check);
            convertView.setTag(holder);
        }
        else{
            holder=(ViewHolder)convertView.getTag();
        }

        final  Bean bean = list.get(position);

        // A value other than "0", "1" or "2" matches no case, so the row keeps whatever styling
        // the reused view last had.
        switch (bean.getStates()){
            case "0":
                holder.layout.setBackgroundResource(R.drawable.tv_color_check);
                holder.title.setTextColor(Color.parseColor("#FF7E7E"));
                holder.title.setBackgroundResource(R.drawable.tv_color_text_check);
                holder.iv_null.setVisibility(View.GONE);
                // Clearing the strike-through flag removes a strike-through left by a state "2" row when
                // this view is reused.
                holder.title.setPaintFlags(holder.title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case "1":
                holder.layout.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                holder.title.setTextColor(Color.parseColor("#222222"));
                holder.title.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                holder.iv_null.setVisibility(View.GONE);
                holder.title.setPaintFlags(holder.title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case "2":
                holder.layout.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                holder.title.setTextColor(Color.parseColor("#AAAAAA"));
                holder.title.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                holder.iv_null.setVisibility(View.VISIBLE);
                holder.title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
        }

        holder.title.setText(bean.getName());

        // A new transform is built on every bind, with a 4 dp radius converted to pixels, e.g. 4 ×
        // 3.0 density + 0.5 = 12.5, cast to 12.
        CornerTransform transformation = new CornerTransform(context, dip2px(context, 4));
        transformation.setExceptCorner(false, false, false, false);

        // Binding the request to the row view ties the load to it, and skipMemoryCache makes each
        // bind bypass Glide's memory cache.
        Glide.with(convertView)
                .asBitmap()
                .load(Constants.IMAGE_LOAD_HEADER+bean.getImg())
                .skipMemoryCache(true)
                .transform(transformation)
                .into(holder.iv_img);

        // The listener is replaced on every bind so that it captures this row's bean and position.
        // The state check runs at tap time against the bean's current state.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null &&!bean.getStates().equals("2")) {
                    itemClickListener.onItemClick(bean,position);
                }
            }
        });


        // Unlike a row tap, the photo icon opens the viewer in every state, including "2".
        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SingleImageActivity.class);
                intent.putExtra("url", Constants.IMAGE_LOAD_HEADER+bean.getImg());
                ActivityUtils.startActivity(intent);
            }
        });
        
        return convertView;
    }

    public interface onItemClickListener{
        void onItemClick(Bean bean, int pos);
    }

    public final class ViewHolder{
        public TextView title;
        public ImageView iv_null;
        public ImageView iv_img;
        public ImageView iv_photo;
        public  RelativeLayout layout;
    }

    /**
     * Adding 0.5 before the int cast rounds a positive result to the nearest pixel, e.g. 4 dp at
     * density 2.75 gives 11.5, which is cast to 11.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
