// Stand-in written for this project, replacing part of Banner 1.x (com.youth.banner); see the class comment.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in written for this project, replacing Banner of Banner 1.x (com.youth.banner): a slide
 * show over a ViewPager. Each image given to setImages becomes one slide, drawn by the image
 * loader; with auto play it moves to the next slide every delay (back to the first after the
 * last) while attached to a window. Page-change and click positions are indexes in the images.
 * No indicator or title bar.
 */
public class Banner extends FrameLayout {

    private final ViewPager mPager;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private ViewPager.OnPageChangeListener mPageListener;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;
    private boolean mAttached;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1 && mAutoPlay && mAttached) {
                // Going from the last slide back to index 0 scrolls the pager backwards across
                // every slide. Banner 1.x pads its pager with an extra page at each end, so its
                // slides keep moving forward.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageListener != null) mPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mPageListener != null) mPageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageListener != null) mPageListener.onPageScrollStateChanged(state);
            }
        });
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageListener = listener;
    }

    /** Shows the images given (from the first) and starts auto play. */
    public Banner start() {
        mPager.setAdapter(new SlideAdapter());
        mPager.setCurrentItem(0, false);
        restartAutoPlay();
        return this;
    }

    /**
     * Nothing in this stub pauses auto play while the pager is touched. Banner 1.x stops auto play
     * on touch down and restarts it on touch up or cancel.
     */
    private void restartAutoPlay() {
        removeCallbacks(mTask);
        if (mAutoPlay && mAttached && mImages.size() > 1) {
            postDelayed(mTask, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }

    private class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view;
            if (mImageLoader != null) {
                view = mImageLoader.createImageView(getContext());
                if (view == null) {
                    view = new android.widget.ImageView(getContext());
                }
                mImageLoader.displayImage(getContext(), mImages.get(position), view);
            } else {
                view = new android.widget.ImageView(getContext());
            }
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
