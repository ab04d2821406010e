/*
 * Shows the square's post list and its zone picker, while the presenter owns the data.
 * onCreateView inflates, binds and injects, then builds SquareAdapter over the presenter's posts
 * list and calls initData to load zones and posts. The guide screen opens on top while the
 * common_setting flag square_fragment_has_guide is not true. The search icon opens the search
 * screen; any other click opens a dialog of zone names whose choice goes back to selectZone.
 */
package com.landalix.mobile.module.news.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.NewsSearchActivity;
import com.landalix.mobile.adapter.SquareAdapter;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.popup.square.SquareFragmentGuideActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The square: its posts (SquareAdapter) by zone, picked from the zone name; the search opens
 * NewsSearchActivity. The first time it shows, the square's guide (SquareFragmentGuideActivity)
 * opens over it.
 */
public class NewsFragment extends Fragment implements NewsFragmentContract.View {

    @Inject
    NewsFragmentPresenter mPresenter;

    ImageView mMainNewsSearchImage;
    IRecyclerView mMainNewsList;
    LinearLayout mMainNewsNullLp;
    TextView mMainNewsSelectedName;
    ImageView mMainNewsSelectTriangle;

    private SquareAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        DaggerNewsFragmentPresenterComponent.builder().newsFragmentPresenterModule(new NewsFragmentPresenterModule(this)).build().inject(this);
        mMainNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // updateView only calls notifyDataSetChanged, so the adapter has to draw from this same
        // list, which the presenter clears and fills in place.
        mAdapter = new SquareAdapter(getActivity(), mPresenter.getPosts());
        mMainNewsList.setAdapter(mAdapter);
        // initData uses getRecyclerView, so it follows the list setup above.
        mPresenter.initData();
        // This check opens the guide on every view creation for as long as the flag stays false.
        if (!SharedPreferencesManager.getBoolean("common_setting", "square_fragment_has_guide", false)) {
            startActivity(new Intent(getActivity(), SquareFragmentGuideActivity.class));
        }
        return view;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_main_news_search_image) {
            startActivity(new Intent(getActivity(), NewsSearchActivity.class));
            return;
        }
        // Index 0 is the all-zones entry and index i is server zone i−1, so the dialog's which
        // maps straight to selectZone. The names are read at click time, so zones that arrived
        // after start-up are listed.
        List<String> zones = mPresenter.getZoneNames();
        new AlertDialog.Builder(getActivity()).setItems(zones.toArray(new String[0]),
                (dialog, which) -> mPresenter.selectZone(which)).show();
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return mMainNewsList;
    }

    @Override
    public void updateView(boolean empty) {
        // The data has already changed in the presenter; this only redraws and toggles the empty
        // view.
        mAdapter.notifyDataSetChanged();
        mMainNewsNullLp.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showZoneName(String name) {
        mMainNewsSelectedName.setText(name);
    }

    @Override
    public Context getDefaultContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // Detaching unregisters the presenter's delete-event listener, and late replies then stop
        // at its null view check.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
