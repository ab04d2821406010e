package com.landalix.mobile.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.landalix.base.irecyclerview.IRecyclerView;

/**
 * The RecyclerView with refresh and load-more under its name in this package; it is
 * {@link IRecyclerView}.
 */
public class XRecyclerView extends IRecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
