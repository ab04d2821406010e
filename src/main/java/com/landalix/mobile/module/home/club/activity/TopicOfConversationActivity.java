/*
 * Shows a topic picker: a main list of activity topics with a header strip of hot topics, plus a
 * search box whose results cover the main list while the user types. onCreate calls initView,
 * which finds views, wires listeners, builds both adapters in refreshViewTopic and starts the
 * hot-topic and activity-topic requests through presenters. Each presenter reports back through
 * the matching success or failure callback on this class. Picking a search result, or creating a
 * new topic from the typed text, posts a sticky MyTopic event with a name and id and then finishes
 * the activity. The field page decides between replacing and appending in the three list
 * callbacks.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.camera.utils.ToastUtils;
import com.landalix.mobile.module.home.club.adapter.ActivityTopicAdapter1;
import com.landalix.mobile.module.home.club.adapter.HotTopicAdapter1;
import com.landalix.mobile.module.home.club.adapter.TopicBySearchValueAdapter;
import com.landalix.mobile.module.home.club.bean.AllTopicBean;
import com.landalix.mobile.module.home.club.bean.CreatTopicBean;
import com.landalix.mobile.module.home.club.bean.HotTopicBean;
import com.landalix.mobile.module.home.club.bean.MyTopic;
import com.landalix.mobile.module.home.club.bean.SearchTopicBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ActivityTopicPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.CreatTopicPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.HotTopicPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IActivityTopicContract;
import com.landalix.mobile.module.home.club.mvp.presenter.ICreatTopicContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IHotTopicContract;
import com.landalix.mobile.module.home.club.mvp.presenter.ITopicBySearchValueContract;
import com.landalix.mobile.module.home.club.mvp.presenter.TopicBySearchValuePresenter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each presenter created here is given this activity as its view and answers through the matching
 * successX or failureX method with a JSON response string.
 */
public class TopicOfConversationActivity extends MyBaseActivity implements IActivityTopicContract.IActivityTopicView, IHotTopicContract.IHotTopicView, ITopicBySearchValueContract.ITopicBySearchValueView, ICreatTopicContract.ICreatTopicView {
    RelativeLayout relBg;
    TextView tvTitle;
    TextView ivTop3;
    RecyclerView mRecyFollow;
    SmartRefreshLayout mRefreshFollow;
    private EditText editTopic;
    /**
     * Bound by TopicOfConversationActivity_ViewBinding; the other view fields are looked up in
     * initView instead.
     */
    @BindView(R.id.l_noView)
    LinearLayout lNoView;

