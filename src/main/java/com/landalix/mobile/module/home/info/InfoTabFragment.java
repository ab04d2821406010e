package com.landalix.mobile.module.home.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.landalix.mobile.R;
import com.landalix.mobile.activity.chat.SystemMessageListActivity;
import com.landalix.mobile.activity.chat.UserMessageListActivity;
import com.landalix.mobile.adapter.UserNoticesAdapter;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.comment_detail.CommentDetailActivity;
import com.landalix.mobile.module.forum_detail.daily_detail.DailyDetailActivity;
import com.landalix.mobile.module.forum_detail.food_detail.FoodDetailActivity;
import com.landalix.mobile.module.forum_detail.note_detail.NoteDetailActivity;
import com.landalix.mobile.module.forum_detail.stuff_detail.StuffDetailActivity;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.club.activity.FeedbackMessageActivity;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.NoticeItem;
import com.landalix.mobile.net.parameter.GetNoticeCountApiParameter;
import com.landalix.mobile.net.parameter.GetNoticeListApiParameter;
import com.landalix.mobile.net.response.NoticeCountResponse;
import com.landalix.mobile.net.response.NoticeListResponse;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;

public class InfoTabFragment extends LazyLoadBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    TextView noticeText;
    TextView tvXiaoXi;
    TextView tvJinGao;
    TextView tvZhongJiang;
    TitleBarView m_js_common_title;
    SmartRefreshLayout mRefreshLayout;
    XListView mUserMessageList;
    LinearLayout mUserMessageNullLp;

    private String type;

    private final ArrayList<NoticeItem> mlist = new ArrayList<>();
    private UserNoticesAdapter mAdapter;

    private String mType;
    private int mPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "type" argument is required here, so the fragment must be created through
        // getFragment or with an equivalent Bundle.
        type = getArguments().getString("type");
    }

    /**
     * The views are found and the first page asked for in onResume, which follows every
     * createView; asking here as well made the first page arrive twice.
     */
    @Override
    public void createView() {
        super.createView();
        ButterKnife.bind(getActivity());
    }

    /**
     * Only the three exact labels select a view set. A null or unknown type leaves the fragment
     * without listeners or requests.
     */
    public void initEveryOne() {
        if (type == null)
            return;
        if (type.equals("喜欢和评论")) {
            initViewLike();
        } else if (type.equals("新粉丝")) {
            initViewFans();
        } else if (type.equals("系统")) {
            initViewSystem();
        }
    }

    private void initViewSystem() {
        tvXiaoXi = mRootView.findViewById(R.id.tv_xiaoxi_count);
        tvJinGao = mRootView.findViewById(R.id.tv_jingao_count);
        tvZhongJiang = mRootView.findViewById(R.id.tv_zhongjiang_count);

        // The feedback entry is shown, and made clickable, only when the logged-in user's uuid
        // equals this fixed value. For everyone else it keeps its layout visibility.
        if (UserInfoData.getInstance().getUserInfoItem().uuid.equals("30F70097899D4038B0438FA4A1891B65")) {
            mRootView.findViewById(R.id.rel_tucao).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.rel_tucao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FeedbackMessageActivity.class);
                    startActivity(intent);
                }
            });
        }

        mRootView.findViewById(R.id.rel_xiaoxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.onEventInfo("message", "message_system_click");
                getActivity().startActivity(new Intent(getActivity(), SystemMessageListActivity.class));
            }
        });
        mRootView.findViewById(R.id.rel_jinggao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.onEventInfo("message", "message_warning_click");
                // The warning and winning entries send logged-out users to login first. The
                // system-message entry opens without that check.
                if (!LoginStateManager.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Entries "12" and "14" open the same list activity, which is told apart only by
                // the "activity_type" extra.
                getActivity().startActivity(new Intent(getActivity(), UserMessageListActivity.class).putExtra("activity_type", "12"));
            }
        });

        mRootView.findViewById(R.id.rel_zhongjiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.onEventInfo("message", "message_warning_click");
                if (!LoginStateManager.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), UserMessageListActivity.class).putExtra("activity_type", "14"));
            }
        });

        requestNoticeCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the views and asks for the first page again, which replaces the list.
        if (type == null)
            return;
        mPage = 0;
        if (type.equals("喜欢和评论")) {
            initViewLike();
        } else if (type.equals("新粉丝")) {
            initViewFans();
        } else if (type.equals("系统")) {
            initViewSystem();
        }

    }

    private void initViewLike() {
        // mType must be set before initView, which reads it. "6" selects the like/comment notices
        // and "4" the new-follower notices.
        mType = "6";
        initView();
        requestList();
    }

    private void initViewFans() {
        mType = "4";
        initView();
        requestList();
    }

    private void requestList() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/userNotice/queryUserNoticeList");
        postRequest.setMethod(HttpMethods.Post);

        int PAGE_SIZE = 20;

        // Page and size are sent as strings. Pages are counted from 0, with 20 rows each.
        postRequest.setHttpBody(new GetNoticeListApiParameter(mPage + "", PAGE_SIZE + "",
                mType).getRequestBody());

        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        // The authToken header is added only when a session key is stored. Without one the request
        // goes out with no token.
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String result, Response<String> response) {
                super.onSuccess(result, response);
                // Both indicators are stopped, because the same request serves pull-to-refresh and
                // load-more and the caller does not say which one started it.
                finishRefreshAndLoadMore();

                NoticeListResponse listResponse = new NoticeListResponse(result);

                // A code of "1" with a null list falls through to the toast branch, the same as an
                // error code. A non-empty page replaces the list only when mPage is 0, and
                // otherwise appends. mPage then advances, so 20 rows on page 0 lead the next
                // request to ask for page "1".
                if (Utils.isStringEquals(listResponse.mCode, "1") && listResponse.noticeListInfo.list != null) {
                    // An empty page leaves mlist, mPage and the empty-state views unchanged, so
                    // repeated load-more calls keep asking for the same page.
                    if (listResponse.noticeListInfo.list.length > 0) {
                        if (mPage == 0) {
                            mlist.clear();
                        }
                        mlist.addAll(Arrays.asList(listResponse.noticeListInfo.list));
                        mAdapter.notifyDataSetChanged();
                        mPage++;
                        updateView();
                    }
                } else {
                    CommonToast.getInstance(listResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // On failure the page counter and list stay as they were, so the next refresh or
                // load-more retries the same page.
                super.onFailure(e, response);
                finishRefreshAndLoadMore();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void initView() {
        m_js_common_title = mRootView.findViewById(R.id.m_user_message_list_common_title);
        noticeText = mRootView.findViewById(R.id.tv_notice);

        mRefreshLayout = mRootView.findViewById(R.id.smartRefreshLayout);
        mUserMessageList = mRootView.findViewById(R.id.m_user_message_list);
        mUserMessageNullLp = mRootView.findViewById(R.id.m_user_message_null_lp);

        m_js_common_title.setVisibility(View.GONE);
        // This shows the list early only when rows are already held, which happens on a resume.
        // Otherwise updateView sets visibility once a page arrives.
        if (mType.equals("4") && mlist.size() > 0) {
            mUserMessageNullLp.setVisibility(View.GONE);
            mUserMessageList.setVisibility(View.VISIBLE);
            noticeText.setText("暂无消息");
        } else if (mType.equals("6") && mlist.size() > 0) {
            mUserMessageNullLp.setVisibility(View.GONE);
            mUserMessageList.setVisibility(View.VISIBLE);
            noticeText.setText("暂无新粉丝");
        }
        // A new adapter is built on every initView call, but it wraps the same mlist, so rows
        // loaded earlier stay visible across resumes.
        mAdapter = new UserNoticesAdapter(getActivity(), mlist);
        mUserMessageList.setAdapter(mAdapter);

        // XListView's own pull gestures are turned off, so refresh and load-more come only from
        // the surrounding SmartRefreshLayout.
        mUserMessageList.setPullLoadEnable(false);
        mUserMessageList.setPullRefreshEnable(false);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mUserMessageList.setOnItemClickListener(((parent, view, position, id) -> {
            // Rows reporting id -1 are ignored. Otherwise the row id, not the position, is used as
            // the adapter index.
            if (id == -1) {
                return;
            }
            int index = (int) id;

            NoticeItem item = mAdapter.getItem(index);

            if (Utils.isStringEquals(mType, "4")) {
                // Tapping a notice that came from the current user does nothing, so the user never
                // opens their own profile page.
                if (Utils.isStringEquals(item.fromUserUuid, UserInfoData.getInstance().getUserInfoItem().uuid)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OthersActivity.class);
                intent.putExtra("other_user_id", item.fromUserUuid);
                intent.putExtra("bizType", item.bizType);
                startActivity(intent);
            } else if (Utils.isStringEquals(mType, "6")) {
                // Notice types 1 and 5 both open the comment detail with the post and comment ids.
                // Types 2 and 9 route by bizType. Any other noticeType, or an unlisted bizType,
                // does nothing.
                if (item.noticeType == 1) {
                    Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
                    intent.putExtra("news_id", item.bizUuid);
                    intent.putExtra("comment_id", item.currentBizUuid);
                    intent.putExtra("activity_type", "UserMessageListActivity");

                    //帖子类型
                    intent.putExtra("renderType", item.renderType);
                    intent.putExtra("bizType", item.bizType);
                    startActivity(intent);
                } else if (item.noticeType == 2 || item.noticeType == 9) {
                    if (item.bizType == 1) {
                        Intent intent = new Intent(getActivity(), StuffDetailActivity.class);
                        intent.putExtra("news_id", item.bizUuid);
                        intent.putExtra("bizType", item.bizType);
                        startActivity(intent);
                    } else if (item.bizType == 3) {
                        Intent intent = new Intent(getActivity(), DailyDetailActivity.class);
                        intent.putExtra("news_id", item.bizUuid);
                        intent.putExtra("bizType", item.bizType);
                        startActivity(intent);
                    } else if (item.bizType == 0 || item.bizType == 4) {
                        Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
                        intent.putExtra("news_id", item.bizUuid);
                        intent.putExtra("bizType", item.bizType);
                        startActivity(intent);
                    } else if (item.bizType == 5 || item.bizType == 8 || item.bizType == 13) {
                        Intent intent = new Intent(getActivity(), NoteDetailActivity.class);
                        intent.putExtra("news_id", item.bizUuid);
                        intent.putExtra("bizType", item.bizType);
                        startActivity(intent);
                    } else if (item.bizType == 7 || item.bizType == 6 || item.bizType == 12) {
                        Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                        intent.putExtra("news_id", item.bizUuid);
                        intent.putExtra("bizType", item.bizType);
                        startActivity(intent);
                    }
                } else if (item.noticeType == 5) {
                    Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
                    intent.putExtra("news_id", item.bizUuid);
                    intent.putExtra("comment_id", item.currentBizUuid);
                    intent.putExtra("activity_type", "UserMessageListActivity");
                    intent.putExtra("renderType", item.renderType);
                    intent.putExtra("bizType", item.bizType);
                    startActivity(intent);
                }
            }
        }));
    }


    private void updateView() {
        if (mlist.size() > 0) {
            mUserMessageNullLp.setVisibility(View.GONE);
            mUserMessageList.setVisibility(View.VISIBLE);
        } else {
            mUserMessageNullLp.setVisibility(View.VISIBLE);
            mUserMessageList.setVisibility(View.GONE);
        }
    }

    private void requestNoticeCount() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/userNotice/queryNoticeCount");

        postRequest.setMethod(HttpMethods.Post);

        postRequest.setHttpBody(new GetNoticeCountApiParameter().getRequestBody());

        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String result, Response<String> response) {
                super.onSuccess(result, response);

                NoticeCountResponse countResponse = new NoticeCountResponse(result);

                if (Utils.isStringEquals(countResponse.mCode, "1")) {

                    // A badge shows a positive count; a zero count hides it.
                    if (countResponse.countItem.systemMessageCount > 0) {
                        tvXiaoXi.setVisibility(View.VISIBLE);
                        tvXiaoXi.setText(countResponse.countItem.systemMessageCount + "");
                    } else {
                        tvXiaoXi.setVisibility(View.GONE);
                    }
                    if (countResponse.countItem.winningCount > 0) {
                        tvZhongJiang.setVisibility(View.VISIBLE);
                        tvZhongJiang.setText(countResponse.countItem.winningCount + "");
                    } else {
                        tvZhongJiang.setVisibility(View.GONE);
                    }
                    if (countResponse.countItem.warningCount > 0) {
                        tvJinGao.setVisibility(View.VISIBLE);
                        tvJinGao.setText(countResponse.countItem.warningCount + "");
                    } else {
                        tvJinGao.setVisibility(View.GONE);
                    }
                } else {
                    CommonToast.getInstance(countResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 0 makes the next successful, non-empty response clear mlist instead of
        // appending to it.
        mPage = 0;
        requestList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more keeps the current mPage, which already points past the last page that returned
        // rows.
        requestList();
    }

    private void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutResId() {
        int layoutRes = 0;
        // Both list labels share one layout, and "系统" uses the tab layout. Any other type yields
        // 0.
        if (type.equals("喜欢和评论")) {
            layoutRes = R.layout.activity_user_message_list;
        } else if (type.equals("新粉丝")) {
            layoutRes = R.layout.activity_user_message_list;
        } else if (type.equals("系统")) {
            layoutRes = R.layout.fragment_xitong_tab;
        }
        return layoutRes;
    }

    /**
     * The name becomes the "type" argument and must match one of the labels compared in
     * initEveryOne and getLayoutResId exactly.
     */
    public static InfoTabFragment getFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        InfoTabFragment fragment = new InfoTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
