/*
 * Posts a text message tied to a video, after showing a cover frame taken from a local video file.
 * onCreate reads the local path and a url from the launching Intent, draws the first retrievable
 * frame into imageVideo, and wires the release button in initView. A click that passes
 * CommitUtils.isFastClick2 and has non-empty text calls requestVideo. requestVideo sends the text
 * and url as an authenticated POST and closes the screen only when the server answers with code
 * "1".
 */
package com.landalix.mobile.module.camera.activity;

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
import com.landalix.mobile.net.parameter.VideoRelaseApiParameter;
import com.landalix.mobile.net.response.UserScoredResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

public class VideoReleasePostActivity extends MyBaseActivity {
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


    private String destFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * mContent is refreshed on each accepted click, mVideoPath feeds only the cover frame, and url
     * is sent unchanged in the post body.
     */
    private String mContent;
    private String filePath;
    private String url;
    private String mVideoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_release_post);
        // Binding must follow setContentView, because each required view is looked up in the
        // inflated layout and a missing id throws.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mVideoPath = intent.getStringExtra("mVideoPath");
        url = intent.getStringExtra("url");

        titleBar.setTitle("发布");

        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // 视频封面
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // The retriever reads the local file directly, so mVideoPath must be a readable file path
        // rather than the remote url.
        media.setDataSource(mVideoPath);
        // With no time argument the retriever picks a representative frame. If it returns null,
        // Glide receives a null model and, with no fallback set, shows the error drawable.
        Bitmap bitmap = media.getFrameAtTime();
        // The bitmap has already been extracted here, so a failed release is only logged and does
        // not affect the cover.
        try {
            media.release();
        } catch (Exception e) {
            Log.w("VideoReleasePost", "retriever release failed", e);
        }

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_image_007)
                .error(R.mipmap.imgfail)
                .dontAnimate()
                .centerCrop();

        // Glide.with(this) ties the load to this activity's lifecycle, so it stops if the screen
        // is destroyed.
        Glide.with(this).load(bitmap).apply(requestOptions).into(imageVideo);
        initView();
    }

    private void initView() {
        tvRelease.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // A click for which isFastClick2 returns false is dropped entirely, so no text is
                // read and no request is sent.
                if (CommitUtils.isFastClick2()){
                    mContent=etContent.getText().toString();
                    // Empty text stops the flow here with a toast, before any network call.
                    if (Utils.isStringEmpty(mContent)){
                        CommonToast.getInstance("请描述这一刻的想法").show();
                        return;
                    }
                    requestVideo();
                }
            }
        });
    }

    private void requestVideo() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/posting/addPostVideo");
        // This re-reads the field rather than using mContent; both come from the same click, so
        // they hold the same text.
        String content = etContent.getText().toString();
        postRequest.setMethod(HttpMethods.Post);

        // If no session key is stored, the empty default is used and the request is still sent
        // with that header.
        String token = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");

        postRequest.setHttpBody(new VideoRelaseApiParameter(content,url).getRequestBody());
        postRequest.addHeader("authToken",token);
        // The listener is built with the application context, and each callback calls super before
        // its own handling.
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i("hahhah",data+"______"+response);
                UserScoredResponse userScoredResponse=new UserScoredResponse(data);
                // Only code "1" counts as success: the server message is shown, the field is
                // cleared and the screen closes. Any other code leaves the screen open, and this
                // method shows nothing.
                if (Utils.isStringEquals(userScoredResponse.mCode,"1")) {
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
        // The request runs asynchronously, so this method returns at once and the callbacks above
        // run later.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
