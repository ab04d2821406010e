/*
 * City screen that shows the located city and sends the user on to search its communities. On
 * create it may open the one-time guide, then starts location through the presenter. The presenter
 * reports back through showLocating, showLocationCity or showLocationFailed. Tapping the city
 * opens SearchCommunityActivity with the presenter's city code and name. After a failure, tapping
 * the state text retries location. onDestroy detaches the presenter, which stops the location
 * client.
 */
package com.landalix.mobile.module.register.select_location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.popup.select_location_guide.SelectLocationGuideActivity;
import com.landalix.mobile.module.register.search_community.SearchCommunityActivity;
import com.landalix.mobile.utils.Utils;

import javax.inject.Inject;

/**
 * 描述：选择所在城市界面；选定城市后搜索并加入小区
 */
public class SelectLocationActivity extends MyBaseActivity implements SelectLocationContract.View, View.OnClickListener {

    @Inject
    SelectLocationPresenter mPresenter;

    private TextView mStateText;
    private TextView mCityText;
    /**
     * True only after the last attempt failed; showLocating clears it, so a retry is allowed only
     * from the failed state.
     */
    private boolean mLocationFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);

        DaggerSelectLocationPresenterComponent.builder().selectLocationPresenterModule(new SelectLocationPresenterModule(this)).build().inject(this);

        mStateText = findViewById(R.id.m_select_location_state);
        mCityText = findViewById(R.id.m_select_location_city);
        mStateText.setOnClickListener(this);
        mCityText.setOnClickListener(this);

        // The guide opens only while the preference flag is unset, and location starts either way.
        if (!SharedPreferencesManager.getBoolean("common_setting", SelectLocationGuideActivity.HAS_GUIDE_KEY, false)) {
            startActivity(new Intent(this, SelectLocationGuideActivity.class));
        }
        mPresenter.startLocation();
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_select_location_city) {
            // A tap on the city does nothing until a city code has been located.
            if (Utils.isStringEmpty(mPresenter.getCityId())) {
                return;
            }
            Intent intent = new Intent(this, SearchCommunityActivity.class);
            intent.putExtra(SearchCommunityActivity.CITY_ID, mPresenter.getCityId());
            intent.putExtra(SearchCommunityActivity.CITY_NAME, mPresenter.getCityName());
            startActivity(intent);
        } else if (view.getId() == R.id.m_select_location_state && mLocationFailed) {
            mPresenter.startLocation();
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    public void showLocating() {
        // Clearing the flag here blocks a second retry while one is running.
        mLocationFailed = false;
        mStateText.setText(R.string.string_select_location_locating);
    }

    @Override
    public void showLocationCity(String cityName) {
        mStateText.setText(R.string.string_select_location_current);
        mCityText.setText(cityName);
    }

    @Override
    public void showLocationFailed(String reason) {
        Log.w("SelectLocationActivity", "location failed: " + reason);
        // The failure reason goes only to the log; the screen shows a fixed failure message.
        mLocationFailed = true;
        mStateText.setText(R.string.string_select_location_failed);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
