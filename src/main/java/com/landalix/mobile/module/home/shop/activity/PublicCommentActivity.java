/*
 * Lets the user score and comment on each product of one order, attach photos or a video to each,
 * and send every comment in one request. onCreate reads the merchant, order and user ids from the
 * intent and asks OrderDetailPresenter for the order, and successOrderDetail fills a list with one
 * row per sub-order. Tapping an empty media grid opens the media picker; onActivityResult appends
 * the picks to that row's list and uploads them, and the upload reply replaces local paths with
 * the returned URLs. groupPosition is shared state: it holds the row last sent to the picker and
 * is read by the result handler, the uploads and publish. The publish button builds one comment
 * bean per row, posts them as a JSON array, and closes the screen on a success code.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.image_select.common.Constant;
import com.landalix.mobile.manager.FullyGridLayoutManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.PublicEvaluatePhotoAdapter;
import com.landalix.mobile.module.home.shop.bean.EvaluateContentBean;
import com.landalix.mobile.module.home.shop.bean.ExaluateSuccessBean;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.response.UpLoadFilesResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.GridSpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
import com.nanchen.compresshelper.CompressHelper;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * ButterKnife binds the back button, the row list and the publish button; the other view fields
 * are not bound here but reassigned by the adapter's convert on every row bind.
 */
