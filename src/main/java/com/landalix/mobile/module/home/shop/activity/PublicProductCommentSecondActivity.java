/*
 * Lets the user post a follow-up review on an existing product comment. It shows the product
 * thumbnail, name and colour from the launching Intent, collects text and up to six media items,
 * uploads the chosen media and then posts the follow-up. Picker results arrive in
 * onActivityResult. For a video it stores the raw path; for images it stores compressed copies.
 * Either way it puts the paths in list and starts an async multipart upload, whose callback writes
 * the returned server URLs into imgs. Publishing sends commentId, the typed text and whatever imgs
 * holds at that moment, so it carries media only after an upload callback has filled it.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.response.UpLoadFilesResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.GridSpacesItemDecoration;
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

/**
 * Implements the adapter's add-picture callback, so tapping the grid's add tile calls
 * onAddPicClick on this activity.
 */
public class PublicProductCommentSecondActivity extends MyBaseActivity implements GridImageAdapter.onAddPicClickListener {
    @BindView(R.id.tv_titel)
    TextView tvTitel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.edit_evaluate)
    EditText editEvaluate;
    @BindView(R.id.lin_edit)
    LinearLayout linEdit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_del_video)
    ImageView ivDelVideo;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    private GridImageAdapter adapter;
    /**
     * Media picked last, shown by the grid and passed back to the picker as preselection.
     * onActivityResult replaces it with a new list object, so the adapter must be handed the new
     * reference each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set from the type of the first picked item only; true switches the screen to the
     * single-video panel instead of the grid.
     */
    private boolean isVideo;
    /**
     * Selects a branch in uploadImageFile's success callback; it starts false.
     */
    private boolean isEdit = false;
    /**
     * First holds local file paths waiting for upload. After a successful image upload it is
     * replaced by the URLs the server returned.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Comma-joined uploaded URLs sent as the pic parameter; empty until an upload callback has
     * filled it, and reset by the video delete button.
     */
    private String imgs = "";
    /**
     * Id of the comment being followed up, read from the "commentId" extra and sent with the
     * publish request.
     */
    private String commentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_public_product_comment_second);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(PublicProductCommentSecondActivity.this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(PublicProductCommentSecondActivity.this, false, true);

        // The 8dp corner radius is converted to pixels for the current screen density before it
        // reaches the transform used on the product thumbnail.
        CornerTransform cornerTransform = new CornerTransform(PublicProductCommentSecondActivity.this, dip2px(PublicProductCommentSecondActivity.this, 8));
        cornerTransform.setExceptCorner(false, false, false, false);
        tvTitel.setText("发表追评");
        tvPublic.setText("发表追评");

        // getStringExtra returns null for any extra the caller did not put, and these values are
        // used unchecked below.
        Intent intent = getIntent();
        commentId = intent.getStringExtra("commentId");
        String img = intent.getStringExtra("img");
        String name = intent.getStringExtra("name");
        String color = intent.getStringExtra("color");

        tvName.setText(name);
        tvColor.setText(color);

        // The image extra is a relative path appended to the shared image host prefix.
        // skipMemoryCache makes Glide fetch again instead of reusing a cached bitmap.
        Glide.with(this).asBitmap().load(Constants.IMAGE_LOAD_HEADER + img).skipMemoryCache(true).transform(cornerTransform).into(ivImg);


        // The decoration is built for 3 columns to match the 3-span layout manager below.
        int spacingInPixelsPrice = (int) getResources().getDimension(R.dimen.spacing_tiny);
        recycler.addItemDecoration(new GridSpacesItemDecoration(3, spacingInPixelsPrice, false));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, this);
        adapter.setMediaList(selectList);
        // Six matches maxSelectNum(6) given to the picker, so grid and picker agree on the limit.
        adapter.setSelectMax(6);
        recycler.setAdapter(adapter);

        // Tapping a thumbnail opens a preview chosen by the item's media type.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {

                // Guards the lookup by position; nothing happens while no media is selected.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String mimeType = media.getPictureType();
                    // Maps the stored mime string to the library's type constants; a value
                    // matching no case falls through with no preview.
                    int mediaType = PictureMimeType.pictureToVideo(mimeType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:

                            PictureSelector
                                    .create(PublicProductCommentSecondActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);

                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(PublicProductCommentSecondActivity.this).externalPictureVideo(media.getPath());

                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(PublicProductCommentSecondActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }


                }
            }
        });

    }

    /**
     * mode, isCamera and isShowCrop are fixed local values, all true. So the gallery branch runs
     * with MULTIPLE selection, a camera tile shown, and crop controls not hidden.
     */
    @Override
    public void onAddPicClick() {

        boolean mode = true;
        boolean isCamera = true;
        boolean isShowCrop = true;
        if (mode) {
            int selectionMode;
            if (isCamera) {
                selectionMode = PictureConfig.MULTIPLE;
            } else {
                selectionMode = PictureConfig.SINGLE;
            }
            // Passing selectList preselects what was already chosen. The picker returns its result
            // to onActivityResult under CHOOSE_REQUEST, which rebuilds the screen from it.
            PictureSelector.create(PublicProductCommentSecondActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(6)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(selectionMode)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .videoSelectionMode(PictureConfig.SINGLE)// 视频单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(isCamera)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(!isShowCrop)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoMaxSecond(40)
                    .recordVideoSecond(10)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            // 单独拍照
            int selectionMode;
            if (isCamera) {
                selectionMode = PictureConfig.MULTIPLE;
            } else {
                selectionMode = PictureConfig.SINGLE;
            }
            PictureSelector.create(PublicProductCommentSecondActivity.this)
                    .openCamera(PictureMimeType.ofAll())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                    .theme(R.style.picture_default_style)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(6)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(selectionMode)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .videoSelectionMode(PictureConfig.SINGLE)// 视频单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }

    }

    /**
     * Bound by the view binding class to the back and publish views; the view id decides the
     * action.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_public:


                // Sends imgs as it stands now. If the upload started in onActivityResult has not
                // yet reported success, pic goes out empty.
                requestAddProductCommentSecondData(commentId, editEvaluate.getText().toString(), imgs);

                break;
        }
    }

    /**
     * Builds a POST with commentId, content and pic concatenated into the query string exactly as
     * given. The authToken header comes from the stored session key, or "" if none is stored.
     * Success logs the response and closes the screen; failure shows a toast and keeps the screen
     * open so the user can retry.
     */
    private void requestAddProductCommentSecondData(String commentId, String content, String pic) {
        String addUrl = ApiContant.URL_HEAD + "/api/server/product/addProductCommentSecond?commentId=" + commentId + "&" + "content=" + content + "&" + "pic=" + pic;
        StringRequest postRequest = new StringRequest(addUrl);
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionkey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String response, Response<String> response1) {
                super.onSuccess(response, response1);

                Log.e("TAG", response);
                Gson gson = new Gson();


                finish();

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        // Runs asynchronously; the listener callbacks above deliver the outcome.
        LiteHttpManager.getInstance().executeAsync(postRequest);


    }

    /**
     * Only RESULT_OK from CHOOSE_REQUEST is handled. A cancelled pick leaves selectList, list and
     * imgs as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setMediaList(selectList);
                    adapter.notifyDataSetChanged();

                    // The first item alone decides the path for the whole batch. For example,
                    // [video] takes the video branch and [image, image] takes the image branch.
                    LocalMedia media = selectList.get(0);
                    isVideo = PictureMimeType.isVideo(media.getPictureType());
                    if (isVideo) {
                        // Centre-cropped frame with no disk cache, so each pick reloads from the
                        // local file.
                        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
                        // The duration label is filled and given an icon, but it is hidden and
                        // cleared again further down before this branch ends.
                        tvDuration.setVisibility(View.VISIBLE);
                        tvDuration.setText(DateUtils.timeParse(media.getDuration()));

                        Drawable video_icon = ContextCompat.getDrawable(this, R.drawable.video_icon);
                        if (video_icon != null) {
                            StringUtils.modifyTextViewDrawable(tvDuration, video_icon, 0);
                        }
                        String path = media.getPath();
                        Glide.with(this).load(path).apply(options).into(ivVideo);
                        rlVideo.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                        tvDuration.setVisibility(View.GONE);
                        tvDuration.setText("");

                        // Deleting the video clears the selection, pending paths and URLs, then
                        // shows the grid again.
                        ivDelVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectList.clear();
                                list.clear();
                                imgs="";

                                rlVideo.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                            }
                        });

                        // Appends the raw video path. uploadVideoFile sends only entries that
                        // start with "/storage".
                        list.add(media.getPath());
                        Log.e("TAG", list.get(0));


                        uploadVideoFile();


                    } else {
                        rlVideo.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        adapter.setMediaList(selectList);
                        adapter.notifyDataSetChanged();

                        // Each image is compressed with CompressHelper and the compressed file's
                        // path is queued. uploadImageFile sends only entries that start with
                        // "/data".
                        for (int i = 0; i < selectList.size(); i++) {
                            String picturePath = selectList.get(i).getPath();
                            File newFile = CompressHelper.getDefault(PublicProductCommentSecondActivity.this).compressToFile(new File(picturePath));

                            // Wrapping in LocalMedia and reading the path back yields newFile's
                            // path unchanged.
                            LocalMedia localMedia = new LocalMedia(newFile.getPath());
                            list.add(localMedia.getPath());
                            Log.e("TAG", "path:" + picturePath);
                        }


                        uploadImageFile();

                    }


                    break;
            }
        }
    }


    /**
     * Sends each list entry starting with "/storage" as a "files" part, typed by its extension.
     * Unlike the publish request, it adds no authToken header. On code "1" imgs becomes the first
     * returned URL; on failure only the base listener runs.
     */
    private void uploadVideoFile() {
        MultipartBody body = new MultipartBody();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).startsWith("/storage")) {

                FilePart filePart = new FilePart("files", new File(list.get(i)), PictureMimeType.createVideoType(list.get(i)));
                body.addPart(filePart);
            }
        }

        String url = ApiContant.URL_HEAD + "/api/files/uploads";
        StringRequest postRequest = new StringRequest(url);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);

        postRequest.setHttpListener(new MyHttpListener<String>(this) {

            @Override
            public void onSuccess(String response, Response<String> response1) {
                super.onSuccess(response, response1);


                UpLoadFilesResponse addPublishResponse = new UpLoadFilesResponse(response);
                Log.e("TAG", response);

                // A response code of "1" counts as success; any other code leaves imgs untouched.
                if (Utils.isStringEquals(addPublishResponse.mCode, "1")) {
                    String[] split = addPublishResponse.fileList.url;
                    List<String> list1 = Arrays.asList(split);
                    imgs = list1.get(0);
                }


            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
        // Runs right after dispatch, before the upload has answered.
        Constant.imageList.clear();

    }


    /**
     * Sends each list entry starting with "/data" as a "files" part typed image/jpeg. On code "1"
     * the success callback swaps list to the returned URLs and joins them into imgs.
     */
    private void uploadImageFile() {
        MultipartBody body = new MultipartBody();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).startsWith("/data")) {
                FilePart filePart = new FilePart("files", new File(list.get(i)), "image/jpeg");
                body.addPart(filePart);
            }
        }

        String url = ApiContant.URL_HEAD + "/api/files/uploads";
        StringRequest postRequest = new StringRequest(url);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);

        postRequest.setHttpListener(new MyHttpListener<String>(this) {

            @Override
            public void onSuccess(String response, Response<String> response1) {
                super.onSuccess(response, response1);
                Log.e("TAG", response);
                UpLoadFilesResponse addPublishResponse = new UpLoadFilesResponse(response);
                if (Utils.isStringEquals(addPublishResponse.mCode, "1")) {

                    // Both branches carry out the same steps: reset list and imgs, copy in the
                    // returned URLs, then join them.
                    if (!isEdit) {
                        list.clear();
                        imgs = "";
                        String[] split = addPublishResponse.fileList.url;
                        List<String> list1 = Arrays.asList(split);

                        for (int i = 0; i < list1.size(); i++) {
                            list.add(list1.get(i));
                            imgs += list1.get(i) + ",";
                        }

                        // Drops the trailing comma. For example, URLs a, b, c build "a,b,c," and
                        // leave "a,b,c". With no URLs imgs stays "", lastIndexOf gives -1 and
                        // nothing is cut.
                        int indx = imgs.lastIndexOf(",");
                        if (indx != -1) {
                            imgs = imgs.substring(0, indx) + imgs.substring(indx + 1, imgs.length());
                        }
                    } else {
                        list.clear();
                        imgs = "";
                        String[] split = addPublishResponse.fileList.url;
                        List<String> list1 = Arrays.asList(split);

                        for (int i = 0; i < list1.size(); i++) {
                            list.add(list1.get(i));
                            imgs += list1.get(i) + ",";
                        }

                        int indx = imgs.lastIndexOf(",");
                        if (indx != -1) {
                            imgs = imgs.substring(0, indx) + imgs.substring(indx + 1, imgs.length());
                        }
                    }

                }


            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
        // Runs right after dispatch, before the upload has answered.
        Constant.imageList.clear();
    }


    /**
     * Converts dp to pixels as dp times density plus 0.5, then truncates, which rounds to nearest
     * for positive values. For example, 5dp at density 2.75 is 13.75 + 0.5 = 14.25, giving 14.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
