/*
 * Shows one wiki item on a map and hands the placing to an injected WikiPositionPresenter. The
 * MapView is passed each lifecycle call the activity gets, and the presenter is detached when the
 * screen is destroyed.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps2d.MapView;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * A wiki item's place on the map (extra "wiki_item", a WikiListItem.Wiki).
 */
public class WikiPositionActivity extends MyBaseActivity implements WikiPositionContract.View {

    @Inject
    WikiPositionPresenter mPresenter;

    MapView mWikiPositionMap;
    ImageView mWikiPositionBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_position);
        ButterKnife.bind(this);
        // The map view must get onCreate before the presenter asks it for its map in initData.
        mWikiPositionMap.onCreate(savedInstanceState);
        DaggerWikiPositionPresenterComponent.builder().wikiPositionPresenterModule(new WikiPositionPresenterModule(this)).build().inject(this);
        mPresenter.initData(getIntent());
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_wiki_position_back) {
            finish();
        }
    }

    @Override
    public MapView getMapView() {
        return mWikiPositionMap;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWikiPositionMap.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity does, the reverse of onResume, where it resumes after
        // super.
        mWikiPositionMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed first, and then the presenter lets go of the view.
        mWikiPositionMap.onDestroy();
        mPresenter.detachView();
        super.onDestroy();
    }
}
