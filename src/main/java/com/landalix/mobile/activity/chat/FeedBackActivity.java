/*
 * Shows the feedback talk with support in a list, oldest at the top, and sends text or picture
 * messages. onCreate builds the row adapter and loads page 0. A pull-down asks requestList for the
 * page held in mPage: page 0 replaces the list and older pages are put in front. send posts a
 * message and, when the server answers code "1", reloads page 0. onActivityResult first uploads a
 * picked picture, then sends its returned address. Every request is built by post, which adds the
 * stored session key as an authToken header.
 */
package com.landalix.mobile.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.GetFollowClubPostApiParameter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FeedBackItem;
import com.landalix.mobile.net.parameter.SendFeedBacktApiParameter;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.response.GetFeedBackListResponse;
import com.landalix.mobile.net.response.UpLoadFileResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.NoEmojiEditText;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The talk with support: the user's messages and support's, the newest at the bottom; a pull
 * down brings the older ones. A text goes as messageType "1", a picture (camera or gallery,
 * uploaded first) as "2" with its address as the text.
 */
public class FeedBackActivity extends MyBaseActivity {

    /**
     * Items asked for per page; it goes with the page number as the second request parameter.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Shared by the camera and the gallery picker, so onActivityResult handles both the same way;
     * results with any other code are ignored.
     */
    private static final int REQUEST_PICTURE = 2001;

