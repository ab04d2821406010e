/*
 * Screen where the user writes a caption for an already uploaded video and publishes it. onCreate
 * reads the local video path, the uploaded url, the product id and the links from the Intent, then
 * shows a frame of the video as a preview through Glide. initView then wires the release button. A
 * click that passes CommitUtils.isFastClick and carries a non-empty caption calls requestVideo.
 * requestVideo posts a ShopMallVideoRelaseApiParameter body asynchronously and closes the screen
 * when the response code is "1".
 */
package com.landalix.mobile.module.home.release.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.utils.CommitUtils;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.response.UserScoredResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

public class ShopMallVideoReleasePostActivity extends MyBaseActivity {

    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.recycler)
    RecyclerView recycler;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_video)
    ImageView ivVideo;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_play)
    ImageView ivPlay;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_del_video)
    ImageView ivDelVideo;
    @BindView(com.shuyu.gsyvideoplayer.lib.R.id.tv_duration)
    TextView tvDuration;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.image_video)
    ImageView imageVideo;
    /**
     * Local file path of the video; it is used only to take the preview frame.
     */
    private String mVideoPath;
    private String filePath;
    private String mContent;
    private int pord_id;
    private String taobaoLink;
    private String couponLink;
    private String destFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Address of the uploaded video, sent to the server under the imgList key.
     */
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_release_post);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mVideoPath = intent.getStringExtra("mVideoPath");
        url = intent.getStringExtra("url");
        // Defaults to 0 when the extra is absent, in which case the string "0" is sent as pord_id.
        pord_id = intent.getIntExtra("pord_id",0);
        taobaoLink = getIntent().getStringExtra("taobaoLink");
        couponLink = getIntent().getStringExtra("couponLink");

        titleBar.setTitle("发布");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取视频文件截图
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // setDataSource needs a readable local path. A null or invalid mVideoPath throws here,
        // before the preview and the button are set up.
        retriever.setDataSource(mVideoPath);
        Bitmap bitmap = retriever.getFrameAtTime();
        try {
            // release frees the retriever once the frame is taken. An exception from it is only
            // printed, so the preview still loads.
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestOptions options = new RequestOptions().
                placeholder(R.drawable.ic_default_image_007).error(R.mipmap.imgfail).
                dontAnimate().centerCrop();
        Glide.with(this).
                load(bitmap).
                apply(options).
                into(imageVideo);
        // Called after ButterKnife.bind because it uses the bound tvRelease view.
        initView();
    }

    private void initView() {
        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens on a click unless CommitUtils.isFastClick() returns true.
                if (CommitUtils.isFastClick()) {
                    mContent = etContent.getText().toString();
                    // An empty caption stops here with a prompt toast and sends no request.
                    if (Utils.isStringEmpty(mContent)) {
                        CommonToast.getInstance("请描述这一刻的想法").show();
                        return;
                    }
                    requestVideo();
                }

            }
        });
    }

    private void requestVideo() {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/addPostVideo");
        // Reads the caption again rather than using mContent; both come from the same field at
        // click time.
        String post_text = etContent.getText().toString();
        postRequest.setMethod(HttpMethods.Post);
        // The session key from the "common_setting" preferences becomes the authToken header. It
        // defaults to an empty string when absent.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // is_url is always "1", and the int product id is turned into its decimal string, for
        // example 25 becomes "25".
        postRequest.setHttpBody(new ShopMallVideoRelaseApiParameter(post_text, url,""+pord_id,"1",taobaoLink,couponLink).getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i("hahhah",""+s+"______"+response);
                UserScoredResponse userScoredResponse = new UserScoredResponse(s);
                // Only code "1" counts as success: the server message is shown, the field is
                // cleared and the screen closes. Any other code leaves the screen open with no
                // message.
                if (Utils.isStringEquals(userScoredResponse.mCode, "1")) {
                    CommonToast.getInstance(userScoredResponse.mMsg).show();
                    etContent.setText("");
                    finish();
                }
            }

            @Override

            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        // executeAsync returns at once; the result arrives through the listener callbacks above.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


}
