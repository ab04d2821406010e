package com.landalix.mobile.module.popup.square;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;

/**
 * The square's guide, shown over it the first time (flag square_fragment_has_guide). Back is
 * ignored, so only its button closes it.
 */
public class SquareFragmentGuideActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_fragment_guide);
        ButterKnife.bind(this);
        SharedPreferencesManager.putBoolean("common_setting", "square_fragment_has_guide", true);
    }

    @Override
    public void onBackPressed() {
        // Back is disabled; the guide can only be closed with its button.
    }

    @Override
    public void onViewClicked(View view) {
        finish();
    }
}
