/*
 * Screen for composing and publishing a post made of text, up to nine images or one video, an
 * optional topic and an optional area. Media is uploaded as soon as the picker returns, and each
 * upload callback writes the server URLs into imgs. Release then sends the text, imgs and typeId
 * as query parameters. The fields list, imgs, typeId and pendingUploads are shared between the
 * picker result, the upload callbacks and the release click, and release is refused while
 * pendingUploads is above zero. Topic and area choices made on other screens arrive as EventBus
 * events, so the bus is registered in onCreate and unregistered in onDestroy.
 */
package com.landalix.mobile.module.home.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.GridImageAdapter;
import com.landalix.mobile.image_select.common.Constant;
import com.landalix.mobile.manager.FullyGridLayoutManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.camera.utils.ToastUtils;
import com.landalix.mobile.module.home.club.activity.SelectAreaActivity;
import com.landalix.mobile.module.home.club.activity.TopicOfConversationActivity;
import com.landalix.mobile.module.home.club.bean.MyArea;
import com.landalix.mobile.module.home.club.bean.MyTopic;
import com.landalix.mobile.module.home.club.mvp.widget.RObject;
import com.landalix.mobile.module.home.club.mvp.widget.TEditText;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.response.UpLoadFilesResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.GridSpacesItemDecoration;
import com.landalix.mobile.widget.TitleBarView;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.nanchen.compresshelper.CompressHelper;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布帖子
 */
