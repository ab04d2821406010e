/*
 * Draws the category names for a list view and colours one row, chosen by index, as selected:
 * white behind red text, against grey rows with dark text.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landalix.mobile.R;

import java.util.List;

/**
 * Left-hand menu of category names; the row set with setSelectItem is shown selected.
 */
public class MenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row shows as selected before any tap. The index is not
     * range-checked, and a value past the end just leaves every row unselected.
     */
    private int selectItem = 0;

    public MenuAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index; the rows repaint after the caller calls notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_menu, null);
        }
        TextView name = convertView.findViewById(R.id.item_name);
        name.setText(list.get(position));
        boolean selected = position == selectItem;
        // Both colours are set in either case, because a reused row keeps whatever a former
        // position gave it.
        convertView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#fff2f2f2"));
        name.setTextColor(selected ? Color.parseColor("#ffff6262") : Color.parseColor("#ff333333"));
        return convertView;
    }
}
