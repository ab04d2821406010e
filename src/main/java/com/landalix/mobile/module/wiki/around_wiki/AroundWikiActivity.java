/*
 * Shows the neighbourhood wiki screen and hands all of its work to an injected
 * AroundWikiPresenter. The presenter reads the type grid and the place list through the getters
 * and reports each new item count to updateView. The presenter is injected and started in onCreate
 * and detached in onDestroy.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * 周边百科: the places of the neighbourhood by type; a place opens where it is on the map.
 */
public class AroundWikiActivity extends MyBaseActivity implements AroundWikiContract.View {

    @Inject
    AroundWikiPresenter mPresenter;

    ImageView mAroundWikiBackImage;
    RecyclerView mAroundWikiGrid;
    IRecyclerView mAroundWikiList;
    LinearLayout mAroundWikiNullLp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_wiki);
        ButterKnife.bind(this);
        // Injection must come before initData, since mPresenter is null until inject runs.
        DaggerAroundWikiPresenterComponent.builder().aroundWikiPresenterModule(new AroundWikiPresenterModule(this)).build().inject(this);
        mPresenter.initData();
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_around_wiki_back_image) {
            finish();
        }
    }

    @Override
    public RecyclerView getTypeGrid() {
        return mAroundWikiGrid;
    }

    @Override
    public IRecyclerView getWikiList() {
        return mAroundWikiList;
    }

    @Override
    public void updateView(int num) {
        // A count of zero shows the empty layout, and any other count hides it.
        mAroundWikiNullLp.setVisibility(num == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaching before super means a reply that arrives after the screen closes finds no view
        // and changes nothing.
        mPresenter.detachView();
        super.onDestroy();
    }
}