    private List<AllTopicBean> activityTopicList;
    private ActivityTopicAdapter1 activityTopicAdapter1;
    private List<HotTopicBean.DataBean.ListBean> hotTopicList;
    private HotTopicAdapter1 hotTopicAdapter1;
    /**
     * Compared with 0 in the list callbacks to choose replacing over appending, and sent as the
     * pager value of the hot-topic request.
     */
    private int page;
    /**
     * Set to 10 on the first load and on pull-to-refresh, and raised by 10 on each load-more, so
     * two load-mores take it 10 → 20 → 30.
     */
    private int pageSize = 10;
    private TextView tv_cancel;
    /**
     * Latest search results, set by successTopicBySearchValue and read by the result click
     * listener, so a clicked position indexes this list.
     */
    private List<SearchTopicBean.DataBean> data;
    private RecyclerView rcl_list;
    private TextView tv_name;
    private TopicBySearchValueAdapter topicBySearchValueAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_of_conversation);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        initView();
    }

    private void initView() {
        relBg = findViewById(R.id.rel_bg);
        tvTitle = findViewById(R.id.tv_title);
        ivTop3 = findViewById(R.id.iv_top3);
        mRecyFollow = findViewById(R.id.rcl_list_follow);
        mRefreshFollow = findViewById(R.id.refresh_follow);
        editTopic = findViewById(R.id.edit_topic);
        tv_cancel = findViewById(R.id.tv_cancel);
        rcl_list = findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        tv_name = findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name);
        relBg.setBackgroundColor(Color.WHITE);
        tvTitle.setText("话题");
        findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Cancel leaves search mode: it hides the results and itself and shows the main list
        // again. Clearing the text also runs onTextChanged with empty input, which hides the
        // create row.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rcl_list.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                editTopic.setText("");
                mRefreshFollow.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the box enters search mode by hiding the main list and showing cancel.
        findViewById(R.id.edit_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRefreshFollow.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(editTopic);
            }
        });


        editTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every text change sends a search with the trimmed text and rebuilds the result
                // adapter around the current data list. The response fills it later through
                // successTopicBySearchValue.
                requestTopicBySearchValueData(charSequence.toString());
                rcl_list.setLayoutManager(new LinearLayoutManager(TopicOfConversationActivity.this));
                topicBySearchValueAdapter = new TopicBySearchValueAdapter(data);
                rcl_list.setAdapter(topicBySearchValueAdapter);
                topicBySearchValueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Sticky posting lets a subscriber that registers after this activity
                        // closes still receive the picked topic's name and id.
                        EventBus.getDefault().postSticky(new MyTopic(data.get(position).getName(), data.get(position).getId()));
                        finish();
                    }
                });
                // Non-empty text shows a create row in the form #text#, so typing abc shows #abc#;
                // empty text hides both that row and the result list.
                if (!StringUtils.isEmpty(charSequence.toString()) && charSequence.toString().length() != 0) {
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText("#" + charSequence.toString() + "#");
                    rcl_list.setVisibility(View.VISIBLE);
                    // Old results are emptied while the new search is pending; the adapter built
                    // just above was handed this same list.
                    if (data != null && data.size() != 0) {
                        data.clear();

                    } else {
                        tv_name.setText("#" + charSequence.toString() + "#");
                    }
                    // Tapping the row asks the server to create a topic named after the typed
                    // text, and successCreatTopic handles the reply.
                    tv_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestCreatTopicData(charSequence.toString());

                        }
                    });
                } else {
                    tv_name.setVisibility(View.GONE);
                    rcl_list.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editTopic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (textView.getId()) {
                    case R.id.edit_topic:
                        // On the keyboard's send action, the keyboard is hidden if shown and the
                        // text is cleared, which resets the search rows through onTextChanged.
                        // Returning false leaves the event to default handling.
                        if (i == EditorInfo.IME_ACTION_SEND) {
                            if (KeyboardUtils.isSoftInputVisible(TopicOfConversationActivity.this.mActivity)) {
                                KeyboardUtils.hideSoftInput(textView);
                            }
                            editTopic.setText("");
                        }
                        break;
                    default:
                        Logger.d("还好");
                        break;
                }
                return false;
            }
        });
        requestHeadTopicData();

        // The success callbacks write into hotTopicAdapter1 and activityTopicAdapter1, which
        // refreshViewTopic creates.
        refreshViewTopic();
        smartRefreshViewTopic();
        getTopicData(1);
    }

    private void requestActivityTopicData() {
        // The request carries an empty parameter map, so neither page nor pageSize reaches it.
        ActivityTopicPresenter activityTopicPresenter = new ActivityTopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        activityTopicPresenter.activityTopicList(params);
    }

    private void requestTopicBySearchValueData(String s) {
        TopicBySearchValuePresenter topicBySearchValuePresenter = new TopicBySearchValuePresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // The value is trimmed, so "abc " and "abc" send the same query.
        params.put("searchValue", s.toString().trim());
        topicBySearchValuePresenter.topicBySearchValueList(params);
    }

    private void requestCreatTopicData(String s) {
        CreatTopicPresenter creatTopicPresenter = new CreatTopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", s.toString().trim());
        creatTopicPresenter.creatTopicList(params);
    }

    /**
     * Type 1 is the first load, 2 a pull-to-refresh and 3 a load-more. All three send the same
     * activity-topic request and differ only in how pageSize changes; other values do nothing.
     */
    private void getTopicData(int type) {
        switch (type) {
            case 1:
                pageSize = 10;
                requestActivityTopicData();
                break;
            case 2:
                pageSize = 10;
                requestActivityTopicData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestActivityTopicData();
                break;
            default:
                break;
        }
    }

    private void requestHeadTopicData() {
        HotTopicPresenter hotTopicPresenter = new HotTopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // With page at 0 this sends pager "0", together with a fixed page size of 20.
        params.put("pager", "" + page);
        params.put("pageSize", "" + 20);
        hotTopicPresenter.hotTopicList(params);
    }

    private void smartRefreshViewTopic() {
        // 刷新
        mRefreshFollow.setEnableRefresh(true);
        // 加载
        mRefreshFollow.setEnableLoadMore(true);
        mRefreshFollow.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshFollow.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Each gesture reloads and closes its indicator after 500 ms, without waiting for the
        // response.
        mRefreshFollow.setOnRefreshListener(refreshLayout -> {
            getTopicData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefreshFollow.setOnLoadMoreListener(refreshlayout -> {
            getTopicData(3);
            refreshlayout.finishLoadMore(500);
        });
    }

    private void refreshViewTopic() {
        View notDataView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((SimpleItemAnimator) mRecyFollow.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyFollow.setLayoutManager(layoutManager);
        // Up to 10 recycled views of view type 0 are kept for reuse.
        mRecyFollow.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //在RecyclerView滑动的时候
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获得第一个可见Item的位置
                int FirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();
                // The hot-topic header takes the adapter's first position. The back-to-top button
                // therefore appears only when the first visible position is beyond 1: hidden at 1,
                // shown at 2.
                if (FirstVisibleItem <= 1) {
                    ivTop3.setVisibility(View.GONE);
                } else {
                    ivTop3.setVisibility(View.VISIBLE);
                }
            }
        });
        // The hot-topic strip sits inside this adapter's header view, so it scrolls vertically
        // together with the activity topics.
        activityTopicAdapter1 = new ActivityTopicAdapter1(activityTopicList);
        View mHeaderTopic = LayoutInflater.from(this).inflate(R.layout.layout_head_topic, null);
        activityTopicAdapter1.setHeaderView(mHeaderTopic);
        mRecyFollow.setAdapter(activityTopicAdapter1);
        RecyclerView mTopicRecy = mHeaderTopic.findViewById(R.id.mTopicRecy);
        RelativeLayout rlIndicator = mHeaderTopic.findViewById(R.id.rl_indicator);
        View mainLine = mHeaderTopic.findViewById(R.id.main_line);
        // Hot topics are laid out in three horizontal rows that scroll sideways.
        mTopicRecy.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        hotTopicAdapter1 = new HotTopicAdapter1(hotTopicList);
        mTopicRecy.setAdapter(hotTopicAdapter1);
        activityTopicAdapter1.setEmptyView(notDataView);
        ivTop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls back to position 0, the header.
                mRecyFollow.smoothScrollToPosition(0);
            }
        });
        mTopicRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeHorizontalScrollRange = 0;
                int tempcComputeHorizontalScrollRange = mTopicRecy.computeHorizontalScrollRange();
                if (tempcComputeHorizontalScrollRange > computeHorizontalScrollRange) {
                    computeHorizontalScrollRange = tempcComputeHorizontalScrollRange;
                }
                int computeHorizontalScrollOffset = mTopicRecy.computeHorizontalScrollOffset();
                int computeHorizontalScrollExtent = mTopicRecy.computeHorizontalScrollExtent();
                // The indicator follows the strip's scroll fraction. With range 1000, extent 400
                // and offset 300, scale is 300 / 600 = 0.5; when the range is not above the
                // extent, scale is 0, which avoids dividing by zero. With rl_indicator 100 px wide
                // and main_line 40 px wide, the line then moves 60 × 0.5 = 30 px.
                float scale = computeHorizontalScrollRange > computeHorizontalScrollExtent ? (float) (computeHorizontalScrollOffset * 1.0 / (computeHorizontalScrollRange - computeHorizontalScrollExtent)) : 0f;
                //指示器移动距离 = 总距离 *（ 当前位移 / 总位移）
                float transMaxRange = rlIndicator.getWidth() - mainLine.getWidth();
                //重置滑块位置
                mainLine.setTranslationX(transMaxRange * scale);

            }
        });


    }

    @Override
    public void successActivityTopic(String s) {
        // Parsed with fastjson as a bare JSON array of AllTopicBean; a null or empty result
        // changes nothing on screen.
        activityTopicList = JSON.parseArray(s, AllTopicBean.class);
        if (activityTopicList != null && activityTopicList.size() != 0) {
            // page 0 replaces the items; any other value appends them.
            if (page == 0) {
                activityTopicAdapter1.setNewData(activityTopicList);
                activityTopicAdapter1.notifyDataSetChanged();
            } else {
                activityTopicAdapter1.addData(activityTopicList);
                activityTopicAdapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed load is ignored, and the list keeps what it already showed.
     */
    @Override
    public void failureActivityTopic(String string) {

    }

    @Override
    public void successHotTopic(String s) {

        Gson gs = new Gson();
        HotTopicBean hotTopicBean = gs.fromJson(s, HotTopicBean.class);
        // Only code "1" is handled. An empty list returns early, so the header keeps its earlier
        // hot topics.
        if (hotTopicBean.getCode().equals("1")) {
            if (hotTopicBean.getData().getList() == null || hotTopicBean.getData().getList().size() == 0) {
                return;
            }
            hotTopicList = hotTopicBean.getData().getList();
            if (page == 0) {
                hotTopicAdapter1.setNewData(hotTopicList);
                hotTopicAdapter1.notifyDataSetChanged();
            } else {
                hotTopicAdapter1.addData(hotTopicList);
                hotTopicAdapter1.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void failureHotTopic(String string) {

    }

    @Override
    public void successTopicBySearchValue(String s) {
        Gson gs = new Gson();
        SearchTopicBean searchTopicBean = gs.fromJson(s, SearchTopicBean.class);
        // Only code "1" is handled, and no results returns before data is replaced.
        if (searchTopicBean.getCode().equals("1")) {
            if (searchTopicBean.getData() == null || searchTopicBean.getData().size() == 0) {
                return;
            }
            data = searchTopicBean.getData();
            for (int i = 0; i < data.size(); i++) {
                // An exact match means the topic already exists, so the create option is hidden.
                // The match is against the trimmed text, so "abc " matches "abc".
                if (data.get(i).getName().equals(editTopic.getText().toString().trim())) {
                    tv_name.setVisibility(View.GONE);
                }

            }
            // Same rule as the other lists: page 0 replaces and any other page appends.
            if (page == 0) {
                topicBySearchValueAdapter.setNewData(data);
                topicBySearchValueAdapter.notifyDataSetChanged();
            } else {
                topicBySearchValueAdapter.addData(data);
                topicBySearchValueAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void failureTopicBySearchValue(String string) {

    }

    @Override
    public void successCreatTopic(String s) {
        Gson gs = new Gson();
        CreatTopicBean creatTopicBean = gs.fromJson(s, CreatTopicBean.class);
        // Code "1" means the topic was created. Its returned name and id are posted the same way
        // as a picked search result, and the picker closes; any other code only shows a toast.
        if (creatTopicBean.getCode().equals("1")) {
            EventBus.getDefault().postSticky(new MyTopic(creatTopicBean.getData().getName(), creatTopicBean.getData().getId()));
            finish();
        } else {
            ToastUtils.s(this, "已有该话题");
        }
    }

    @Override
    public void failureCreatTopic(String string) {

    }
}
