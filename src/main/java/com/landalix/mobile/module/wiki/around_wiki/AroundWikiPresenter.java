/*
 * Builds the neighbourhood wiki screen: a five-column grid of types above a list of places.
 * initData fills the grid, sets up the list and calls choose(""). Each tap on a type calls choose
 * again, which marks that type and posts one request for all of its items. A reply is shown only
 * while the view is attached and its type is still the chosen one, so a late reply cannot
 * overwrite a newer choice. mView is shared with the activity and is null after detachView.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.WikiTypeManager;
import com.landalix.mobile.module.wiki.wiki_position.WikiPositionActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.WikiListItem;
import com.landalix.mobile.net.response.RequestAroundWikiResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The wiki types (全部, then the app config's wiki type dictionary) over the wiki items of the
 * chosen type (/api/wiki/getWikiList); a tap on an item opens its place (WikiPositionActivity,
 * extra "wiki_item").
 */
public class AroundWikiPresenter implements AroundWikiContract.Presenter {

    /**
     * This is null after detachView, and the reply callback checks it before touching the screen.
     */
    private AroundWikiContract.View mView;
    /**
     * mTypes also holds the chosen type id that each reply is checked against.
     */
    private final TypeAdapter mTypes = new TypeAdapter();
    private final WikiAdapter mItems = new WikiAdapter();

    @Inject
    public AroundWikiPresenter(AroundWikiContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        // The all entry goes first, so grid position 0 always asks for every type.
        List<WikiType> types = new ArrayList<>();
        WikiType all = new WikiType();
        all.id = "";
        all.name = mView.getDefaultContext().getString(R.string.around_wiki_all);
        types.add(all);
        String json = WikiTypeManager.getInstance().getJson();
        // With no saved dictionary JSON, only the all entry is shown.
        if (!Utils.isStringEmpty(json)) {
            types.addAll(GsonUtils.getGsson().<List<WikiType>>fromJson(json, new TypeToken<List<WikiType>>() {}.getType()));
        }
        mTypes.setNewData(types);
        // The id is read by position: position 0 is all, and position 2 is the second dictionary
        // type.
        mTypes.setOnItemClickListener((adapter, view, position) -> choose(mTypes.getItem(position).id));
        mView.getTypeGrid().setLayoutManager(new GridLayoutManager(mView.getDefaultContext(), 5));
        mView.getTypeGrid().setAdapter(mTypes);

        // Refresh and load more are off because one request already asks for every item of a type.
        mView.getWikiList().setRefreshEnabled(false);
        mView.getWikiList().setLoadMoreEnabled(false);
        mView.getWikiList().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getWikiList().setAdapter(mItems);
        // This starts on the all entry, which matches the empty default of mChosen.
        choose("");
    }

    /** Shows the items of the type ("" = every type). */
    private void choose(String typeId) {
        // The choice is set before the request so that the reply can tell whether it is still
        // current.
        mTypes.mChosen = typeId;
        // Every type is redrawn, so the old choice loses the primary colour and the new one gains
        // it.
        mTypes.notifyDataSetChanged();
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/wiki/getWikiList");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap params = new ApiParamMap();
                params.put("typeId", new ApiParamMap.ParamData(typeId));
                // Page 0 with Integer.MAX_VALUE (2147483647) as the page size asks for every item
                // in a single page.
                params.put("pager", new ApiParamMap.ParamData("0"));
                params.put("pageSize", new ApiParamMap.ParamData(String.valueOf(Integer.MAX_VALUE)));
                return params;
            }
        }.getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestAroundWikiResponse reply = new RequestAroundWikiResponse(data);
                // Any code other than "1", including the empty code left by unparsable text, shows
                // the server's message and leaves the list as it was.
                if (!Utils.isStringEquals(reply.mCode, "1")) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                // The reply is dropped if the screen is gone or another type was picked meanwhile:
                // after a tap on A and then B, A's late reply is ignored.
                if (mView == null || !typeId.equals(mTypes.mChosen)) {
                    return;
                }
                WikiListItem page = reply.wikiListItem;
                // A missing page or list empties the list. Arrays.asList alone would be
                // fixed-size, so the items are copied into an ArrayList.
                mItems.setNewData(page == null || page.list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(page.list)));
                // A count of 0 makes the activity show its empty view.
                mView.updateView(mItems.getData().size());
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** A type of the wiki type dictionary. */
    static class WikiType {
        String id;
        String name;
    }

    /** The types; the chosen one in the app's colour. */
    static class TypeAdapter extends BaseQuickAdapter<WikiType, BaseViewHolder> {
        /**
         * This starts at the all entry's empty id and is compared by equals with each type's id.
         */
        String mChosen = "";

        TypeAdapter() {
            super(R.layout.item_wiki_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, WikiType item) {
            TextView name = helper.getView(R.id.tv_wiki_type_name);
            name.setText(item.name);
            // Only the type whose id equals mChosen gets colorPrimary, and every other type gets
            // the title colour.
            name.setTextColor(ContextCompat.getColor(mContext, item.id.equals(mChosen) ? R.color.colorPrimary : R.color.widget_title_text));
        }
    }

    /** A place: its cover, name and address; a tap opens it on the map. */
    static class WikiAdapter extends BaseQuickAdapter<WikiListItem.Wiki, BaseViewHolder> {
        WikiAdapter() {
            super(R.layout.item_around_place);
        }

        @Override
        protected void convert(BaseViewHolder helper, WikiListItem.Wiki item) {
            helper.setText(R.id.tv_around_place_title, item.title);
            helper.setText(R.id.tv_around_place_address, item.address);
            // The cover path is appended to Constants.IMAGE_LOAD_HEADER, and the placeholder shows
            // while the image loads.
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.cover_image)
                    .placeholder(R.drawable.ic_default_image_007)
                    .into((ImageView) helper.getView(R.id.iv_around_place_icon));
            // The whole item is passed under "wiki_item", the key WikiPositionPresenter reads with
            // getSerializableExtra.
            helper.itemView.setOnClickListener(v -> mContext.startActivity(
                    new Intent(mContext, WikiPositionActivity.class).putExtra("wiki_item", item)));
        }
    }
}
