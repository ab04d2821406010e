package com.landalix.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a post's pictures (what a tap on a nine-grid picture opens): one picture a
 * page, swiped left and right, "n/total" under them; a tap on a picture or back closes it.
 */
public class ImagePreviewDialog extends Dialog {

    private final ViewPager mPager;
    private final TextView mIndicator;

    public ImagePreviewDialog(Context context, final List<String> urls, int index) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final List<String> pictures = urls == null ? new ArrayList<String>() : urls;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        mPager = new CustomViewPager(context);
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(mIndicator, lp);
        setContentView(root);

        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(pictures.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position, pictures.size());
            }
        });
        int start = Math.max(0, Math.min(index, pictures.size() - 1));
        mPager.setCurrentItem(start, false);
        showIndicator(start, pictures.size());
    }

    /** Shows a nine-grid's pictures (the big ones) from the one at index. */
    public static ImagePreviewDialog show(Context context, List<ImageInfo> imageInfo, int index) {
        List<String> urls = new ArrayList<>();
        if (imageInfo != null) {
            for (ImageInfo info : imageInfo) {
                urls.add(info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl());
            }
        }
        ImagePreviewDialog dialog = new ImagePreviewDialog(context, urls, index);
        dialog.show();
        return dialog;
    }

    private void showIndicator(int position, int count) {
        mIndicator.setText(count > 1 ? (position + 1) + "/" + count : "");
    }
}
