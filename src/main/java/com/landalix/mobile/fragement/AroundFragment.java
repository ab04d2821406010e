/*
 * Fills the neighbourhood page from four independent POST requests sent when the page first loads:
 * one for the banners and one each for the first page of services, second-hand items and wiki
 * entries. Every reply goes through the request helper, which adds the stored session key as a
 * header and drops replies that arrive after the fragment has left its activity. Each list reply
 * is turned into cells of the form {image path, title} and passed to one of three grid adapters.
 * Taps on a banner open its link in a web page, and taps on a section header open that section's
 * full list.
 */
package com.landalix.mobile.fragement;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.google.gson.Gson;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.mine.MineWelfareActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.found.market_search.MarketSearchActivity;
import com.landalix.mobile.module.home.bean.BannerBean;
import com.landalix.mobile.module.home.club.mvp.parameter.GetSelectBannerApiParameter;
import com.landalix.mobile.module.live_hood.LiveHoodActivity;
import com.landalix.mobile.module.webview.JsWebViewActivity;
import com.landalix.mobile.module.wiki.around_wiki.AroundWikiActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.bean.LiveHoodListItem;
import com.landalix.mobile.net.bean.WikiListItem;
import com.landalix.mobile.net.response.RequestAroundWikiResponse;
import com.landalix.mobile.net.response.RequestLiveHoodResponse;
import com.landalix.mobile.net.response.RequestStuffListResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.ImageCycleView;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import butterknife.ButterKnife;

/**
 * 周边: the banner, the first live-hood services, second-hand stuff and wiki items of the
 * neighbourhood, and the welfare entry. Each section's header opens its whole list.
 */
public class AroundFragment extends LazyLoadBaseFragment {

    /** The banners' place (showSection) of this page. */
    static final String AROUND_SECTION = "4";
    /** How many items each grid shows. */
    static final int GRID_SIZE = 4;

    /**
     * Bound by ButterKnife in createView; they are null before that call.
     */
    ImageCycleView mMainAroundTopBanner;
    ImageView mMainAroundImageHead;
    TextView mMainAroundLiveHoodText1;
    RelativeLayout mMainAroundLiveHoodLp;
    RecyclerView mMainAroundLiveHoodGrid;
    TextView mMainAroundShopText1;
    RelativeLayout mMainAroundShopLp;
    RecyclerView mMainAroundShopGrid;
    TextView mMainAroundBaikeText1;
    RecyclerView mMainAroundBaikeGrid;
    LinearLayout mMainAroundBaikeLp;
    TextView mMainAroundWelfareText1;
    ImageView mMainAroundWelfareImage;
    LinearLayout mMainAroundWelfareLp;

