/*
 * Help screen that owns only the list view. onCreate injects the presenter with this screen as its
 * view and calls initData. initData sets the list's layout manager and adapter through getListView
 * and then fills the list from the server. onDestroy detaches the presenter.
 */
package com.landalix.mobile.module.settings.help;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 帮助: the questions; a tap opens or closes the answer.
 */
public class HelpActivity extends MyBaseActivity implements HelpContract.View {

    @Inject
    HelpPresenter mPresenter;

    private RecyclerView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        DaggerHelpPresenterComponent.builder().helpPresenterModule(new HelpPresenterModule(this)).build().inject(this);
        ((TitleBarView) findViewById(R.id.m_help_title_bar)).setOnBackListener(v -> finish());
        mListView = findViewById(R.id.m_help_list);
        // This must come after the list view is found, because initData reads it through
        // getListView at once.
        mPresenter.initData();
    }

    @Override
    public RecyclerView getListView() {
        return mListView;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
