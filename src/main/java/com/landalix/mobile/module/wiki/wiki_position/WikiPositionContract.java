/*
 * Pairs a view that exposes its map with a presenter that is set up from an Intent.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import android.content.Intent;

import com.amap.api.maps2d.MapView;
import com.landalix.mobile.module.BaseContract;

class WikiPositionContract {
    interface View extends BaseContract.View{
        MapView getMapView();
    }

    interface Presenter extends BaseContract.Presenter{
        void initData(Intent intent);
    }
}
