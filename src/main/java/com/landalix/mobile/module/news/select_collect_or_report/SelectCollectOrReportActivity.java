/*
 * Shows the collect or report menu for one post. It builds its presenter through Dagger with this
 * activity as the view and sends each button to that presenter. The presenter reads the intent,
 * updates the collect icon and text, sets the result and finishes this activity.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

import javax.inject.Inject;

/**
 * The menu of another's post (extra "news_item"): collect or un-collect it (the result carries
 * "isCollect"), report it, or cancel.
 */
public class SelectCollectOrReportActivity extends MyBaseActivity implements SelectCollectOrReportContract.View {

    @Inject
    SelectCollectOrReportPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_collect_or_report);
        // Injection has to happen before the click listeners and initData below, since they all
        // use mPresenter.
        DaggerSelectCollectOrReportPresenterComponent.builder()
                .selectCollectOrReportPresenterModule(new SelectCollectOrReportPresenterModule(this)).build().inject(this);
        findViewById(R.id.m_select_collect_or_report_collect).setOnClickListener(v -> mPresenter.doCollect());
        findViewById(R.id.m_select_collect_or_report_report).setOnClickListener(v -> mPresenter.goReportActivity());
        findViewById(R.id.m_select_collect_or_report_cancel).setOnClickListener(v -> finish());
        // Runs after setContentView, so the collect image and text it updates already exist.
        mPresenter.initData(getIntent());
    }

    @Override
    public void updateCollectView(boolean isCollected) {
        ((ImageView) findViewById(R.id.m_select_collect_or_report_collect_image))
                .setImageResource(isCollected ? R.drawable.forum_collect_on : R.drawable.forum_collect_off);
        ((TextView) findViewById(R.id.m_select_collect_or_report_collect_text))
                .setText(isCollected ? R.string.forum_collected : R.string.forum_collect);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view, so a collect reply that arrives after this point skips the
        // screen update, the result and the finish.
        mPresenter.detachView();
        super.onDestroy();
    }
}