public class PublicCommentActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    /**
     * Sub-orders of the first order entry in the detail reply, handed to the adapter as its data.
     */
    private List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo;
    private MyDPJAdapter myDPJAdapter;
    /**
     * Last JSON array built by the publish handler, passed on to requestPublicEvaluate.
     */
    private String json;
    /**
     * These five fields refer to the views of whichever row convert bound most recently, not to a
     * fixed row.
     */
    private RecyclerView recycler;
    private ImageView iv_video;
    private TextView tv_duration;
    private RelativeLayout rl_video;
    private ImageView iv_del_video;
    private boolean canPublish = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_comment);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // The three ids arrive as string extras; a missing extra comes back as null and goes into
        // the request map as null.
        Intent intent = getIntent();
        String merId = intent.getStringExtra("merId");
        String mainOrderId = intent.getStringExtra("mainOrderId");
        String userId = intent.getStringExtra("userId");
        requestOrderDetailData(merId, mainOrderId, userId);
    }

    /**
     * 订单详情
     */
    private void requestOrderDetailData(String merId, String mainOrderId, String userId) {
        // The presenter gets this activity as its view, and this activity implements
        // successOrderDetail and failureOrderDetail from that view contract.
        OrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("merId", merId);
        params.put("mainOrderId", mainOrderId);
        mPresenter.orderDetail(params);
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    public void successOrderDetail(String result) {
        Gson gson = new Gson();
        // Gson maps the raw reply text onto OrderDetailBean.
        OrderDetailBean orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
        // With no data or an empty list the method returns before the list gets an adapter, so the
        // screen shows no rows.
        if (orderDetailBean.getData() == null || orderDetailBean.getData().isEmpty()) {
            return;
        }
        // Only the first order entry is used; each of its sub-orders becomes one row.
        OrderDetailBean.DataBean data = orderDetailBean.getData().get(0);
        subOrderInfo = data.getSubOrderInfo();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        myDPJAdapter = new MyDPJAdapter(subOrderInfo);
        mRecycler.setAdapter(myDPJAdapter);
        // The adapter calls this when a row's media grid is tapped while that row has no media
        // yet; the picker's result comes back to onActivityResult under CHOOSE_REQUEST.
        myDPJAdapter.setOnImageSelectorClickListener(new OnImageSelectorClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                // The picker returns through onActivityResult, which receives no row index, so the
                // tapped row is kept on the activity for it to read.
                PublicCommentActivity.this.groupPosition = groupPosition;
                PublicCommentActivity.this.childPosition = childPosition;

                boolean mode = true;
                if (mode) {
                    boolean isCamera = true;
                    int multiple = isCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
                    boolean isShowCrop = true;
                    // Gallery picker for images and video: 1 to 6 items, videos picked one at a
                    // time and at most 40 seconds long, camera recording capped at 10 seconds, no
                    // cropping and compression on.
                    PictureSelector.create(PublicCommentActivity.this)
                            .openGallery(PictureMimeType.ofAll())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(6)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(multiple)
                            .videoSelectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .previewVideo(true)
                            .enablePreviewAudio(true) // 是否可播放音频
                            .isCamera(isCamera)
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .synOrAsy(true)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(!isShowCrop)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .showCropGrid(false)
                            .openClickSound(false)
                            .minimumCompressSize(100)
                            .videoMaxSecond(40)

                            .recordVideoSecond(10)

                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    boolean isCamera = true;
                    int multiple = isCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
                    PictureSelector.create(PublicCommentActivity.this)
                            .openCamera(PictureMimeType.ofAll())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(6)
                            .minSelectNum(1)
                            .selectionMode(multiple)
                            .videoSelectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .previewVideo(true)
                            .enablePreviewAudio(true) // 是否可播放音频
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(false)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .showCropGrid(false)
                            .openClickSound(true)
                            .previewEggs(false)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }


    /**
     * A failed detail load does nothing, so the list stays without an adapter.
     */
    @Override
    public void failureOrderDetail(String msg) {

    }

    /**
     * Row index written by the picker listener and read by onActivityResult, uploadVideoFile and
     * the publish handler.
     */
    private int groupPosition;
    private int childPosition;
    private boolean isEdit = false;
    /**
     * Latest picker result; the upload methods declare their own local of the same name holding
     * the row's whole list.
     */
    private List<LocalMedia> selectList;
    /**
     * Decided from the first picked item alone; the whole pick is then handled as video or as
     * images.
     */
    private boolean isVideo = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with no change.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // New picks are appended to the row's existing list, or to a fresh list when the
                // row has none, so earlier media stays in the row.
                List<LocalMedia> list = myDPJAdapter.getData().get(groupPosition).getSelectList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The picker was set up with minSelectNum(1), and the first item decides whether
                // the pick is video.
                LocalMedia firstMedia = selectList.get(0);
                isVideo = PictureMimeType.isVideo(firstMedia.getPictureType());
                Log.e("TAG", isVideo + ";isVideo");
                if (isVideo) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // Video paths are stored exactly as the picker gave them, without
                        // compression; e.g. picking one video adds its one path and then uploads
                        // it.
                        String path = selectList.get(i).getPath();
                        LocalMedia localMedia = new LocalMedia(path);
                        list.add(localMedia);
                    }
                    myDPJAdapter.getData().get(groupPosition).setSelectList(list);
                    uploadVideoFile();
                } else {
                    // Shows the image grid and hides the video panel on the most recently bound
                    // row's views.
                    rl_video.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getPath();
                        // Each image is compressed into a new file and the new file's path is
                        // stored, so the upload reads the compressed copy rather than the
                        // original.
                        File newFile = CompressHelper.getDefault(PublicCommentActivity.this).compressToFile(new File(path));
                        LocalMedia localMedia = new LocalMedia(newFile.getPath());
                        list.add(localMedia);
                    }
                    myDPJAdapter.getData().get(groupPosition).setSelectList(list);
                    // The list is saved on the row first because uploadImageFile reads it back
                    // from the row rather than taking it as an argument.
                    uploadImageFile();
                }
            }
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideoFile() {
        // Sends the row's media whose path starts with /storage as multipart parts named files,
        // each with a video MIME type that PictureMimeType derives from the path.
        MultipartBody body = new MultipartBody();
        List<String> needUploadFile = new ArrayList<>();
        // This is the row's whole list, so entries already replaced by server URLs are in it too;
        // the /storage test picks out only the local files.
        List<LocalMedia> selectList = myDPJAdapter.getData().get(groupPosition).getSelectList();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("/storage")) {
                body.addPart(new FilePart("files", new File(selectList.get(i).getPath()), PictureMimeType.createVideoType(selectList.get(i).getPath())));
                needUploadFile.add(selectList.get(i).getPath());
            }
        }
        // LiteHttp posts the body asynchronously; onSuccess runs when the reply arrives, after
        // this method has returned.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                UpLoadFilesResponse uploadResponse = new UpLoadFilesResponse(s);
                Log.e("TAG", s);
                // Only a reply code of "1" updates the row; any other code leaves its local paths
                // as they were.
                if (Utils.isStringEquals(uploadResponse.mCode, "1")) {

                    String imgs = "";
                    // groupPosition is read when the reply arrives, and the returned URLs
                    // overwrite the row's entries in order from index 0.
                    List<LocalMedia> list = myDPJAdapter.getData().get(groupPosition).getSelectList();
                    String[] url = uploadResponse.fileList.url;
                    List<String> strings = Arrays.asList(url);
                    for (int i = 0; i < strings.size(); i++) {
                        list.get(i).setPath(strings.get(i));
                        imgs += strings.get(i) + ",";
                    }
                    // Removes the trailing comma; e.g. "u1,u2," becomes "u1,u2". With no URLs imgs
                    // stays empty, indx is -1 and nothing is cut.
                    int indx = imgs.lastIndexOf(",");
                    if (indx != -1) {                    //1. 检查“,”在字符串中是否存在
                        imgs = imgs.substring(0, indx) + imgs.substring(indx + 1, imgs.length());
                    }
                    myDPJAdapter.getData().get(groupPosition).setSelectList(list);
                    // commentImage holds the comma-joined URLs; the publish handler also rebuilds
                    // it from the list paths for the groupPosition row.
                    myDPJAdapter.getData().get(groupPosition).setCommentImage(imgs);
                    // A full refresh rebinds the rows so the grid shows the server URLs.
                    myDPJAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
        // Constant.imageList is cleared as soon as the request is queued, without waiting for the
        // reply.
        Constant.imageList.clear();

    }

    /**
     * 上传图片
     */
    private void uploadImageFile() {
        // Same flow as uploadVideoFile for images: entries whose path starts with /data are sent
        // as image/jpeg parts named files, and the rest of the list is left out of the body.
        MultipartBody body = new MultipartBody();
        // Set to true once at least one part has been added to the body.
        boolean fileNotEmpty = false;
        // Captures the row now, so the reply writes into the row that started this upload even if
        // groupPosition changes before it arrives.
        final int uploadPosition = groupPosition;
        List<String> needUploadFile = new ArrayList<>();
        List<LocalMedia> selectList = myDPJAdapter.getData().get(groupPosition).getSelectList();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().startsWith("/data")) {
                File file = new File(selectList.get(i).getPath());
                body.addPart(new FilePart("files", new File(selectList.get(i).getPath()), "image/jpeg"));
                needUploadFile.add(selectList.get(i).getPath());
                fileNotEmpty = true;
            }
        }
        String[] uploadUrls = null;
        if (!fileNotEmpty) {

            uploadUrls = new String[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                if (!selectList.get(i).getPath().startsWith("/data")) {
                    uploadUrls[i] = selectList.get(i).getPath();
                }
            }
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                UpLoadFilesResponse uploadResponse = new UpLoadFilesResponse(s);
                // A code of "1" means the upload succeeded; otherwise the row keeps its local
                // paths.
                if (Utils.isStringEquals(uploadResponse.mCode, "1")) {
                    if (!isEdit) {
                        String imgs = "";
                        // The returned URLs replace the row's entries in order from index 0.
                        List<LocalMedia> list = myDPJAdapter.getData().get(uploadPosition).getSelectList();
                        String[] url = uploadResponse.fileList.url;
                        List<String> strings = Arrays.asList(url);
                        for (int i = 0; i < strings.size(); i++) {
                            list.get(i).setPath(strings.get(i));
                            imgs += strings.get(i) + ",";
                        }
                        // Cuts the last comma, e.g. "u1," becomes "u1".
                        int indx = imgs.lastIndexOf(",");
                        if (indx != -1) {                    //1. 检查“,”在字符串中是否存在
                            imgs = imgs.substring(0, indx) + imgs.substring(indx + 1, imgs.length());
                        }
                        myDPJAdapter.getData().get(uploadPosition).setSelectList(list);
                        myDPJAdapter.getData().get(uploadPosition).setCommentImage(imgs);
                        myDPJAdapter.notifyDataSetChanged();
                    } else {
                        String imgs = "";
                        List<LocalMedia> list = myDPJAdapter.getData().get(uploadPosition).getSelectList();
                        String[] url = uploadResponse.fileList.url;
                        List<String> strings = Arrays.asList(url);
                        for (int i = 0; i < strings.size(); i++) {
                            list.get(i).setPath(strings.get(i));
                            imgs += strings.get(i) + ",";
                        }
                        int indx = imgs.lastIndexOf(",");
                        if (indx != -1) {                    //1. 检查“,”在字符串中是否存在
                            imgs = imgs.substring(0, indx) + imgs.substring(indx + 1, imgs.length());
                        }
                        myDPJAdapter.getData().get(uploadPosition).setSelectList(list);
                        myDPJAdapter.getData().get(uploadPosition).setCommentImage(imgs);
                        myDPJAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });
        // Queued asynchronously on LiteHttp's shared instance; this method returns before the
        // reply.
        LiteHttpManager.getInstance().executeAsync(postRequest);
        Constant.imageList.clear();

    }

    /**
     * Converts dp to pixels using the screen density, adding 0.5 before the int cast so the result
     * rounds to nearest: 5 dp at density 3.0 gives 15.5, cast to 15; at density 1.5 it gives 8.0,
     * cast to 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 发表评论适配器
     */
    class MyDPJAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubOrderInfoBean, BaseViewHolder> {
        /**
         * Each sub-order is shown with the item_public_evaluate layout.
         */
        public MyDPJAdapter(List<OrderDetailBean.DataBean.SubOrderInfoBean> data) {
            super(R.layout.item_public_evaluate, data);
        }

        public void setOnImageSelectorClickListener(OnImageSelectorClickListener onImageSelectorClickListener) {
            this.onImageSelectorClickListener = onImageSelectorClickListener;
        }

        /**
         * Set by successOrderDetail; called when an empty media grid is tapped, and skipped if it
         * is still null.
         */
        private OnImageSelectorClickListener onImageSelectorClickListener;

        /**
         * Binds one sub-order row: name, size and color, first product picture, comment box, star
         * rating and media grid. Each bind also reassigns the activity's row-view fields and sets
         * the publish button's listener again.
         */
        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubOrderInfoBean item) {
            // Overwritten on every bind, so after a scroll these point to the last row bound.
            iv_video = helper.getView(R.id.iv_video);
            tv_duration = (TextView) helper.getView(R.id.tv_duration);
            rl_video = (RelativeLayout) helper.getView(R.id.rl_video);
            iv_del_video = (ImageView) helper.getView(R.id.iv_del_video);
            helper.setText(R.id.tv_name, item.getProductName());
            // Shown as size;color, e.g. "M;Red".
            helper.setText(R.id.tv_color, item.getSize() + ";" + item.getColor());
            // Corner radius of 5 dp, turned into pixels with dip2px.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 5));
            transformation.setExceptCorner(false, false, false, false);
            String img;
            List<String> imgList;
            img = item.getProductPic();
            imgList = new ArrayList<>();
            // productPic may hold several comma-separated paths; only the first is loaded,
            // prefixed with IMAGE_LOAD_HEADER. E.g. "a.jpg,b.jpg" loads the header followed by
            // "a.jpg".
            if (img.contains(",")) {
                String[] paths = img.split(",");
                for (String path : paths) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + path);
                }
                Glide.with(mContext).load(imgList.get(0)).transform(transformation).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getProductPic()).transform(transformation).into((ImageView) helper.getView(R.id.iv_img));
            }

            EditText edit_evaluate = (EditText) helper.getView(R.id.edit_evaluate);
            RatingBar m_ratingBar_miaoshu = (RatingBar) helper.getView(R.id.m_ratingBar_miaoshu);
            recycler = (RecyclerView) helper.getView(R.id.recycler);
            // Both tags store the layout position at bind time; the listeners compare them with
            // the holder's current position to drop callbacks meant for an earlier bind.
            edit_evaluate.setTag(helper.getLayoutPosition());
            m_ratingBar_miaoshu.setTag(helper.getLayoutPosition());
            // A row with no score yet starts at 5. A rating picked before is kept when the row is
            // rebound.
            if (item.getScore() == 0) {
                item.setScore(5);
            }
            // Adds a new watcher on every bind without removing the old ones, which is why the
            // checks inside onTextChanged are needed.
            edit_evaluate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Each bind adds another watcher to a view that may have been recycled.
                    // Checking that the row still holds this item keeps a watcher from an
                    // earlier bind out of the current item's comment text.
                    if ((int) edit_evaluate.getTag() != helper.getLayoutPosition()) return;
                    // NO_POSITION is reported while the row is being removed or the data is
                    // changing; the item comparison is by reference, not by content.
                    int boundPosition = helper.getAdapterPosition();
                    if (boundPosition == RecyclerView.NO_POSITION || getData().get(boundPosition) != item) return;
                    // Stores the text on the item at every keystroke so it survives rebinding and
                    // is read by publish.
                    item.setCommentContent(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });
            // A RatingBar holds one change listener, so each bind replaces the last one instead of
            // stacking like the text watchers.
            m_ratingBar_miaoshu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if ((int) m_ratingBar_miaoshu.getTag() != helper.getLayoutPosition()) return;
                    // Only whole values 1 to 5 update the score and the label; a value such as 2.5
                    // matches no branch and leaves both unchanged.
                    if (rating == 1) {
                        item.setScore((int) rating);
                        helper.setText(R.id.tv_miaoshu, "非常差");
                    } else if (rating == 2) {
                        item.setScore((int) rating);
                        helper.setText(R.id.tv_miaoshu, "差");
                    } else if (rating == 3) {
                        item.setScore((int) rating);
                        helper.setText(R.id.tv_miaoshu, "一般");
                    } else if (rating == 4) {
                        item.setScore((int) rating);
                        helper.setText(R.id.tv_miaoshu, "好");
                    } else if (rating == 5) {
                        item.setScore((int) rating);
                        helper.setText(R.id.tv_miaoshu, "非常好");
                    }
                }
            });
            // Three columns with spacing_tiny gaps; the count check adds the decoration once per
            // recycled grid, since each rebind would otherwise add another and widen the gaps.
            GridSpacesItemDecoration gridSpacesItemDecoration = new GridSpacesItemDecoration(3, (int) (PublicCommentActivity.this.getResources().getDimension(R.dimen.spacing_tiny)), false);
            if (recycler.getItemDecorationCount() == 0) {
                recycler.addItemDecoration(gridSpacesItemDecoration);
            }
            // A new three-column vertical layout manager is set on each bind.
            recycler.setLayoutManager(new FullyGridLayoutManager(mContext,
                    3, FullyGridLayoutManager.VERTICAL, false));
            // A new photo adapter over this row's media list, which is null until the row gets its
            // first pick.
            PublicEvaluatePhotoAdapter adapter = new PublicEvaluatePhotoAdapter(mContext, item.getSelectList());
            adapter.setOnItemClickListener(new PublicEvaluatePhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // A row that already has media opens a preview when tapped. An empty row opens
                    // the picker through the listener with the row index and the tapped cell. The
                    // preview uses this row's own media list.
                    List<LocalMedia> selectList = myDPJAdapter.getData().get(helper.getAdapterPosition()).getSelectList();
                    if (myDPJAdapter.getData().get(helper.getAdapterPosition()).getSelectList() != null && myDPJAdapter.getData().get(helper.getAdapterPosition()).getSelectList().size() != 0) {
                        // The tapped cell index is used directly as the index into the row's media
                        // list.
                        LocalMedia media = selectList.get(position);
                        String pictureType = media.getPictureType();
                        // pictureToVideo turns the stored MIME string into TYPE_IMAGE, TYPE_VIDEO
                        // or TYPE_AUDIO; any other result opens nothing.
                        int mediaType = PictureMimeType.pictureToVideo(pictureType);
                        switch (mediaType) {
                            case PictureConfig.TYPE_IMAGE:
                                // 预览图片
                                PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                                break;
                            case PictureConfig.TYPE_VIDEO:
                                // 预览视频
                                PictureSelector.create(mActivity).externalPictureVideo(media.getPath());
                                break;
                            case PictureConfig.TYPE_AUDIO:
                                // 预览音频
                                PictureSelector.create(mActivity).externalPictureAudio(media.getPath());
                                break;
                        }
                    } else {
                        if (onImageSelectorClickListener != null) {
                            // The row's adapter position is passed as groupPosition and the tapped
                            // cell as childPosition.
                            onImageSelectorClickListener.onClick(v, helper.getAdapterPosition(), position);
                        }
                    }
                }
            });
            recycler.setAdapter(adapter);


            // Every bind sets the one publish button's listener again and the last one set is
            // kept; the loop below reads every row from the adapter, so its result does not depend
            // on which bind set it.
            tvPublic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // canPublish lets publish send once at a time: it is set false below, and set
                    // back to true when the request fails or the server refuses it.
                    if (canPublish) {
                        String img1 = "";
                        // Only the groupPosition row has commentImage rebuilt here, from its list
                        // paths: paths [u1, u2] give "u1,u2", and a null list gives an empty
                        // string. Other rows keep what their upload reply set.
                        if (myDPJAdapter.getData().get(groupPosition).getSelectList() != null) {
                            for (int i = 0; i < myDPJAdapter.getData().get(groupPosition).getSelectList().size(); i++) {
                                img1 += myDPJAdapter.getData().get(groupPosition).getSelectList().get(i).getPath() + ",";
                            }
                            int indx = img1.lastIndexOf(",");
                            if (indx != -1) {                    //1. 检查“,”在字符串中是否存在
                                img1 = img1.substring(0, indx) + img1.substring(indx + 1, img1.length());
                            }
                            myDPJAdapter.getData().get(groupPosition).setCommentImage(img1);
                        } else {
                            myDPJAdapter.getData().get(groupPosition).setCommentImage(img1);
                        }

                        // One bean per row in list order, with a 1-based index from i + 1.
                        List<EvaluateContentBean> comments = new ArrayList<>();
                        //遍历各个字段
                        List<OrderDetailBean.DataBean.SubOrderInfoBean> data = myDPJAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            int score = data.get(i).getScore();
                            String commentContent = data.get(i).getCommentContent();
                            int productId = data.get(i).getProductId();
                            // Nickname, user id and photo come from the logged-in user's record
                            // and are the same for every row.
                            String nickname = UserInfoData.getInstance().getUserInfoItem().nickname;
                            String productName = data.get(i).getProductName();
                            String userId = UserInfoData.getInstance().getUserInfoItem().id;
                            int productAttributeId = data.get(i).getProductAttributeId();
                            String photo = UserInfoData.getInstance().getUserInfoItem().photo;
                            String commentImage = data.get(i).getCommentImage();
                            // The literal 1 and "1" arguments are fixed for every row; only the
                            // row fields and the user fields vary.
                            comments.add(new EvaluateContentBean(i + 1, productId, nickname, productName, score, userId, 1, productAttributeId, 1, "1", commentContent, commentImage, photo, 1));
                        }
                        // fastjson writes the bean list as a JSON array, kept on the field and
                        // passed to the request.
                        PublicCommentActivity.this.json = JSON.toJSONString(comments);
                        requestPublicEvaluate(json);
                        // Set after the request is queued; the OkHttp callbacks run later and
                        // reset it on failure or refusal.
                        canPublish = false;
                    }
                }
            });
        }
    }

    public interface OnImageSelectorClickListener {
        void onClick(View view, int groupPosition, int childPosition);
    }

    /**
     * Parses the JSON and serializes it again with fastjson, then posts it with a new OkHttpClient
     * built for this call. enqueue returns at once, and OkHttp runs the callbacks on a background
     * thread, not the main thread.
     */
    public void requestPublicEvaluate(String json) {
        JSONArray jsonArray = JSONArray.parseArray(json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toJSONString());
        Request request = new Request.Builder().url(ApiContant.URL_HEAD + "/api/server/product/addProductComment").post(requestBody).build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure logs the message, allows publishing again and shows a failure
                // toast.
                Log.e("TAG", e.getMessage() + "----失败结果");
                canPublish = true;
                ToastUtils.showShort("操作失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read once, as a string, for both logging and parsing.
                String string = response.body().string();
                Log.e("TAG", string + "----成功结果");
                ExaluateSuccessBean bean;
                // A reply that is not valid JSON leaves bean null and is handled like a refusal,
                // with no message shown.
                try {
                    bean = new Gson().fromJson(string, ExaluateSuccessBean.class);
                } catch (JsonSyntaxException e) {
                    bean = null;
                }
                // Only a code of "1" counts as success; it shows a toast and closes the screen.
                if (bean != null && "1".equals(bean.getCode())) {
                    ToastUtils.showShort("评价成功");
                    finish();
                } else {
                    // Any other reply allows publishing again and shows the server's message when
                    // one was parsed.
                    canPublish = true;
                    if (bean != null) {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }
            }
        });
    }
}
