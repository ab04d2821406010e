/*
 * Lays out three equal-width square image cells in a horizontal row, 4 dp apart, and loads up to
 * three image urls into them with Glide. setImages copies the first three urls into mUrls, and
 * both the cell loading and every cell's click handler read that list, so a tap only reports a
 * position that has a url. Cells past the last url are cleared and made INVISIBLE, so the filled
 * cells keep their one-third widths. The whole row goes GONE when no url is given.
 */
package com.landalix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of three square cells showing the first three images of a post; cells without an image
 * stay empty, and the row hides when there is no image.
 */
public class ThreeGrideView extends LinearLayout {

    public interface OnImageClickListener {
        void onImageClick(int position, List<String> urls);
    }

    private static final int CELLS = 3;

    /**
     * Holds at most CELLS urls and is shared by setImages and the click handlers.
     */
    private final List<String> mUrls = new ArrayList<>();
    private OnImageClickListener mListener;

    public ThreeGrideView(Context context) {
        this(context, null);
    }

    public ThreeGrideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // 4 dp rounded to the nearest pixel: at density 2.75 this is 11 + 0.5 = 11.5, truncated to
        // 11.
        int gap = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < CELLS; i++) {
            SquareImageView cell = new SquareImageView(context);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row evenly among the cells; only cells after the
            // first get a left margin, so just the two gaps between cells take space.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            final int position = i;
            cell.setOnClickListener(v -> {
                // The size check drops taps on a cell with no url, e.g. position 2 when only two
                // urls are set.
                if (mListener != null && position < mUrls.size()) {
                    // The listener gets a copy, so changes it makes to the list leave mUrls
                    // untouched.
                    mListener.onImageClick(position, new ArrayList<>(mUrls));
                }
            });
            addView(cell, lp);
        }
    }

    /** Shows up to the first three urls. */
    public void setImages(List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            // addAll copies the sublist, so the caller's list is not kept; with five urls min(3,
            // 5) = 3 and the first three are taken.
            mUrls.addAll(urls.subList(0, Math.min(CELLS, urls.size())));
        }
        for (int i = 0; i < CELLS; i++) {
            // Relies on the constructor having added exactly CELLS children in order.
            ImageView cell = (ImageView) getChildAt(i);
            if (i < mUrls.size()) {
                cell.setVisibility(VISIBLE);
                Glide.with(getContext()).load(mUrls.get(i)).into(cell);
            } else {
                // Drops the image left in this cell by an earlier setImages call.
                cell.setImageDrawable(null);
                cell.setVisibility(INVISIBLE);
            }
        }
        setVisibility(mUrls.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }
}
