/*
 * Styles each item of a colour-choice list by its state string. "0" gives the selected look with
 * pink text, "1" the plain look, and "2" grey struck-through text with the iv_null view shown.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.Bean;

import java.util.List;

public class AddShopCarColorAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {
    public AddShopCarColorAdapter(List<Bean> data) {
        super(R.layout.item_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
        TextView textview= helper.getView(R.id.tv_check);
        RelativeLayout relativeLayout = helper.getView(R.id.rel_color_check);
        String state = item.getStates();
        // A state other than the three cases matches nothing, so the recycled holder keeps
        // whatever styling it last had.
        switch (state){
            case "0":
                relativeLayout.setBackgroundResource(R.drawable.tv_color_check);
                textview.setTextColor(Color.parseColor("#FF7E7E"));
                textview.setBackgroundResource(R.drawable.tv_color_text_check);
                helper.getView(R.id.iv_null).setVisibility(View.GONE);
                // Holders are recycled, so this clears any strike-through left over from state
                // "2". Anti-aliasing is kept on.
                textview.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                break;
            case "1":
                relativeLayout.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                textview.setTextColor(Color.parseColor("#222222"));
                textview.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                helper.getView(R.id.iv_null).setVisibility(View.GONE);
                textview.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                break;
            case "2":
                relativeLayout.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                textview.setTextColor(Color.parseColor("#AAAAAA"));
                textview.setBackgroundResource(R.drawable.tv_color_text_uncheck);
                helper.getView(R.id.iv_null).setVisibility(View.VISIBLE);
                // Setting both flags adds the strike-through line without losing anti-aliasing.
                textview.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
        }
        // The name is set after the switch, so every item shows it whatever its state.
        textview.setText(item.getName());
    }
}
