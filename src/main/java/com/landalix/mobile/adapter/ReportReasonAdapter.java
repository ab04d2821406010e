/*
 * The reasons come from a string-array resource, so the list is fixed. The choice is held as the
 * chosen text rather than a position. Each tap redraws every row so the previous choice turns
 * unchecked.
 */
package com.landalix.mobile.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;

import java.util.Arrays;

/**
 * The report reasons (messages_report_reasons) of reporting a user or a post: a tap chooses one,
 * which shows checked.
 */
public class ReportReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Matching is by text, so two equal reasons in the array would show checked together.
     */
    private String mChosen = "";

    public ReportReasonAdapter(Context context) {
        super(R.layout.list_item_report_reason, Arrays.asList(context.getResources().getStringArray(R.array.messages_report_reasons)));
        setOnItemClickListener((adapter, view, position) -> {
            mChosen = getItem(position);
            notifyDataSetChanged();
        });
    }

    /** The reason chosen, "" until one is. */
    public String getChosen() {
        return mChosen;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A checked row gets checked_bg with white text; every other row gets normal_bg with grey
        // text.
        boolean chosen = item.equals(mChosen);
        helper.setText(R.id.tv_reason, item);
        helper.setBackgroundRes(R.id.tv_reason, chosen ? R.drawable.checked_bg : R.drawable.normal_bg);
        helper.setTextColor(R.id.tv_reason, chosen ? Color.WHITE : Color.parseColor("#666666"));
    }
}
