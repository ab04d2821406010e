/*
 * Lets the user review every product of one order by fetching the order detail, showing one row
 * per sub-order with a text box, a star rating and a picture grid, and posting all rows together
 * as one JSON array. Loading starts in onCreate from the merId, mainOrderId and userId extras and
 * ends in successOrderDetail, which builds the adapter. Tapping a picture cell opens the gallery
 * picker. onActivityResult then appends the compressed picks to that row, and uploadImageFile
 * sends the local ones, swaps their paths for the returned URLs and stores them, comma-joined, as
 * the row's commentImage. Text, score and commentImage all live on the SubOrderInfoBean items, and
 * the publish button reads them back from there when it builds the payload.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.landalix.mobile.manager.CacheManager;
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
import com.landalix.mobile.utils.PictureUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.GridSpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
 * Receives the order detail through the IOrderDetailView callbacks, successOrderDetail and
 * failureOrderDetail, which the presenter created in requestOrderDetailData calls.
 */
public class PublicEvaluateNewActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until that call has
     * run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    /**
     * Created only when the order detail arrives, so onActivityResult and uploadImageFile depend
     * on successOrderDetail having run first.
     */
    private MyDPJAdapter myDPJAdapter;
    /**
     * Sub-orders of the first order in the detail response, one adapter row each.
     */
    private List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo;
    /**
     * Row and cell of the last tapped picture cell. The picker answers later in onActivityResult,
     * and groupPosition is how that result, the upload and the publish button know which row to
     * work on.
     */
    private int groupPosition;
    private int childPosition;
    /**
     * Last raw picker result. onActivityResult keeps compressed copies of these in the row's own
     * list rather than storing them as they are.
     */
    private List<LocalMedia> selectList;
    /**
     * Starts true, is cleared while a publish is on its way, and is set again when it fails or
     * the server refuses it, so the user can publish again.
     */
    private boolean canPublish = true;
    /**
     * Last JSON payload built by the publish button; it stays here after being sent.
     */
    private String json;
    /**
     * Chooses which branch of the upload callback maps the returned URLs onto the row's pictures.
     * With false, the path-matching branch runs.
     */
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_evaluate_new);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"),Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this,false,true);
        // The three extras identify the order. A missing extra comes back as null and is passed on
        // to the request unchanged.
        Intent intent = getIntent();
        String merId = intent.getStringExtra("merId");
        String mainOrderId = intent.getStringExtra("mainOrderId");
        String userId = intent.getStringExtra("userId");
        requestOrderDetailData(merId, mainOrderId, userId);

    }

    private void requestOrderDetailData(String merId, String mainOrderId, String userId) {
        // A fresh presenter is made per request. It reports back to this activity through
        // successOrderDetail or failureOrderDetail.
        OrderDetailPresenter mPresenter;
        mPresenter = new OrderDetailPresenter(PublicEvaluateNewActivity.this);
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("merId",merId);
        params.put("mainOrderId",mainOrderId);
        mPresenter.orderDetail(params);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is routed here; the publish button gets its own listener inside the
        // adapter.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void successOrderDetail(String result) {
        // If the parsed response has no data, the method returns before any adapter is set, so no
        // rows and no picture cells appear.
        Gson gson = new Gson();
        OrderDetailBean orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
        if (orderDetailBean.getData() == null) {
            return;
        }
        // Only the first order in the response is used, even if more are returned.
        OrderDetailBean.DataBean data = orderDetailBean.getData().get(0);

        subOrderInfo = data.getSubOrderInfo();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        myDPJAdapter = new MyDPJAdapter(subOrderInfo);
        mRecycler.setAdapter(myDPJAdapter);

        // The listener stores the tapped row and cell in the activity's fields before opening the
        // picker, because those fields are all onActivityResult has to place the result.
        myDPJAdapter.setOnImageSelectorClickListener(new OnImageSelectorClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                PublicEvaluateNewActivity.this.groupPosition = groupPosition;
                PublicEvaluateNewActivity.this.childPosition = childPosition;
                boolean mode = true;
                if (mode) {
                    boolean isCamera = true;
                    boolean isShowCrop = true;
                    // Opens the gallery for images only, up to 6 per pick, with a camera shortcut,
                    // and returns under CHOOSE_REQUEST. Every pick appends to the row's list, so
                    // the limit of 6 holds per pick, not per row.
                    PictureSelector.create(PublicEvaluateNewActivity.this)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(R.style.picture_default_style)//主题样式设置

                            .maxSelectNum(6)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                            .videoSelectionMode(PictureConfig.SINGLE)
                            .previewImage(true)// 是否可预览图片
                            .previewVideo(false)// 是否可预览视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(isCamera)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .withAspectRatio(1, 1)
                            .hideBottomControls(isShowCrop ? false : true)// 是否显示uCrop工具栏，默认不显示
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .videoMaxSecond(40)//显示多少秒以内的视频or音频也可适用
                            .recordVideoSecond(10)//视频秒数录制 默认60s int
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else {
                    PictureSelector.create(PublicEvaluateNewActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)// 主题样式设置
                            .maxSelectNum(6)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .videoSelectionMode(PictureConfig.SINGLE)//单独拍摄视频 只支持单选
                            .previewImage(true)// 是否可预览图片 true or false
                            .previewVideo(true)// 是否可预览视频 true or false
                            .enablePreviewAudio(true) // 是否可播放音频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false

                            .withAspectRatio(1, 1)
                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                            .isGif(false)// 是否显示gif图片 true or false
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                            .openClickSound(true)// 是否开启点击声音 true or false
                            .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
                }

            }
        });

    }

    /**
     * A failed detail request leaves the screen empty and shows no message.
     */
    @Override
    public void failureOrderDetail(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result code other than RESULT_OK and leaves the row unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // New pictures are appended to the row's existing list, so pictures already
                    // replaced by server URLs stay in front of them.
                    List<LocalMedia> list = myDPJAdapter.getData().get(groupPosition).getSelectList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getPath();
                        // Each pick is compressed by CompressHelper into a new file. That new
                        // path, not the gallery path, is what the row keeps and what
                        // uploadImageFile later tests for the "/data" prefix.
                        File newFile = CompressHelper.getDefault(PublicEvaluateNewActivity.this).compressToFile(new File(path));
                        LocalMedia localMedia = new LocalMedia(newFile.getPath());
                        list.add(localMedia);

                    }

                    // Writing the list back is needed when it was created just above, because the
                    // bean did not hold it yet.
                    myDPJAdapter.getData().get(groupPosition).setSelectList(list);
                    // The upload starts right after each pick rather than when publish is tapped.
                    uploadImageFile();

                    break;
            }
        }
    }

    /**
     * 功         能：上传图片
     */
    private void uploadImageFile() {
        // Adds to one multipart body every entry of the current row whose path still starts with
        // "/data", meaning each picture not yet replaced by a server URL. After a failed upload
        // those entries keep their local paths and go out again with the next pick.
        MultipartBody body = new MultipartBody();
        boolean needUpload = false;
        List<String> needUploadFile = new ArrayList<>();
        List<LocalMedia> selectList = myDPJAdapter.getData().get(groupPosition).getSelectList();
        // The row index is copied here so the success callback writes into the row that was
        // uploaded, even if a cell in another row is tapped before the response arrives.
        final int uploadPosition = groupPosition;
        for (int i = 0; i < selectList.size(); ++i) {
            // 是本地照片则需要上传
            if (selectList.get(i).getPath().startsWith("/data")) {

                File origin = new File(selectList.get(i).getPath());
                String fileName = origin.getName();
                // A second compression into the cache directory, named from the file's base name
                // plus "compressImage.jpeg". For example, "abc.jpg" becomes the cache path
                // followed by "abccompressImage.jpeg".
                String compressPath = PictureUtils.compressImage(selectList.get(i).getPath(), CacheManager.getInstance().getCacheDirectory() + fileName.substring(0, fileName.lastIndexOf(".")) + "compressImage.jpeg");
                File compressImage = new File(compressPath);
                // If the compressed copy was not written, the uncompressed file is sent under the
                // same "files" part name.
                if (compressImage.exists()) {
                    body.addPart(new FilePart("files", compressImage, "image/jpeg"));
                } else {
                    body.addPart(new FilePart("files", new File(selectList.get(i).getPath()), "image/jpeg"));
                }
                // The list entry's own path is recorded, not the compressed copy's, because the
                // success callback matches entries by the paths held in the row's list.
                needUploadFile.add(selectList.get(i).getPath());
                needUpload = true;
            }
        }
        if (!needUpload) {
            String[] uploadUrls = new String[selectList.size()];
            for (int i = 0; i < selectList.size(); ++i) {
                // 是服务器照片，则获取到已存在的服务器地址
                if (!selectList.get(i).getPath().startsWith("/storage")) {
                    uploadUrls[i] = selectList.get(i).getPath();
                }
            }
        }


        String url = ApiContant.URL_HEAD + "/api/files/uploads";
        StringRequest postRequest = new StringRequest(url);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        // MyHttpListener is bound to this activity, and both overrides call its default handling
        // first.
        postRequest.setHttpListener(new MyHttpListener<String>(PublicEvaluateNewActivity.this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                UpLoadFilesResponse uploadFiles = new UpLoadFilesResponse(s);
                Log.e("TAG", s);
                // Returned URLs are applied only for code "1". Any other code leaves the row's
                // local paths in place, so those pictures are uploaded again with the next pick.
                if (Utils.isStringEquals(uploadFiles.mCode, "1")) {


                    if (!isEdit) {
                        String imgs = "";
                        List<LocalMedia> list = myDPJAdapter.getData().get(uploadPosition).getSelectList();
                        String[] url = uploadFiles.fileList.url;

                        List<String> strings = Arrays.asList(url);

                        // Returned URLs replace the paths of the uploaded entries, in list
                        // order. The result depends on the server returning URLs
                        // in request order.
                        int k = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (k < strings.size() && needUploadFile.contains(list.get(i).getPath())) {
                                list.get(i).setPath(strings.get(k++));
                            }
                            // An entry that still has a local path, for example because the server
                            // returned fewer URLs than files were sent, is kept out of the comment
                            // image string.
                            if (!list.get(i).getPath().startsWith("/data")) {
                                imgs = imgs + list.get(i).getPath() + ",";
                            }
                        }
                        // Drops the trailing comma. With list [u0, /data/a, /data/b] and returned
                        // [u1, u2], the loop yields "u0,u1,u2," and this step leaves "u0,u1,u2".
                        // An empty string stays empty.
                        int indx = imgs.lastIndexOf(",");
                        if (indx != -1) {
                            imgs = imgs.substring(0, indx) + imgs.substring(indx + 1, imgs.length());
                        }

                        myDPJAdapter.getData().get(uploadPosition).setSelectList(list);
                        myDPJAdapter.getData().get(uploadPosition).setCommentImage(imgs);
                        // Redraws the rows so the grid shows the server URLs in place of the local
                        // files.
                        myDPJAdapter.notifyDataSetChanged();
                    } else {
                        // This branch writes the returned URLs over the row's entries in order
                        // from index 0, and the comment image string holds only the returned URLs.
                        String imgs = "";
                        List<LocalMedia> list = myDPJAdapter.getData().get(groupPosition).getSelectList();
                        String[] url = uploadFiles.fileList.url;

                        List<String> strings = Arrays.asList(url);

                        for (int i = 0; i < strings.size(); i++) {
                            list.get(i).setPath(strings.get(i));
                            imgs = imgs + strings.get(i) + ",";
                        }
                        int indx = imgs.lastIndexOf(",");
                        if (indx != -1) {
                            imgs = imgs.substring(0, indx) + imgs.substring(indx + 1, imgs.length());
                        }

                        myDPJAdapter.getData().get(groupPosition).setSelectList(list);
                        myDPJAdapter.getData().get(groupPosition).setCommentImage(imgs);
                        myDPJAdapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // On failure, only MyHttpListener's default handling runs, and the row keeps its
                // local paths.
                super.onFailure(e, response);
            }
        });

        // The request runs asynchronously. Constant.imageList is cleared as soon as the request is
        // queued, not after the response.
        LiteHttpManager.getInstance().executeAsync(postRequest);
        Constant.imageList.clear();

    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel. For example, 5 dp at density 2.75 gives 13.75 + 0.5 =
        // 14.25, which casts to 14 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Binds one sub-order per row and writes the user's text, score and pictures back onto the
     * bound item bean, which is where the publish button reads them from.
     */
    class MyDPJAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubOrderInfoBean, BaseViewHolder> {

        /**
         * Set from successOrderDetail. Picture taps are ignored while it is null.
         */
        private OnImageSelectorClickListener onImageSelectorClickListener;

        public void setOnImageSelectorClickListener(OnImageSelectorClickListener onImageSelectorClickListener) {
            this.onImageSelectorClickListener = onImageSelectorClickListener;
        }

        public MyDPJAdapter(List<OrderDetailBean.DataBean.SubOrderInfoBean> data) {
            super(R.layout.item_public_evaluate, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubOrderInfoBean item) {
            helper.setText(R.id.tv_name, item.getProductName());
            // Shows size and color joined by a semicolon, for example "M;red".
            helper.setText(R.id.tv_color, item.getSize() + ";" + item.getColor());
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 5));
            transformation.setExceptCorner(false, false, false, false);
            String img = item.getProductPic();
            List<String> imgList = new ArrayList<>();
            // productPic may hold several comma-separated paths. Only the first is loaded,
            // prefixed with IMAGE_LOAD_HEADER, so "a.jpg,b.jpg" loads the header followed by
            // "a.jpg".
            if (img.contains(",")) {
                String[] paths = img.split(",");
                for (String path : paths
                ) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + path);
                }
                Glide.with(mContext).load(imgList.get(0)).transform(transformation).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getProductPic()).transform(transformation).into((ImageView) helper.getView(R.id.iv_img));
            }

            EditText edit_evaluate = helper.getView(R.id.edit_evaluate);
            RatingBar m_ratingBar_miaoshu = helper.getView(R.id.m_ratingBar_miaoshu);
            RecyclerView recycler = (RecyclerView) helper.getView(R.id.recycler);

            // Both views are tagged with the position they were bound for, and their listeners
            // write to the item only while that tag still equals the holder's current layout
            // position.
            edit_evaluate.setTag(helper.getLayoutPosition());
            m_ratingBar_miaoshu.setTag(helper.getLayoutPosition());

            // The previous watcher is stored under the view's id as the tag key. Removing it
            // before adding a new one stops a recycled EditText from writing into the item it
            // showed before and stops watchers from piling up.
            Object oldWatcher = edit_evaluate.getTag(R.id.edit_evaluate);
            if (oldWatcher instanceof TextWatcher) {
                edit_evaluate.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if ((int) edit_evaluate.getTag() == helper.getLayoutPosition()) {
                        //把值储存进对象
                        item.setCommentContent(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edit_evaluate.addTextChangedListener(watcher);
            edit_evaluate.setTag(R.id.edit_evaluate, watcher);
            // Setting the rating listener replaces any earlier one, so unlike the text watcher it
            // needs no removal step.
            m_ratingBar_miaoshu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if ((int) m_ratingBar_miaoshu.getTag() == helper.getLayoutPosition()) {

                        // Only whole ratings from 1 to 5 update the score and its label. A rating
                        // of 0 or a fractional value leaves the item's score as it was.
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
                }
            });

            // The spacing decoration is added only when the inner list has none yet. A recycled
            // row already has one, and adding it again would stack the spacing.
            if (recycler.getItemDecorationCount() == 0) {
                recycler.addItemDecoration(new GridSpacesItemDecoration(3, (int) getResources().getDimension(R.dimen.spacing_tiny), false));
            }

            // Three-column grid. The layout manager and the photo adapter are rebuilt on every
            // bind, and the photo adapter is given the item's list, which is null until the row's
            // first pick.
            recycler.setLayoutManager(new FullyGridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false));
            PublicEvaluatePhotoAdapter adapter = new PublicEvaluatePhotoAdapter(mContext, item.getSelectList());
            adapter.setOnItemClickListener(new PublicEvaluatePhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (onImageSelectorClickListener != null) {
                        // getAdapterPosition is read at click time, so it gives the row's position
                        // when the cell is tapped rather than when it was bound.
                        onImageSelectorClickListener.onClick(v, helper.getAdapterPosition(), position);
                    }
                }
            });
            recycler.setAdapter(adapter);

            // The publish button sits outside the list, but its listener is set again on every row
            // bind. Each version reads only the whole adapter list and the activity's fields, so
            // whichever was set last behaves the same as any other.
            tvPublic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canPublish) {
                        String img = "";
                        // Rebuilds commentImage for the last picked row only, from its uploaded
                        // paths. Unlike the upload callback, the trailing comma is kept here,
                        // giving for example "u1,u2,". Other rows keep whatever the upload
                        // callback stored.
                        List<LocalMedia> images = myDPJAdapter.getData().get(groupPosition).getSelectList();
                        // The null check covers a row whose cells were never used, since its list
                        // stays null until the first pick.
                        for (int i = 0; images != null && i < images.size(); i++) {
                            if (!images.get(i).getPath().startsWith("/data")) {
                                img = img + images.get(i).getPath() + ",";
                            }
                        }

                        myDPJAdapter.getData().get(groupPosition).setCommentImage(img);
                        List<EvaluateContentBean> comments = new ArrayList<>();


                        List<OrderDetailBean.DataBean.SubOrderInfoBean> data = getData();
                        for (int i = 0; i < data.size(); i++) {
                            int score = data.get(i).getScore();
                            String commentContent = data.get(i).getCommentContent();
                            int productId = data.get(i).getProductId();
                            String nickname = UserInfoData.getInstance().getUserInfoItem().nickname;
                            String productName = data.get(i).getProductName();
                            String userId = UserInfoData.getInstance().getUserInfoItem().id;
                            int productAttributeId = data.get(i).getProductAttributeId();
                            String photo = UserInfoData.getInstance().getUserInfoItem().photo;
                            String commentImage = data.get(i).getCommentImage();

                            // Only score, content, product ids, name and commentImage come from
                            // the row. The row number i + 1 counts rows from 1, the user's
                            // nickname, id and photo come from UserInfoData for every row, and the
                            // literal 1s and "1" are passed unchanged.
                            comments.add(new EvaluateContentBean(i + 1, productId, nickname, productName, score, userId, 1, productAttributeId, 1, "1", commentContent, commentImage, photo, 1));
                        }
                        // The whole list is serialized by fastjson into one JSON array, one object
                        // per sub-order.
                        json = JSON.toJSONString(comments);

                        requestPublicEvaluate(json);
                        // Cleared after the request is queued; a failed or refused post sets it
                        // back, so the button sends again.
                        canPublish = false;
                    }
                }
            });

        }
    }

    /**
     * 请求评价
     */
    public void requestPublicEvaluate(final String json) {
        // The string is parsed back and serialized again before sending, so what is posted is
        // fastjson's form of the array.
        JSONArray jsonArray = JSONArray.parseArray(json);
        Log.e("TAG", jsonArray.toJSONString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toJSONString());
        Request request = new Request.Builder()
                .url(ApiContant.URL_HEAD + "/api/server/product/addProductComment")
                .post(requestBody)
                .build();

        // A new OkHttpClient is built for each publish.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        Call call = okHttpClient.newCall(request);

        // Both callbacks run on an OkHttp worker thread, so canPublish is written from that
        // thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure re-enables publishing and shows a generic failure toast.
                Log.e("TAG", e.getMessage() + "----失败结果");
                canPublish = true;
                ToastUtils.showShort("操作失败");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body is read once as a string and logged before it is parsed.
                String string = response.body().string();
                Log.e("TAG", string + "----成功结果");
                Gson gson = new Gson();
                ExaluateSuccessBean exaluateSuccessBean = null;
                // A body that cannot be parsed leaves the bean null, which re-enables publishing
                // but shows no message.
                try {
                    exaluateSuccessBean = gson.fromJson(string, ExaluateSuccessBean.class);
                } catch (JsonParseException e) {
                    Log.e("TAG", e.getMessage() + "----失败结果");
                }
                // A code of "1" means the comment was accepted and the screen closes. Otherwise
                // the server's message is shown, the screen stays open and publish can be tapped
                // again.
                if (exaluateSuccessBean != null && "1".equals(exaluateSuccessBean.getCode())) {
                    ToastUtils.showShort("评价成功");

                    finish();
                } else {
                    canPublish = true;
                    if (exaluateSuccessBean != null) {
                        ToastUtils.showShort(exaluateSuccessBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Reports a tap on a picture cell with the row index as groupPosition and the cell index
     * inside that row as childPosition.
     */
    public interface OnImageSelectorClickListener {
        void onClick(View view, int groupPosition, int childPosition);
    }


}
