// Stand-in written for this project, replacing part of NineGridView (com.lzy.ninegrid); see the class comment.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in written for this project, replacing NineGridView of the NineGridView library
 * (com.lzy.ninegrid): shows up to nine pictures of its adapter in a grid (one picture alone at
 * two thirds of the width, four in two columns, else three columns), loads each thumbnail with
 * Glide and hands taps to the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX = 9;

    private NineGridViewAdapter mAdapter;
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final int mSpacing;
    private int mColumns = 3;
    private int mCell;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // XML attributes are never read, so the spacing is fixed at 3dp; NineGridView reads its
        // gap, maximum count, mode and single-image size and ratio from ngv_ attributes.
        mSpacing = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mImageViews.clear();
        List<ImageInfo> infos = adapter == null ? new ArrayList<ImageInfo>() : adapter.getImageInfo();
        int count = Math.min(MAX, infos.size());
        setVisibility(count == 0 ? GONE : VISIBLE);
        mColumns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v ->
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mAdapter.getImageInfo()));
            addView(imageView);
            mImageViews.add(imageView);
            String url = infos.get(i).getThumbnailUrl();
            if (url == null) {
                url = infos.get(i).getBigImageUrl();
            }
            // Thumbnails load through Glide directly, whereas NineGridView draws them through the
            // loader given to its static setImageLoader.
            Glide.with(getContext()).load(url).into(imageView);
        }
        requestLayout();
    }

    public NineGridViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0 || inner <= 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        // A lone picture is a square two thirds of the inner width; NineGridView sizes it from its
        // single-image size and ratio instead.
        mCell = count == 1 ? inner * 2 / 3 : (inner - mSpacing * 2) / 3;
        int rows = (count + mColumns - 1) / mColumns;
        int spec = MeasureSpec.makeMeasureSpec(mCell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, mCell * rows + mSpacing * (rows - 1) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / mColumns;
            int col = i % mColumns;
            int left = getPaddingLeft() + col * (mCell + mSpacing);
            int top = getPaddingTop() + row * (mCell + mSpacing);
            child.layout(left, top, left + mCell, top + mCell);
        }
    }
}
