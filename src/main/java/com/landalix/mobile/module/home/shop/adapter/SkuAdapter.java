/*
 * Feeds a grid of size labels from a list of Bean, styling each label by its state string and
 * passing taps on selectable labels to one listener. The adapter never changes a state itself; the
 * listener's owner updates the beans and refreshes the grid.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.AddShopCarActivity;
import com.landalix.mobile.module.home.shop.bean.Bean;

import java.util.List;

/**
 * Size choices of the add-to-cart screen, the text twin of ColorAdapter: state "0" chosen,
 * "1" selectable, "2" struck through and deaf to taps.
 */
public class SkuAdapter extends BaseAdapter {

    private final List<Bean> list;
    private final LayoutInflater mInflater;
    /**
     * May stay null, and taps are then ignored.
     */
    private onItemClickListener itemClickListener;

    /**
     * The activity serves only to get a LayoutInflater.
     */
    public SkuAdapter(List<Bean> list, AddShopCarActivity context) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_size, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tv_check);
        LinearLayout layout = convertView.findViewById(R.id.lin_check);
        final Bean bean = list.get(position);
        // states must not be null, as a switch on a null String throws NullPointerException.
        switch (bean.getStates()) {
            case "0":
                title.setTextColor(Color.parseColor("#FF7E7E"));
                title.setBackgroundResource(R.drawable.tv_color_text_check);
                // Clears the strike-through a reused view may carry from a state "2" row.
                title.setPaintFlags(0);
                break;
            case "2":
                title.setTextColor(Color.parseColor("#AAAAAA"));
                title.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            // Covers "1" and any other value, which all look selectable.
            default:
                title.setTextColor(Color.parseColor("#222222"));
                title.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                title.setPaintFlags(0);
                break;
        }
        title.setText(bean.getName());
        // Set again on every bind so the listener captures this position's bean rather than the
        // one the reused view showed before.
        layout.setOnClickListener(v -> {
            // The state is read at tap time, so a bean switched to "2" after binding already
            // ignores taps.
            if (itemClickListener != null && !"2".equals(bean.getStates())) {
                itemClickListener.onItemClick(bean, position);
            }
        });
        return convertView;
    }

    public interface onItemClickListener {
        void onItemClick(Bean bean, int position);
    }
}
