/*
 * Shows an array of images full screen in a pager. Each page's ImageView is created on demand and
 * loaded with Glide. A page listener keeps an n/total indicator current. The start index from the
 * intent is clamped into the array's range before the pager moves there, and tapping any image
 * finishes the screen.
 */
package com.landalix.mobile.activity.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CustomViewPager;

/**
 * Pictures full screen, one per page (extras "full_screen_images": stored paths, or full URLs, and
 * "full_screen_index": the first page shown); "n/total" under them; a tap closes the screen.
 */
public class FullScreenImageActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        String[] paths = getIntent().getStringArrayExtra("full_screen_images");
        // A missing extra becomes an empty array, so the adapter reports zero pages.
        final String[] images = paths == null ? new String[0] : paths;
        final TextView indicator = findViewById(R.id.m_full_screen_indicator);
        CustomViewPager pager = findViewById(R.id.m_full_screen_image_viewer);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, which instantiateItem returns and
                // destroyItem removes.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                String path = images[position];
                // Paths starting with "http" load as given; every other path gets the Constants
                // image prefix.
                Glide.with(FullScreenImageActivity.this)
                        .load(path.startsWith("http") ? path : Constants.IMAGE_LOAD_HEADER + path)
                        .into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.length);
            }
        });
        // Clamps the index to the range 0 to length-1. Index 7 with 3 images gives 2, shown as
        // 3/3, and a negative index gives 0. With no images, the result is max(0, min(x, -1)),
        // which is 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("full_screen_index", 0), images.length - 1));
        // No page-selected callback comes when the index is already the current page, so the
        // indicator is also set directly below.
        pager.setCurrentItem(index, false);
        // An empty array shows no indicator text instead of 1/0.
        indicator.setText(images.length == 0 ? "" : (index + 1) + "/" + images.length);
    }
}