    ImageView mFeedBackBackImage;
    ImageView mFeedBackRightImage;
    RelativeLayout mFeedBackCommonTitle;
    NoEmojiEditText mFeedBackInputEdit;
    ImageView mFeedBackAddImage;
    TextView mFeedBackSendBtn;
    ImageView mFeedBackCameraImage;
    ImageView mFeedBackPhotoImage;
    LinearLayout mFeedBackImageLp;
    RelativeLayout mFeedBackBottomLp;
    LinearLayout mFeedBackOperaLp;
    RecyclerView mFeedBackChatList;
    RelativeLayout mFeedBackRoot;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Its data is the talk in display order: page 0 replaces it, and older pages are inserted at
     * index 0.
     */
    private BaseQuickAdapter<FeedBackItem, BaseViewHolder> mAdapter;
    /** The next older page to ask for. */
    private int mPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        mAdapter = new BaseQuickAdapter<FeedBackItem, BaseViewHolder>(R.layout.list_item_feed_back) {
            @Override
            protected void convert(BaseViewHolder helper, FeedBackItem item) {
                // Any fromSupport value other than 1 counts as the user's own message, so it gets
                // the "me" label and an end-aligned bubble.
                boolean mine = item.fromSupport != 1;
                // A picture message keeps its address in contentText, so its text is hidden and
                // the image is loaded from IMAGE_LOAD_HEADER plus that address.
                boolean picture = "2".equals(item.messageType);
                helper.setText(R.id.tv_time, item.createDate);
                helper.setText(R.id.tv_nickname, mine ? getString(R.string.messages_feedback_me) : item.nickname);
                TextView text = helper.getView(R.id.tv_content);
                text.setText(picture ? "" : item.contentText);
                // Visibility is set both ways on every bind because rows are reused; without this
                // a recycled row could show a stale text or picture.
                text.setVisibility(picture ? View.GONE : View.VISIBLE);
                ImageView image = helper.getView(R.id.iv_picture);
                image.setVisibility(picture ? View.VISIBLE : View.GONE);
                if (picture) {
                    Glide.with(FeedBackActivity.this).load(Constants.IMAGE_LOAD_HEADER + item.contentText).into(image);
                }
                ((LinearLayout) helper.getView(R.id.ll_bubble)).setGravity(mine ? Gravity.END : Gravity.START);
            }
        };
        mFeedBackChatList.setLayoutManager(new LinearLayoutManager(this));
        mFeedBackChatList.setAdapter(mAdapter);
        // Older messages come from the top through pull-down refresh, so the bottom load-more is
        // switched off.
        mRefreshLayout.setEnableLoadMore(false);
        // The refresh asks for mPage, the next older page, not page 0.
        mRefreshLayout.setOnRefreshListener(layout -> requestList(mPage));
        requestList(0);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        // Branches on the clicked view's id; ids not listed here do nothing.
        if (id == R.id.m_feed_back_back_image) {
            finish();
        } else if (id == R.id.m_feed_back_add_image) {
            // The add button toggles the camera/gallery panel open and shut.
            mFeedBackOperaLp.setVisibility(mFeedBackOperaLp.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.m_feed_back_send_btn) {
            String text = mFeedBackInputEdit.getText().toString().trim();
            // The text is trimmed first, so whitespace alone counts as empty and only raises a
            // toast.
            if (text.isEmpty()) {
                CommonToast.getInstance(getString(R.string.messages_feedback_empty)).show();
            } else {
                send(text, "1");
            }
        } else if (id == R.id.m_feed_back_camera_image) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(REQUEST_PICTURE);
        } else if (id == R.id.m_feed_back_photo_image) {
            // The gallery allows one picture; onActivityResult would upload only the first anyway.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(REQUEST_PICTURE);
        } else if (id == R.id.m_feed_back_root) {
            // A tap on the background closes the picture panel and the soft keyboard.
            mFeedBackOperaLp.setVisibility(View.GONE);
            hideKeyboard();
        }
    }

    /**
     * Builds a POST to URL_HEAD plus path with the given multipart body. The authToken header is
     * added only when a non-empty session key is stored, so a logged-out request goes without it.
     */
    private static StringRequest post(String path, MultipartBody body) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + path);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(body);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            request.addHeader("authToken", sessionKey);
        }
        return request;
    }

    /** Page 0 (the newest) replaces the talk and shows its end; an older page goes on top. */
    private void requestList(final int page) {
        // The page number and PAGE_SIZE are sent as strings, for example "0" and "20".
        ApiParameter parameter = new GetFollowClubPostApiParameter(page + "", PAGE_SIZE + "");
        StringRequest request = post("/api/feedback/getFeedbackList", parameter.getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // The refresh indicator is stopped on success and on failure, so the pull spinner
                // does not stay on.
                mRefreshLayout.finishRefresh();
                GetFeedBackListResponse listResponse = new GetFeedBackListResponse(data);
                // With no list info or no list, the server message is shown and both the talk and
                // mPage stay as they were.
                if (listResponse.feedBackListInfo == null || listResponse.feedBackListInfo.list == null) {
                    CommonToast.getInstance(listResponse.mMsg).show();
                    return;
                }
                List<FeedBackItem> items = Arrays.asList(listResponse.feedBackListInfo.list);
                if (page == 0) {
                    // A growable copy is used because Arrays.asList gives a fixed-size list, and
                    // older pages are later inserted into the adapter's data.
                    mAdapter.setNewData(new ArrayList<>(items));
                    // Jumps to the newest message. Math.max keeps the position at 0 for an empty
                    // page, where size 0 minus 1 would be -1.
                    mFeedBackChatList.scrollToPosition(Math.max(0, items.size() - 1));
                } else {
                    // Older items go in front so the talk stays oldest first; the whole list is
                    // then rebound.
                    mAdapter.getData().addAll(0, items);
                    mAdapter.notifyDataSetChanged();
                }
                // A page with items moves mPage past it (page 0 with 20 items makes mPage 1). An
                // empty page leaves mPage unchanged, so the next pull asks for the same page. A
                // reload of page 0 after a send sets mPage back to 1.
                mPage = items.isEmpty() ? page : page + 1;
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                mRefreshLayout.finishRefresh();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Posts one message with its type ("1" for text, "2" for a picture address).
     */
    private void send(String contentText, String messageType) {
        StringRequest request = post("/api/feedback/addFeedback",
                new SendFeedBacktApiParameter(contentText, messageType).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                // Any code other than "1" only shows the server message, so the typed text is kept
                // for another try.
                if (!Utils.isStringEquals(reply.mCode, "1")) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                // Only a text send clears the input, so sending a picture leaves any typed text in
                // place.
                if ("1".equals(messageType)) {
                    mFeedBackInputEdit.setText("");
                }
                // Reloads the newest page so the sent message shows as the server stored it.
                requestList(0);
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** The picture taken or picked is uploaded, then sent. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and cancelled pickers are ignored.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        // An empty pick does nothing and leaves the panel open.
        if (picked.isEmpty()) {
            return;
        }
        mFeedBackOperaLp.setVisibility(View.GONE);
        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        // Only the first picked file is uploaded, as form field "file" with type image/jpeg.
        body.addPart(new FilePart("file", new File(picked.get(0).getPath()), "image/jpeg"));
        StringRequest request = post("/api/files/upload", body);
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                UpLoadFileResponse upload = new UpLoadFileResponse(data);
                // On code "1" the returned url is sent as a picture message (type "2"); otherwise
                // the server message is shown.
                if (Utils.isStringEquals(upload.mCode, "1")) {
                    send(upload.url, "2");
                } else {
                    CommonToast.getInstance(upload.mMsg).show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void hideKeyboard() {
        // Uses the input's window token; if the service is missing, nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mFeedBackInputEdit.getWindowToken(), 0);
        }
    }
}
