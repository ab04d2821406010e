/*
 * Builds a ViewPager with a row of dots over its bottom edge. A Runnable posted on this view's
 * queue moves the pager one page every CYCLE_DELAY and reposts itself while mCycling is set.
 * Dragging, detaching and pushImageCycle remove the pending run; going idle, reattaching and
 * startImageCycle post it again. Each of those outside postings removes the old run first. Pages
 * come from mUrls through an inner adapter that asks the listener to fill each ImageView.
 */
package com.landalix.mobile.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landalix.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages of images that turn by themselves every few seconds, with a dot per image.
 * The caller loads each image (listener.displayImage) and hears taps (listener.onImageClick).
 */
public class ImageCycleView extends FrameLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageUrl, ImageView imageView);

        void onImageClick(int position, View imageView);
    }

    /**
     * Milliseconds between automatic page turns, and also the wait after a drag or scroll settles.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mPager;
    private final LinearLayout mIndicators;
    private final List<String> mUrls = new ArrayList<>();
    private ImageCycleViewListener mListener;
    /**
     * Whether the cycle should keep going. Only pushImageCycle clears it, so it survives detaching
     * and lets onAttachedToWindow resume the cycle.
     */
    private boolean mCycling;

    /**
     * With 3 images on page 2 the next item is (2+1)%3 = 0, so the last page wraps to the first.
     * With one image or none the page stays put, but the run still reposts while mCycling is set.
     */
    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size(), true);
            }
            if (mCycling) {
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        mIndicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        // Added after the pager, so the dots are drawn over the images.
        addView(mIndicators, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // a drag holds the cycle; it goes on when the drag ends
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Keeps a timed turn from moving the page under the finger.
                    removeCallbacks(mCycle);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mCycling) {
                    // Removing first keeps a single pending run. Idle also follows each automatic
                    // turn, so the wait restarts from when the scroll settles.
                    removeCallbacks(mCycle);
                    postDelayed(mCycle, CYCLE_DELAY);
                }
            }
        });
    }

    /** Shows these images (one page and one dot each) and starts the cycle. */
    public void setImageResources(List<String> urls, ImageCycleViewListener listener) {
        // Set before the adapter is built, because instantiateItem calls it for each page.
        mListener = listener;
        mUrls.clear();
        // A null list is treated as empty.
        if (urls != null) {
            mUrls.addAll(urls);
        }
        mIndicators.removeAllViews();
        for (int i = 0; i < mUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicators.addView(dot, lp);
        }
        // A single image shows no dots.
        mIndicators.setVisibility(mUrls.size() > 1 ? VISIBLE : GONE);
        // A new adapter makes the pager read the new count and create fresh pages.
        mPager.setAdapter(new CycleAdapter());
        showIndicator(0);
        startImageCycle();
    }

    public void startImageCycle() {
        mCycling = true;
        // Removing first means repeated calls still leave only one pending run.
        removeCallbacks(mCycle);
        postDelayed(mCycle, CYCLE_DELAY);
    }

    /** Stops the cycle (call when the page goes away). */
    public void pushImageCycle() {
        mCycling = false;
        removeCallbacks(mCycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) {
            // Detaching dropped the pending run but left mCycling set, so the run is posted again
            // here.
            removeCallbacks(mCycle);
            postDelayed(mCycle, CYCLE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    /**
     * Colours the dot at position as on and every other dot as off; a position past the last dot
     * leaves all of them off.
     */
    private void showIndicator(int position) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.widget_indicator_on : R.color.widget_indicator_off));
            mIndicators.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, plus 0.5 gives 17.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads mUrls live, so the count and the urls follow the list's current contents.
     */
    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is the ImageView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The lambda captures this page's position and passes it to onImageClick.
            image.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageClick(position, v);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Without a listener the page stays empty.
            if (mListener != null) {
                mListener.displayImage(mUrls.get(position), image);
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
