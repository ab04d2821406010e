/*
 * Lists the communities of one city, searches them by keyword and joins the one tapped. The city
 * code comes from the CITY_ID extra. Typing queries the presenter on each text change, and
 * pull-to-refresh repeats the last query. The presenter fills a shared adapter, and a data-set
 * observer shows the empty-state layout when the list is empty. Tapping a row asks the presenter
 * to join that community; on success the presenter writes the name into the search box through
 * setSearchText and calls updateView.
 */
package com.landalix.mobile.module.register.search_community;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.SearchCommunityAdapter;
import com.landalix.mobile.module.login.LoginPresenter;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.widget.ClearEditText;

import javax.inject.Inject;

/**
 * 描述：搜索并加入小区界面；加入后进入首页
 */
public class SearchCommunityActivity extends MyBaseActivity implements SearchCommunityContract.View {

    /** Extra: the city code whose communities are listed. */
    public static final String CITY_ID = "city_id";

    /** Extra: the city's name. */
    public static final String CITY_NAME = "city_name";

    @Inject
    SearchCommunityPresenter mPresenter;

    @BindView(R.id.m_search_community_cancel)
    TextView mSearchCommunityCancel;
    @BindView(R.id.m_search_community_search_edit)
    ClearEditText mSearchCommunitySearchEdit;
    @BindView(R.id.m_search_community_top_lp)
    RelativeLayout mSearchCommunityTopLp;
    @BindView(R.id.m_search_community_list)
    XListView mSearchCommunityList;
    @BindView(R.id.m_imageView)
    ImageView mImageView;
    @BindView(R.id.m_search_community_null_lp)
    LinearLayout mSearchCommunityNullLp;

    /**
     * True only while setSearchText writes into the search box, so the text watcher does not start
     * a search for text set by code.
     */
    private boolean mSettingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_community);
        // Views must be bound before the listeners below are attached to them.
        ButterKnife.bind(this);

        DaggerSearchCommunityPresenterComponent.builder().searchCommunityPresenterModule(new SearchCommunityPresenterModule(this)).build().inject(this);

        // Load-more is switched off; only pull-to-refresh is used.
        mSearchCommunityList.setPullLoadEnable(false);
        mSearchCommunityList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the search with the current city and the last query text.
                mPresenter.doSearchQuery();
            }

            @Override
            public void onLoadMore() {
            }
        });
        mSearchCommunityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with a negative id are ignored. The position is shifted by the header count
                // so it indexes the presenter's list, and the presenter checks the bounds again.
                if (id >= 0) {
                    mPresenter.returnResult(position - mSearchCommunityList.getHeaderViewsCount());
                }
            }
        });
        mSearchCommunitySearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each user edit queries the server at once; the presenter's serial drops replies
                // to older queries.
                if (!mSettingText) {
                    mPresenter.doSearchQuery(s.toString());
                }
            }
        });

        // Runs last, after injection and listener setup, because initData sets the adapter and
        // starts the first search. A missing extra arrives as null and the presenter turns it into
        // "".
        mPresenter.initData(getIntent().getStringExtra(CITY_ID));
    }

    @Override
    @OnClick(R.id.m_search_community_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_search_community_cancel) {
            finish();
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    public void setCommunityListAdapter(final SearchCommunityAdapter adapter) {
        mSearchCommunityList.setAdapter(adapter);
        // The empty-state layout follows every notifyDataSetChanged: it is visible at 0 rows and
        // gone otherwise.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mSearchCommunityNullLp.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The community with this id was joined: on to the main screen.
     */
    @Override
    public void updateView(int communityID) {
        // The community id is not used here; a successful join always goes to the main screen.
        LoginPresenter.jumpToMain(this);
    }

    @Override
    public void listStopAnim() {
        mSearchCommunityList.stopRefresh();
    }

    @Override
    public void setSearchText(String result) {
        // setText fires the text watcher during the call, so the flag must be set before it and
        // cleared after it. The cursor is then moved to the end of the new text.
        mSettingText = true;
        mSearchCommunitySearchEdit.setText(result);
        mSearchCommunitySearchEdit.setSelection(mSearchCommunitySearchEdit.length());
        mSettingText = false;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
