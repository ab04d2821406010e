/*
 * Sets up and fills the help list. initData attaches a new HelpAdapter to the view's list and then
 * requests the questions. On code "1", the reply's data array is parsed into HelpItem objects and
 * handed to the adapter. HelpAdapter keeps the open questions as a set of ids, so toggle and
 * convert agree on state, and each open or close is reported to statistics. The reply updates the
 * adapter it captured rather than the view, so it never reads mView.
 */
package com.landalix.mobile.module.settings.help;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.landalix.mobile.R;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsConstant;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Loads the help questions (/api/help/getHelpList) into the list; a tap on a question opens or
 * closes its answer.
 */
public class HelpPresenter implements HelpContract.Presenter {

    private HelpContract.View mView;

    @Inject
    public HelpPresenter(HelpContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        // The click listener and the reply handler both capture this adapter, so they act on the
        // instance that is attached to the list.
        final HelpAdapter adapter = new HelpAdapter();
        adapter.setOnItemClickListener((a, view, position) -> adapter.toggle(position));
        // initData needs an attached view, because it reads the list and the context immediately.
        mView.getListView().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getListView().setAdapter(adapter);

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/help/getHelpList");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter().getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                // Any code other than "1" toasts the server's message and leaves the list empty.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                try {
                    // The text of the data value is parsed by Gson as a list of HelpItem. A reply
                    // without data throws JSONException, which is only reported to statistics, and
                    // the list stays as it was.
                    List<HelpItem> list = GsonUtils.getGsson().fromJson(new JSONObject(s).getString("data"),
                            new TypeToken<List<HelpItem>>() {}.getType());
                    adapter.setNewData(list);
                } catch (JSONException e) {
                    StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    static class HelpAdapter extends BaseQuickAdapter<HelpItem, BaseViewHolder> {

        /**
         * Holds the ids of the open questions. State is keyed by id rather than position, so items
         * with the same id, including several with the default empty id, share one open state.
         */
        private final Set<String> mOpened = new HashSet<>();

        HelpAdapter() {
            super(R.layout.item_help, new ArrayList<>());
        }

        void toggle(int position) {
            String id = getItem(position).id;
            // Set.add returns false when the id is already present, which means the question was
            // open, so the id is removed to close it. For example, the first tap on id "7" adds it
            // and opens the question, and the second tap fails to add, removes it and closes the
            // question.
            boolean open = mOpened.add(id);
            if (!open) {
                mOpened.remove(id);
            }
            StatisticsManager.onEventInfo(StatisticsConstant.MODULE_HELP,
                    open ? StatisticsConstant.OP_HELP_LIST_ITEM_OPEN : StatisticsConstant.OP_HELP_LIST_ITEM_CLOSE);
            // Redraws only this row, so that convert reads the new state.
            notifyItemChanged(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpItem item) {
            // State comes from the set rather than the view holder, so recycled rows show the
            // right state.
            boolean open = mOpened.contains(item.id);
            helper.setText(R.id.m_help_item_question, item.question);
            helper.setText(R.id.m_help_item_answer, item.answer);
            helper.setText(R.id.m_help_item_arrow, open ? "收起" : "展开");
            helper.getView(R.id.m_help_item_answer).setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