    /**
     * Each adapter holds cells of the form {image path, title}. It starts empty, and every reply
     * replaces its whole list.
     */
    private final GridAdapter mLiveHoodAdapter = new GridAdapter();
    private final GridAdapter mShopAdapter = new GridAdapter();
    private final GridAdapter mBaikeAdapter = new GridAdapter();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_around;
    }

    @Override
    public void createView() {
        // The views have to be bound before grid() is called, because it uses the RecyclerView
        // fields.
        ButterKnife.bind(this, mRootView);
        grid(mMainAroundLiveHoodGrid, mLiveHoodAdapter);
        grid(mMainAroundShopGrid, mShopAdapter);
        grid(mMainAroundBaikeGrid, mBaikeAdapter);
    }

    private void grid(RecyclerView grid, GridAdapter adapter) {
        // GRID_SIZE is used both for the columns here and for the page size sent by firstPage, so
        // each grid gets a single row of four items.
        grid.setLayoutManager(new GridLayoutManager(getActivity(), GRID_SIZE));
        grid.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // The four requests run in parallel and are not ordered, so each section fills in as soon
        // as its own reply arrives.
        request("/api/banner/getBannerListBySection", new GetSelectBannerApiParameter(AROUND_SECTION), this::showBanners);
        request("/api/liveHood/getLiveHoodList", firstPage(), data -> {
            LiveHoodListItem page = new RequestLiveHoodResponse(data).liveHoodListItem;
            List<String[]> cells = new ArrayList<>();
            // A missing page or list leads to an empty cell list, which clears the grid instead of
            // leaving old items in it.
            if (page != null && page.list != null) {
                for (LiveHoodListItem.LiveHood service : page.list) {
                    cells.add(new String[]{service.icon_img, service.title});
                }
            }
            mLiveHoodAdapter.setNewData(cells);
        });
        request("/api/posting/getStuffList", firstPage(), data -> {
            RequestStuffListResponse reply = new RequestStuffListResponse(data);
            List<String[]> cells = new ArrayList<>();
            if (reply.stuffListItem != null && reply.stuffListItem.list != null) {
                for (FreshNewItem stuff : reply.stuffListItem.list) {
                    // imgs is a comma-separated list, so only its first path is used. For example,
                    // "a.jpg,b.jpg" becomes "a.jpg", and an empty imgs becomes "".
                    cells.add(new String[]{Utils.isStringEmpty(stuff.imgs) ? "" : stuff.imgs.split(",")[0], stuff.title});
                }
            }
            mShopAdapter.setNewData(cells);
        });
        request("/api/wiki/getWikiList", firstPage(), data -> {
            WikiListItem page = new RequestAroundWikiResponse(data).wikiListItem;
            List<String[]> cells = new ArrayList<>();
            if (page != null && page.list != null) {
                for (WikiListItem.Wiki wiki : page.list) {
                    cells.add(new String[]{wiki.cover_image, wiki.title});
                }
            }
            mBaikeAdapter.setNewData(cells);
        });
    }

    private void showBanners(String data) {
        BannerBean banners = new Gson().fromJson(data, BannerBean.class);
        // When the reply has no data, the banner view is left as it was.
        if (banners.getData() == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (BannerBean.DataBean banner : banners.getData()) {
            // Only the first comma-separated path of each banner is used, and it gets
            // IMAGE_LOAD_HEADER in front of it. The images keep the order of getData(), which
            // onImageClick relies on.
            images.add(Constants.IMAGE_LOAD_HEADER + banner.getImg().split(",")[0]);
        }
        mMainAroundTopBanner.setImageResources(images, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageUrl, ImageView imageView) {
                Glide.with(imageView).load(imageUrl).into(imageView);
            }

            @Override
            public void onImageClick(int position, View imageView) {
                // position indexes the same list the images were built from, so it selects the
                // banner that was tapped. Banners with no link do nothing when tapped.
                String link = banners.getData().get(position).getParam();
                if (!Utils.isStringEmpty(link)) {
                    startActivity(new Intent(getActivity(), JsWebViewActivity.class).putExtra("open_url", link));
                }
            }
        });
    }

    /**
     * Opens a section's full list, chosen by the id of the clicked view. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_main_around_live_hood_lp) {
            startActivity(new Intent(getActivity(), LiveHoodActivity.class));
        } else if (id == R.id.m_main_around_shop_lp) {
            startActivity(new Intent(getActivity(), MarketSearchActivity.class));
        } else if (id == R.id.m_main_around_baike_lp) {
            startActivity(new Intent(getActivity(), AroundWikiActivity.class));
        } else if (id == R.id.m_main_around_welfare_lp) {
            startActivity(new Intent(getActivity(), MineWelfareActivity.class));
        }
    }

    /**
     * Asks for page "0" with pageSize "4", which is GRID_SIZE written as text.
     */
    private static ApiParameter firstPage() {
        return new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap params = new ApiParamMap();
                params.put("pager", new ApiParamMap.ParamData("0"));
                params.put("pageSize", new ApiParamMap.ParamData(String.valueOf(GRID_SIZE)));
                return params;
            }
        };
    }

    /**
     * Sends a POST to ApiContant.URL_HEAD followed by path, with the parameter's body as the
     * request body. onReply gets the raw reply text.
     */
    private void request(String path, ApiParameter parameter, Consumer<String> onReply) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + path);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(parameter.getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The authToken header is only added when a session key is stored.
        if (!Utils.isStringEmpty(sessionKey)) {
            request.addHeader("authToken", sessionKey);
        }
        request.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // Replies that come after the fragment is detached are dropped, so they never
                // touch its views or adapters.
                if (isAdded()) {
                    onReply.accept(data);
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** A picture and its name, four to a row. */
    static class GridAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
        GridAdapter() {
            super(R.layout.item_around_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, String[] cell) {
            // cell[1] is the title and cell[0] is the image path, which gets IMAGE_LOAD_HEADER in
            // front of it. The placeholder is shown while the image loads.
            helper.setText(R.id.tv_around_grid_title, cell[1]);
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + cell[0])
                    .placeholder(R.drawable.ic_default_image_007)
                    .into((ImageView) helper.getView(R.id.iv_around_grid_image));
        }
    }
}
