/*
 * Finds the user's city through the AMap location client and keeps its code and name for the city
 * screen. startLocation tells the view it is locating and creates the client once, in
 * high-accuracy mode. It then sets a new listener and starts. The listener reports either a
 * failure reason or the city name, saving the name under "city_name". detachView tears the client
 * down.
 */
package com.landalix.mobile.module.register.select_location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPStaticUtils;

import javax.inject.Inject;

/**
 * 描述：选择城市界面逻辑：高德定位当前城市
 */
public class SelectLocationPresenter implements SelectLocationContract.Presenter {

    private final SelectLocationContract.View mView;

    private AMapLocationClient mLocationClient;

    private String mCityId = "";

    private String mCityName = "";

    //Dagger2 自动化注入实例
    @Inject
    public SelectLocationPresenter(SelectLocationContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Stops location, removes the listener and destroys the client. The field is nulled so a
        // later startLocation builds a fresh client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.setLocationListener(null);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void startLocation() {
        mView.showLocating();
        // The client is built once and reused for retries. Only the listener is replaced on each
        // start.
        if (mLocationClient == null) {
            // Built with the application context, so the client keeps no reference to the
            // activity.
            mLocationClient = new AMapLocationClient(mView.getDefaultContext().getApplicationContext());
            mLocationClient.setLocationOption(new AMapLocationClientOption()
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy));
        }
        // Setting a new listener on each start replaces the old one, so repeated retries do not
        // stack callbacks.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null location or any non-zero error code counts as failure. For null the
                // reason is "", otherwise the client's error text.
                if (location == null || location.getErrorCode() != 0) {
                    mView.showLocationFailed(location == null ? "" : location.getErrorInfo());
                    return;
                }
                // On success the code and name are kept for getCityId and getCityName, which
                // SelectLocationActivity reads when the city is tapped.
                mCityId = location.getCityCode();
                mCityName = location.getCity();
                SPStaticUtils.put("city_name", mCityName);
                mView.showLocationCity(mCityName);
            }
        });
        mLocationClient.startLocation();
    }

    @Override
    public String getCityId() {
        return mCityId;
    }

    @Override
    public String getCityName() {
        return mCityName;
    }
}
