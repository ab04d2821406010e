/*
 * Shows one picture in a pager that never has more than one page. onCreate binds the views, reads
 * the url, and installs an anonymous PagerAdapter. The pager calls instantiateItem to build that
 * page as an ImageView filled by Glide, and destroyItem to take it away again.
 */
package com.landalix.mobile.module.home.club.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.widget.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the picture of the "url" extra full screen; a tap closes it.
 */
public class SingleImageActivity extends MyBaseActivity {

    @BindView(R.id.m_full_screen_image_viewer)
    CustomViewPager mFullScreenImageViewer;
    @BindView(R.id.m_full_screen_indicator)
    TextView mFullScreenIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        // Must come after setContentView: binding looks the ids up in the layout just set, and
        // both fields stay null until it runs.
        ButterKnife.bind(this);
        // Declared final so the anonymous adapter below can capture it; it is read once, here, and
        // used for every build of the page.
        final String url = getIntent().getStringExtra("url");
        mFullScreenImageViewer.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A count of 1 means the pager builds at most one page and never swipes, which is
                // why the indicator below can be fixed.
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough to match view and key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The tap goes to the image, which fills the pager, so a tap anywhere on the
                // screen area closes it.
                imageView.setOnClickListener(v -> finish());
                // The view has to be added to the container before it is returned, or the pager
                // shows nothing; MATCH_PARENT makes it fill the pager so FIT_CENTER can scale the
                // picture inside it.
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Glide.with(activity) ties the request to this activity's lifecycle, so a load
                // still running stops when the screen is destroyed.
                Glide.with(SingleImageActivity.this).load(url).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Mirrors the addView in instantiateItem; without it a rebuilt page would be
                // stacked on top of the old one.
                container.removeView((View) object);
            }
        });
        // Fixed text, matching the one-page count returned by getCount.
        mFullScreenIndicator.setText("1/1");
    }
}