public class PublicPostNewActivity extends MyBaseActivity implements GridImageAdapter.onAddPicClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_select_zone)
    TextView tvSelectZone;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_add_topic)
    TextView tvAddTopic;
    @BindView(R.id.tv_release1)
    TextView tvRelease1;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rel_add_topic)
    RelativeLayout relAddTopic;
    @BindView(R.id.rel_select_area)
    RelativeLayout relSelectArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_del_video)
    ImageView ivDelVideo;
    /**
     * The custom editor whose text is checked and sent on release and which receives topic tags,
     * as opposed to the plain etContent field.
     */
    @BindView(R.id.et_content_text)
    TEditText etContentText;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Current picker selection, shown by the grid adapter and passed back to the picker as
     * preselected media; a picker result replaces the whole list object.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private boolean isVideo;
    private boolean isEdit = false;
    /**
     * Holds local file paths to upload; after a successful image upload it is rebuilt with the
     * server URLs instead.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Comma-joined server URLs sent as imgList; it stays empty until an upload succeeds.
     */
    private String imgs = "";
    /**
     * Media kind sent with the post: 0 after an image selection and 1 after a video selection.
     */
    private int typeId = 0;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Topic id; while null, release takes the plain post path without topic_id.
     */
    private String id;
    /**
     * Area id appended by areaParameter; null means no area parameter at all.
     */
    private String areaId;
    /**
     * Count of uploads in flight, raised before each upload is dispatched and lowered in both its
     * success and failure callbacks.
     */
    private int pendingUploads = 0;

    /**
     * Binds views, subscribes to the bus, reads the launch extras and sets up the three-column
     * media grid with its preview click handling.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_post_new);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // Registration lets setTopic and setArea receive events and must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent mIntent = getIntent();
        int mActivityItem=mIntent.getIntExtra("activityType",0);
        String prodId=mIntent.getStringExtra("pord_id");
        String  name=mIntent.getStringExtra("name");
        String  areaName=mIntent.getStringExtra("areaName");
        // May be null when the launcher passes no area, in which case areaParameter adds nothing
        // to the request.
        areaId=mIntent.getStringExtra("areaId");
        // a topic's post button hands its topic id ("id") with its name
        id=mIntent.getStringExtra("id");
        // A name passed by the launcher is prefilled as the post text.
        etContentText.setText(name);
        if (areaName==null){
            areaName="去选择";
        }
        tvArea.setText(areaName);
        if (mActivityItem==1){
            String mActivityUuid=mIntent.getStringExtra("activityUuid");
        }
        titleBar.setTitle("发布");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view1.setVisibility(View.VISIBLE);
        relAddTopic.setVisibility(View.VISIBLE);
        // The area row is hidden, so the area can only come from the launch extras or a MyArea
        // event.
        relSelectArea.setVisibility(View.GONE);
        CornerTransform transformation = new CornerTransform(this, dip2px(this, 8));
        transformation.setExceptCorner(false, false, false, false);
        int spanCount = 3; // 3 columns
        int spacing = (int) getResources().getDimension(R.dimen.spacing_tiny);
        boolean includeEdge = false;
        recycler.addItemDecoration(new GridSpacesItemDecoration(spanCount, spacing, includeEdge));
        // The manager is given the same span count of 3 as the item decoration, so spacing lines
        // up with the columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PublicPostNewActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // This activity is passed as the add-picture listener, so tapping the add tile calls
        // onAddPicClick.
        adapter = new GridImageAdapter(this, this);
        adapter.setMediaList(selectList);
        // Nine matches maxSelectNum in the picker, so the grid and the picker agree on the limit.
        adapter.setSelectMax(9);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against clicks on the add tile or clicks made while nothing is selected,
                // where there is no media at that position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The mime string is mapped to a picture type constant, which picks image,
                    // video or audio preview.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(PublicPostNewActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(PublicPostNewActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(PublicPostNewActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }

    /**
     * Opens the picture selector configured for up to nine items; the result is handled in
     * onActivityResult.
     */
    @Override
    public void onAddPicClick() {
        // true opens the gallery picker and false opens the camera picker. Both return through
        // request code PictureConfig.CHOOSE_REQUEST.
        boolean mode = true;
        if (mode) {
            // 进入相册
            boolean isCamera = true;
            boolean isZoomAnim = true;
            boolean isCompress = true;
            boolean isEnabledCrop = false;//裁剪
            boolean isPreviewImage = true;
            boolean isPreviewVideo = true;
            boolean isBottomBack = true;
            boolean isGif = false;
            boolean circleDimmedLayer = false;
            // isCamera is true, so multiple selection is used for images while videoSelectionMode
            // keeps videos to one.
            int selectionMode = isCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
            PictureSelector.create(PublicPostNewActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(selectionMode)// 多选 or 单选
                    .videoSelectionMode(PictureConfig.SINGLE)
                    .previewImage(isPreviewImage)// 是否可预览图片
                    .previewVideo(isPreviewVideo)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(isCamera)// 是否显示拍照按钮
                    .isZoomAnim(isZoomAnim)// 图片列表点击 缩放效果 默认true
                    .enableCrop(isEnabledCrop)// 是否裁剪
                    .compress(isCompress)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(1, 1)// 裁剪比例
                    .hideBottomControls(!isBottomBack)// 是否显示uCrop工具栏，默认不显示
                    .isGif(isGif)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoMaxSecond(40)// 显示多少秒以内的视频
                    .recordVideoSecond(10)// 录制视频秒数
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        } else {
            boolean isCamera = true;
            boolean isCompress = true;
            boolean isEnabledCrop = false;//裁剪
            boolean isPreviewImage = true;
            boolean isPreviewVideo = true;
            boolean isGif = false;
            boolean circleDimmedLayer = false;
            int selectionMode = isCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
            PictureSelector.create(PublicPostNewActivity.this)
                    .openCamera(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(selectionMode)// 多选 or 单选
                    .videoSelectionMode(PictureConfig.SINGLE)
                    .previewImage(isPreviewImage)// 是否可预览图片
                    .previewVideo(isPreviewVideo)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(isCamera)// 是否显示拍照按钮
                    .enableCrop(isEnabledCrop)// 是否裁剪
                    .compress(isCompress)// 是否压缩
                    .withAspectRatio(1, 1)// 裁剪比例
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(isGif)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }

    }
    /**
     * Sends the post without a topic; every value travels in the query string of a POST request.
     */
    private void requestPublishPost(String content,  String pic,int typeId) {

        // Only the content is URI-encoded. Example: content "hi", pic "u1,u2", typeId 0 and no
        // area give "...addPostInfo?userUuid=<uuid>&contentText=hi&imgList=u1,u2&typeId=0".
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/addPostInfo"+"?userUuid="+ UserInfoData.getInstance().getUserInfoItem().uuid+"&contentText="+Uri.encode(content)+"&imgList="+pic+"&typeId="+typeId+areaParameter());
        postRequest.setMethod(HttpMethods.Post);

        // The stored login session key, or an empty string if none is saved, is sent as the
        // authToken header.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String response, Response<String> httpResponse) {
                super.onSuccess(response, httpResponse);
                Log.e("TAG",response);
                Gson mGson = new Gson();
                // Success only shows a toast; the screen stays open and its fields keep their
                // values.
                ToastUtils.s(PublicPostNewActivity.this, "发布成功");
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Same request as requestPublishPost plus a topic_id parameter, used when a topic id is known.
     */
    private void requestPublishTopicPost(String content,  String pic,int typeId,String topic_id) {

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/addPostInfo"+"?userUuid="+ UserInfoData.getInstance().getUserInfoItem().uuid+"&contentText="+Uri.encode(content)+"&imgList="+pic+"&typeId="+typeId+"&topic_id="+topic_id+areaParameter());
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String response, Response<String> httpResponse) {
                super.onSuccess(response, httpResponse);
                Log.e("TAG",response);
                Gson mGson = new Gson();
                ToastUtils.s(PublicPostNewActivity.this, "发布成功");
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /** The chosen area (from the area's screen or the area picker) goes with the post. */
    private String areaParameter() {
        // Example: areaId "5" gives "&areaId=5", and a null areaId gives an empty string, so the
        // URL ends right after the other parameters.
        return areaId == null ? "" : "&areaId=" + Uri.encode(areaId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST must match the forResult request code in onAddPicClick. Any
        // other result, or a cancelled picker, leaves the current selection untouched.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns its full selection, so this replaces the previous list instead of
            // merging into it.
            selectList = PictureSelector.obtainMultipleResult(data);//全部
            adapter.setMediaList(selectList);
            adapter.notifyDataSetChanged();
            // Only the first item decides between the video path and the image path.
            LocalMedia media = selectList.get(0);
            isVideo = PictureMimeType.isVideo(media.getPictureType());
            if (isVideo) {
                // The thumbnail is loaded without disk caching and centre-cropped into the video
                // panel.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(DateUtils.timeParse(media.getDuration()));
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.video_icon);
                if (drawable != null) {
                    StringUtils.modifyTextViewDrawable(tvDuration, drawable, 0);
                }
                String path = "";
                path = media.getPath();
                Glide.with(this)
                        .load(path)
                        .apply(options)
                        .into(ivVideo);
                // A video is shown in its own panel and the image grid is hidden.
                rlVideo.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
                tvDuration.setText("");
                // Deleting the video empties the selection, the paths and the uploaded URLs, then
                // swaps back to the grid.
                ivDelVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectList.clear();
                        list.clear();
                        imgs = "";
                        rlVideo.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                    }
                });
                list.add(media.getPath());
                Log.e("TAG", list.get(0));
                // typeId is set before the upload starts so that a later release reports a video.
                typeId = 1;
                uploadVideoFile();
            } else {
                rlVideo.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                adapter.setMediaList(selectList);
                adapter.notifyDataSetChanged();
                // Paths from an earlier selection are dropped before the new compressed paths are
                // added.
                list.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    String path = "";
                        // 原图
                        path = selectList.get(i).getPath();
                    File file = new File(path);
                    // Each image is compressed to a new file, and the compressed file's path, not
                    // the original, is what gets uploaded.
                    File outputFile = CompressHelper.getDefault(this).compressToFile(file);
                    LocalMedia pictureData= new LocalMedia(outputFile.getPath());
                    list.add(pictureData.getPath());
                    Log.e("TAG", "path:" + path);
                }
                // typeId 0 marks an image post before the upload is dispatched.
                typeId = 0;
                uploadImageFile();
                
            }
        }

    }

    /**
     * Uploads the collected video path as a multipart request and stores the first returned URL in
     * imgs.
     */
    private void uploadVideoFile() {
        MultipartBody body = new MultipartBody();
        for( int i=0;i<list.size();i++)
        {
            // Only paths starting with "/storage" are attached, with a video mime type derived
            // from the path; other paths are skipped, so the body can end up with no parts.
            if (list.get(i).startsWith("/storage")){
                body.addPart(new FilePart("files", new File(list.get(i)), PictureMimeType.createVideoType(list.get(i))));
            }
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String response, com.litesuits.http.response.Response<String> request) {
                super.onSuccess(response, request);
                // Lowering the count in both callbacks returns it to zero whether the upload
                // succeeds or fails.
                pendingUploads--;
                UpLoadFilesResponse myResponse = new UpLoadFilesResponse(response);
                Log.e("TAG",response);
                // A response code of "1" counts as success; only the first returned URL is kept,
                // since a video post carries one file.
                if (Utils.isStringEquals(myResponse.mCode, "1")) {
                    String[] aPicturePath=  myResponse.fileList.url;
                    List<String> aList = Arrays.asList(aPicturePath);
                    imgs=aList.get(0);
                }
            }

            @Override
            public void onFailure(HttpException e, com.litesuits.http.response.Response<String> response) {
                super.onFailure(e, response);
                pendingUploads--;
            }
        });
        // The count is raised before dispatch, so a release tapped right after picking already
        // sees an upload in flight.
        pendingUploads++;
        LiteHttpManager.getInstance().executeAsync(postRequest);
        Constant.imageList.clear();
    }
    /**
     * Uploads the compressed images in one multipart request and rebuilds list and imgs from the
     * returned URLs.
     */
    private void uploadImageFile() {
        MultipartBody body = new MultipartBody();
        for( int i=0;i<list.size();i++)
        {
            // Only paths starting with "/data" are attached, each sent as image/jpeg.
            if (list.get(i).startsWith("/data"))
            body.addPart(new FilePart("files", new File(list.get(i)), "image/jpeg"));
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String response, com.litesuits.http.response.Response<String> request) {
                super.onSuccess(response, request);
                pendingUploads--;
                Log.e("TAG",response);

                UpLoadFilesResponse myResponse = new UpLoadFilesResponse(response);
                // On code "1", list and imgs are rebuilt from the returned URLs and the trailing
                // comma is removed. Example: ["u1","u2"] builds "u1,u2,", whose last comma is at
                // index 5, giving "u1,u2". An empty array leaves imgs as "".
                if (Utils.isStringEquals(myResponse.mCode, "1")) {
                    if (!isEdit){
                        list.clear();
                        imgs="";
                        String[] aPicturePath=  myResponse.fileList.url;
                        List<String> aList = Arrays.asList(aPicturePath);
                        for( int i=0;i<aList.size();i++)
                        {
                            list.add(aList.get(i));
                            imgs=imgs+aList.get(i)+",";
                        }

                        // 去掉最后一个逗号
                        int index=imgs.lastIndexOf(",");
                        if(index!=-1)
                        {
                            imgs=imgs.substring(0,index)+imgs.substring(index+1,imgs.length());
                        }
                    }else {
                        list.clear();
                        imgs="";
                        String[] aPicturePath=  myResponse.fileList.url;
                        List<String> aList = Arrays.asList(aPicturePath);
                        for( int i=0;i<aList.size();i++)
                        {
                            list.add(aList.get(i));
                            imgs=imgs+aList.get(i)+",";
                        }

                        int index=imgs.lastIndexOf(",");
                        if(index!=-1)
                        {
                            imgs=imgs.substring(0,index)+imgs.substring(index+1,imgs.length());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, com.litesuits.http.response.Response<String> response) {
                super.onFailure(e, response);
                pendingUploads--;
            }
        });
        pendingUploads++;
        LiteHttpManager.getInstance().executeAsync(postRequest);
        Constant.imageList.clear();

    }
    /**
     * Converts dp to pixels, rounding by adding 0.5 before truncating. Example: 8dp at density
     * 2.75 gives 22.0 + 0.5 = 22.5, which becomes 22.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

      /**
       * Routes the bound clicks: the pickers for area and topic, back, video playback and release.
       */
      @OnClick({R.id.iv_back, R.id.iv_play, R.id.tv_release, R.id.rel_add_topic, R.id.rel_select_area,R.id.tv_release1})
    public void onClick(View view) {
        switch (view.getId()) {
            
            // The chosen area comes back as a MyArea event handled by setArea, not through
            // onActivityResult.
            case R.id.rel_select_area:
                startActivity(new Intent(PublicPostNewActivity.this, SelectAreaActivity.class));

                break;
            // The chosen topic comes back as a MyTopic event handled by setTopic.
            case R.id.rel_add_topic:
                startActivity(new Intent(PublicPostNewActivity.this, TopicOfConversationActivity.class));

                break;
            case R.id.iv_back:
                PublicPostNewActivity.this.finish();
                break;
            case R.id.iv_play:
                // Plays the first selected item, which is the video shown in the video panel.
                PictureSelector.create(PublicPostNewActivity.this).externalPictureVideo(selectList.get(0).getPath());
                break;
            case R.id.tv_release:
                // Only the TEditText content is checked; a post with media but no text is refused.
                if (etContentText.getText().toString().isEmpty()){
                    CommonToast.getInstance("请描述这一刻的想法").show();
                }else {
                    // id is set by a topic's "id" extra or the topic event. While it is still null,
                    // the post is sent without topic_id.
                    if (pendingUploads > 0){
                        CommonToast.getInstance("正在上传，请稍候").show();
                    }else if (id==null){
                        // imgs holds whatever the last upload callback wrote. Release waits until
                        // no upload is in flight.
                        requestPublishPost(etContentText.getText().toString(),imgs,typeId);

                    }else {
                        requestPublishTopicPost(etContentText.getText().toString(),imgs,typeId,id);
                    }
                    
                    
                }
               
                break;
        }
    }
    //话题
     @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTopic(MyTopic mDataEvent) {
        // The topic name is inserted into the editor as an object marked with the "#" rule, and
        // its id switches release to requestPublishTopicPost.
        RObject topicObject = new RObject();
        topicObject.setObjectRule("#");
        topicObject.setObjectText(mDataEvent.getName());
        etContentText.setObject(topicObject);
         id = ""+mDataEvent.getId();
    }
    //区域
     @Subscribe(threadMode = ThreadMode.MAIN)
    public void setArea(MyArea mDataEvent) {
        // Runs on the main thread, updating the area label and the areaId that areaParameter
        // appends to the next release request.
        String areaName = mDataEvent.getAreaName();
        tvArea.setText(areaName);
        areaId = mDataEvent.getAreaId();
    }

    /**
     * Unregistering releases the bus subscription so that this finished activity receives no
     * further topic or area events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
