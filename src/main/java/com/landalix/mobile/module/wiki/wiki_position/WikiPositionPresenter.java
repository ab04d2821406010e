/*
 * Reads the wiki item from the intent once, adds a marker at its latitude and longitude with its
 * title and address, and moves the camera there. Without the extra, the map stays as it opened.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import android.content.Intent;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.landalix.mobile.net.bean.WikiListItem;

import javax.inject.Inject;

/**
 * Puts the wiki item of the intent (extra "wiki_item") on the map, with its name and address, and
 * looks at it from street level.
 */
public class WikiPositionPresenter implements WikiPositionContract.Presenter {

    /**
     * This is the zoom level passed with the place to the camera update.
     */
    static final float STREET_ZOOM = 16;

    private WikiPositionContract.View mView;

    @Inject
    public WikiPositionPresenter(WikiPositionContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData(Intent intent) {
        WikiListItem.Wiki wiki = (WikiListItem.Wiki) intent.getSerializableExtra("wiki_item");
        // With no item there is no marker and no camera move.
        if (wiki == null) {
            return;
        }
        LatLng place = new LatLng(wiki.latitude, wiki.longitude);
        AMap map = mView.getMapView().getMap();
        map.addMarker(new MarkerOptions().position(place).title(wiki.title).snippet(wiki.address));
        // moveCamera jumps straight to the place without animating.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, STREET_ZOOM));
    }
}
