/*
 * Builds an after-sales request screen for one order line. onCreate reads the order and product
 * details from intent extras, shows the item and its amount, and sets up a three-column grid for
 * proof images. The reason picked in a popup arrives through EventBus and is kept in reason, which
 * each submit path checks. Refunds go through requestTKData1 and then requestTKData2. Returns and
 * exchanges go through uploadImageFile, requestTHData1 and then requestTHData. Each step starts
 * only from the previous step's success callback when the server answers code "1".
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.GridImageAdapter;
import com.landalix.mobile.image_select.common.Constant;
import com.landalix.mobile.manager.CacheManager;
import com.landalix.mobile.manager.FullyGridLayoutManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.bean.UserPaybackBean;
import com.landalix.mobile.module.home.shop.popup.ReasonForRefundPopup1Activity;
import com.landalix.mobile.module.home.shop.popup.ReasonForRefundPupupActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.response.UpLoadFilesResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.PictureUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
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
import com.orhanobut.logger.Logger;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This screen lets the user apply for a refund ("tk"), a return with refund ("thtk") or an
 * exchange ("hh"), chosen by the "type" extra. For "thtk" and "hh" the proof images are uploaded
 * first and a return of the goods is requested.
 */
public class ApplyReturnRefundActivity extends MyBaseActivity implements GridImageAdapter.onAddPicClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tui_pay_reason)
    TextView tvTuiPayReason;
    @BindView(R.id.tv_tui_pay_select)
    TextView tvTuiPaySelect;
    @BindView(R.id.tv_tui_pay_money)
    TextView tvTuiPayMoney;
    @BindView(R.id.tv_tui_pay_shuoming)
    TextView tvTuiPayShuoming;
    @BindView(R.id.tv_beizhu)
    EditText tvBeizhu;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.lin_upload_photo)
    LinearLayout linUploadPhoto;


    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.recycler)
    RecyclerView recycler;

    /**
     * Media picked in the gallery. The same list object is handed to the adapter. onActivityResult
     * replaces it with the picker's result, which starts from this list because onAddPicClick
     * passes it back through selectionMedia.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * One of "tk", "thtk" or "hh", read once in onCreate. equals is called on it directly in
     * onCreate and on each click, so a missing extra throws NullPointerException.
     */
    private String type;
    private String name;
    private String color;
    /**
     * Order quantity as text. Only the exact value "1" adds freightAmount to the refund amount
     * shown.
     */
    private String count;
    private String freightAmount;
    private String img;
    private String price;
    /**
     * merId, orderSn, orderId, productId and productAttributeId come straight from extras and are
     * appended unchanged to the request URLs. Because of Java string concatenation, a missing
     * extra is sent as the text "null".
     */
    private String merId;
    private String orderSn;
    private String orderId;
    private String productId;
    private String productAttributeId;


    /**
     * Maps each uploaded local path to the URL the server returned for it. The pairing is by
     * position in the upload response.
     */
    private Map mUploadMap = new HashMap<>();
    /**
     * Upload URLs with their brackets stripped, kept in upload order. requestTHData joins them
     * into the proofPics parameter.
     */
    private ArrayList<String> mUploadUrls = new ArrayList<>();
    /**
     * Local paths of the current selection, rebuilt from selectList after each successful pick.
     * uploadImageFile reads it to decide which files to send.
     */
    private ArrayList<String> mImagepathList = new ArrayList<>();
    /**
     * Reason chosen in the popup, set by GetImage. It stays null until the first event arrives,
     * and the null checks before submitting rely on that.
     */
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_refund);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // Registered here and unregistered in onDestroy, so GetImage receives the popup's choice
        // only while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        name = intent.getStringExtra("name");
        color = intent.getStringExtra("color");
        img = intent.getStringExtra("img");
        price = intent.getStringExtra("price");
        orderSn = intent.getStringExtra("orderSn");
        merId = intent.getStringExtra("merId");
        orderId = intent.getStringExtra("orderId");
        productId = intent.getStringExtra("productId");
        productAttributeId = intent.getStringExtra("productAttributeId");

        freightAmount = intent.getStringExtra("freightAmount");
        count = intent.getStringExtra("count");
        // An unknown type value matches no branch. The title and the upload section then keep
        // their layout defaults.
        if (type.equals("tk")) {
            tvTitle.setText("申请退款");
            linUploadPhoto.setVisibility(View.GONE);
        }
        else if (type.equals("thtk")) {
            tvTitle.setText("申请退货退款");
            linUploadPhoto.setVisibility(View.VISIBLE);
        }
        else if (type.equals("hh")) {
            // Exchange reuses the refund layout. Its labels are renamed, and the amount row and
            // the photo section are hidden.
            tvTitle.setText("申请换货");
            tvTuiPayReason.setText("换货原因");
            tvTuiPayShuoming.setText("换货说明：");
            tvTuiPayMoney.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            linUploadPhoto.setVisibility(View.GONE);
        }
        relBg.setBackgroundColor(Color.WHITE);

        tvShopTitle.setText(name);
        tvColor.setText(color);
        // Example: count "1", price "99.5" and freightAmount "10" give 109.5, shown as ￥109.50.
        // With count "2", only the price is shown, as ￥99.50. count must be non-null, and the
        // strings parsed here must be numeric or Double.parseDouble throws.
        if (count.equals("1")) {
            tvTuiPayMoney.setText("退款金额(含运费)：");
            double refundAmount = Double.parseDouble(freightAmount) + Double.parseDouble(price);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            tvPrice.setText("￥" + decimalFormat.format(refundAmount));
        } else {
            tvTuiPayMoney.setText("退款金额：");
            double refundAmount = Double.parseDouble(price);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            tvPrice.setText("￥" + decimalFormat.format(refundAmount));

        }
        // Corner radius of 5 dp, converted to pixels with dip2px for this device's density.
        CornerTransform transformation = new CornerTransform(this, dip2px(this, 5));
        transformation.setExceptCorner(false, false, false, false);
        if (img != null) {
            // img may hold several comma-separated names, and only the first is loaded, prefixed
            // with IMAGE_LOAD_HEADER. Example: "a.jpg,b.jpg" loads IMAGE_LOAD_HEADER + "a.jpg". A
            // null img leaves the view as laid out.
            if (img.contains(",")) {
                List<String> imgList = new ArrayList<>();
                String[] split = img.split(",");

                for (String value : split) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + value);
                }

                Glide.with(this)
                        .load(imgList.get(0))
                        .transform(transformation)
                        .into(ivImg);

            } else {

                Glide.with(this)
                        .load(Constants.IMAGE_LOAD_HEADER + img)
                        .transform(transformation)
                        .into(ivImg);
            }
        }

        // The decoration and the layout manager are both given 3, so the spacing is computed for
        // the same column count the grid uses.
        int spacingInPixels = (int) this.getResources().getDimension(R.dimen.spacing_tiny);
        recycler.addItemDecoration(new GridSpacesItemDecoration(3, spacingInPixels, false));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(ApplyReturnRefundActivity.this, this);

        adapter.setMediaList(selectList);
        // A cap of 6 matches maxSelectNum(6) in the picker opened by onAddPicClick.
        adapter.setSelectMax(6);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override

            public void onItemClick(int position, View v) {

                // position indexes selectList directly, so the adapter's items must line up with
                // this list. An empty list is skipped.
                if (selectList.size() > 0) {

                    LocalMedia media = selectList.get(position);

                    String pictureType = media.getPictureType();

                    // Maps the stored picture type to image, video or audio and opens the matching
                    // preview. Any other value matches no case and does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(ApplyReturnRefundActivity.this).themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(ApplyReturnRefundActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(ApplyReturnRefundActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }

            }
        });
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the int cast.
     * Example: 5 dp at density 2.75 gives 13.75, plus 0.5 is 14.25, cast to 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Handles the back, reason and commit taps, branching on type. A reason tap opens a popup and
     * passes the current label text as "name", and the choice comes back later through GetImage.
     * Refunds check reason before showing the dialog. Returns and exchanges check it only inside
     * uploadImageFile.
     */
    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.tv_commit, R.id.tv_tui_pay_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.tv_tui_pay_reason:
                if (type.equals("tk")) {
                    startActivity(new Intent(this, ReasonForRefundPupupActivity.class).putExtra("name", tvTuiPaySelect.getText().toString()));
                } else if (type.equals("thtk")) {
                    startActivity(new Intent(this, ReasonForRefundPopup1Activity.class).putExtra("name", tvTuiPaySelect.getText().toString()));
                } else if (type.equals("hh")) {
                    startActivity(new Intent(this, ReasonForRefundPopup1Activity.class).putExtra("name", tvTuiPaySelect.getText().toString()));
                }

                break;
            case R.id.tv_commit:
                if (type.equals("tk")) {
                    if (reason == null) {
                        ToastUtils.showShort("请选择退款原因");
                    } else {
                        // Touches outside are ignored, so the dialog closes only through its two
                        // buttons. Submit starts requestTKData1 and then dismisses, and the
                        // request carries on asynchronously.
                        CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.setTitle("是否提交");
                        builder.setMessage("退款申请只能提交一次，请谨慎选择");

                        builder.setPositiveButton("提交", (dialog, id) -> {
                            requestTKData1();
                            dialog.dismiss();
                        });

                        builder.setNegativeButton("取消", (dialog, id) -> {
                            dialog.dismiss();
                        });

                        CustomDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                } else if (type.equals("thtk") || type.equals("hh")) {
                    // Returns and exchanges share the upload-then-submit chain. For "hh" the photo
                    // section is hidden, so no paths can be picked and uploadImageFile goes
                    // straight to the reason check and requestTHData1.
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.setTitle("是否提交");
                    builder.setMessage("售后申请只能提交一次，请谨慎选择");

                    builder.setPositiveButton("提交", (dialog, id) -> {
                        // 先上传凭证图片，成功后再提交退货申请
                        uploadImageFile();
                        dialog.dismiss();
                    });

                    builder.setNegativeButton("取消", (dialog, id) -> {
                        dialog.dismiss();
                    });

                    CustomDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                }
                break;
        }
    }

    /**
     * Runs on the main thread for every String posted to the default EventBus, and takes it as the
     * chosen reason. The label shows it, and later requests send it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetImage(String s) {
        reason = s;
        tvTuiPaySelect.setText(s);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering to this finished
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes this screen.
        finish();
    }

    /**
     * 获取压缩图片的路径
     */
    private String getPath() {
        // Builds the Luban/image folder path under external storage and calls mkdirs on it. The
        // path is returned whether or not mkdirs succeeds.
        String path = Environment.getExternalStorageDirectory().toString() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();// 创建文件夹
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the result code is checked, so the folder is created and logged for every
        // result, including cancelled picks.
        String path = getPath();
        Logger.d(path);
        // Only a successful CHOOSE_REQUEST changes state. Cancelled picks and other request codes
        // leave the selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setMediaList(selectList);
                    adapter.notifyDataSetChanged();
                    // 结果包含之前已选的图片，先清空避免重复上传
                    mImagepathList.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        String path1 = selectList.get(i).getPath();
                        mImagepathList.add(path1);
                        Log.e("TAG", "path:" + path1);
                    }
                    break;
            }
        }
    }

    /**
     * Sends the selected images as one multipart POST and, on success, records the returned URLs
     * and moves on to requestTHData1. Only paths beginning with "/storage" are included, and
     * others are skipped. When none qualify, no request is made.
     */
    private void uploadImageFile() {
        MultipartBody body = new MultipartBody();

        List<String> needUploadFile = new ArrayList<>();

        for (int i = 0; i < mImagepathList.size(); i++) {

            // Each qualifying image is compressed to a JPEG in the cache directory, named after
            // the original file without its extension. Example: IMG_01.png targets cacheDir +
            // "IMG_01compressImage.jpeg". A file name with no dot makes substring throw, because
            // lastIndexOf returns -1.
            if (mImagepathList.get(i).startsWith("/storage")) {
                File origin = new File(mImagepathList.get(i));
                String fileName = origin.getName();
                String compressImage = PictureUtils.compressImage(mImagepathList.get(i),
                        CacheManager.getInstance().getCacheDirectory() + fileName.substring(0, fileName.lastIndexOf(".")) + "compressImage.jpeg");
                File actual = new File(compressImage);

                // If the compressed file was not written, the original file is sent instead. It
                // goes under the same "files" part name and is still labelled image/jpeg.
                if (actual.exists()) {
                    body.addPart(new FilePart("files", actual, "image/jpeg"));
                } else {
                    body.addPart(new FilePart("files", new File(mImagepathList.get(i)), "image/jpeg"));
                }
                // Records the original path, not the compressed one, so the returned URLs are
                // keyed by what the user picked.
                needUploadFile.add(mImagepathList.get(i));
            }
        }

        // Nothing to upload, so earlier upload results are cleared first. requestTHData then sends
        // no proofPics left over from a previous attempt, and the same reason check as after an
        // upload runs at once.
        if (needUploadFile.isEmpty()) {
            mUploadMap.clear();
            mUploadUrls.clear();
            if (reason == null) {
                ToastUtils.showShort("请选择退货原因");
            } else {
                requestTHData1();
            }
            return;
        }

        // Posts the multipart body to /api/files/uploads. Unlike the submit requests, this one
        // sets no authToken header.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(ApplyReturnRefundActivity.this) {
            @Override
            public void onSuccess(String jsonBody, Response<String> response) {
                super.onSuccess(jsonBody, response);
                UpLoadFilesResponse uploadFilesResponse = new UpLoadFilesResponse(jsonBody);
                // Only response code "1" continues the flow. Any other code shows a message.
                if (Utils.isStringEquals(uploadFilesResponse.mCode, "1")) {
                    // The old results are cleared before refilling.
                    mUploadMap.clear();
                    mUploadUrls.clear();

                    // URLs are paired with needUploadFile by index, so the response must list them
                    // in sending order. If it returns more URLs than files were sent, get throws
                    // IndexOutOfBoundsException. Square brackets are removed from each URL.
                    // Example: "[a.jpg]" becomes "a.jpg".
                    for (int i = 0; i < uploadFilesResponse.fileList.url.length; ++i) {
                        mUploadMap.put(needUploadFile.get(i), uploadFilesResponse.fileList.url[i]);
                        String proofPic = uploadFilesResponse.fileList.url[i];
                        proofPic = proofPic.replace("[", "");
                        proofPic = proofPic.replace("]", "");
                        mUploadUrls.add(proofPic);
                    }
                    // When no reason has been chosen, the chain stops after the upload has
                    // finished. Committing again repeats the upload.
                    if (reason == null) {
                        ToastUtils.showShort("请选择退货原因");
                    } else {
                        requestTHData1();
                    }
                } else {
                    ToastUtils.showShort("上传失败");
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // Adds nothing beyond MyHttpListener's own failure handling, and the submit chain
                // ends here.
                super.onFailure(e, response);
            }
        });

        // The upload runs asynchronously. The shared Constant.imageList is cleared right after the
        // request is queued, without waiting for the response.
        LiteHttpManager.getInstance().executeAsync(postRequest);
        Constant.imageList.clear();
    }

    private void uploadImgFile() {
        showLoadingDialog();
        new Thread(new Runnable() {

            @Override
            public void run() {
                MultipartBody body = new UpLoadFileApiParameter().getRequestBody();

                ArrayList<String> needUploadFile = new ArrayList<>();

                for (int i = 0; i < mImagepathList.size(); i++) {

                    if (!mImagepathList.get(i).startsWith("/storage")) {
                        File origin = new File(mImagepathList.get(i).toString());
                        String fileName = origin.getName();
                        String compressImage = PictureUtils.compressImage(mImagepathList.get(i).toString(),
                                CacheManager.getInstance().getCacheDirectory() + fileName.substring(0, fileName.lastIndexOf(".")) + "compressImage.jpeg");
                        File actual = new File(compressImage);

                        if (actual.exists()) {
                            body.addPart(new FilePart("files", actual, "image/jpeg"));
                        } else {
                            body.addPart(new FilePart("files", new File(mImagepathList.get(i).toString()), "image/jpeg"));
                        }
                        needUploadFile.add(mImagepathList.get(i));
                    }
                }

                StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
                postRequest.setMethod(HttpMethods.Post);
                postRequest.setHttpBody(body);
                postRequest.setHttpListener(new MyHttpListener<String>(ApplyReturnRefundActivity.this) {
                    @Override
                    public void onSuccess(String jsonBody, Response<String> response) {
                        super.onSuccess(jsonBody, response);
                        dismissLoadingDialog();
                        UpLoadFilesResponse uploadFilesResponse = new UpLoadFilesResponse(jsonBody);
                        if (uploadFilesResponse.fileList.url.length > 0) {
                            mUploadMap.clear();
                        } else {
                            for (int i = 0; i < uploadFilesResponse.fileList.url.length; ++i) {
                                mUploadMap.put(needUploadFile.get(i), needUploadFile.get(i));
                                mUploadUrls.add(uploadFilesResponse.fileList.url[i]);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        super.onFailure(e, response);

                        dismissLoadingDialog();
                        CommonToast.getInstance(e.toString()).show();
                    }
                });

                LiteHttpManager.getInstance().executeAsync(postRequest);
                Constant.imageList.clear();
            }
        }).start();
    }

    @Override
    public void onAddPicClick() {
        boolean mode = true;

        // The gallery opens for images only. Passing selectList through selectionMedia pre-checks
        // the current picks, so onActivityResult receives the whole new selection under
        // CHOOSE_REQUEST. The selection is capped at 6, like the grid.
        if (mode) {
            // 进入相册
            PictureSelector.create(ApplyReturnRefundActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(6)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .videoSelectionMode(PictureConfig.SINGLE)
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .videoMaxSecond(40)
                    .recordVideoSecond(10)//录视频
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            // 单独拍照
            PictureSelector.create(ApplyReturnRefundActivity.this)
                    .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(6)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .videoSelectionMode(PictureConfig.SINGLE)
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
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    /**
     * First refund step. It posts the merchant, user and order ids to
     * prodOrder/userPaybackRequest, with the reason label's text as remark. Only code "1"
     * continues with requestTKData2. Both outcomes show the server's message.
     */
    private void requestTKData1() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/userPaybackRequest?merchantInfoId=" + merId
                + "&userId=" +UserInfoData.getInstance().getUserInfoItem().id
                + "&orderId=" + orderId + "&remark=" + tvTuiPaySelect.getText().toString());
        postRequest.setMethod(HttpMethods.Post);
        // Session token stored under common_setting with the key login_user_session_key. It is
        // sent as the authToken header.
        String loginUserSessionTokenKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionTokenKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String jsonBody, Response<String> response) {
                super.onSuccess(jsonBody, response);
                Log.e("TAG", jsonBody);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(jsonBody, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    requestTKData2();
                }else {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                }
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
     * Second refund step, reached only after requestTKData1 succeeds. It posts the reason, the
     * URI-encoded note from tvBeizhu, the order number and the product ids to
     * orderReturn/userPaybackRequest. On code "1" it opens RefundDetailsActivity with the returned
     * returnSn and status "0", then finishes the after-sale screen if it is open and this one.
     */
    private void requestTKData2() {

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/userPaybackRequest?merchantInfoId=" + merId
                + "&userId=" +UserInfoData.getInstance().getUserInfoItem().id + "&orderId=" + orderId
                + "&reason=" + reason + "&description=" + Uri.encode(tvBeizhu.getText().toString())+"&orderSn="+orderSn+"&productId="+productId+"&productAttributeId="+productAttributeId);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionTokenKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionTokenKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String jsonBody, Response<String> response) {
                super.onSuccess(jsonBody, response);
                Log.e("TAG", jsonBody);
                Gson gson = new Gson();
                UserPaybackBean userPaybackBean = gson.fromJson(jsonBody, UserPaybackBean.class);
                if (userPaybackBean.getCode().equals("1")) {
                    startActivity(new Intent(ApplyReturnRefundActivity.this,RefundDetailsActivity.class)
                            .putExtra("returnSn",userPaybackBean.getData().getReturnSn())
                            .putExtra("status","0"));
                    // ApplyForAfterSaleActivity.instance is cleared once that screen is destroyed.
                    if (ApplyForAfterSaleActivity.instance != null) {
                        ApplyForAfterSaleActivity.instance.finish();
                    }
                    finish();

                }else {
                    // A non-"1" code keeps this screen open with its reason and note, so the user
                    // can submit again.
                    ToastUtils.showShort("退款失败");
                }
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
     * First step of the return and exchange chain. It sends the same prodOrder/userPaybackRequest
     * call as requestTKData1. On code "1" it continues with requestTHData, by which point
     * mUploadUrls holds the current proof URLs or has been cleared.
     */
    private void requestTHData1() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/userPaybackRequest?merchantInfoId=" + merId
                + "&userId=" +UserInfoData.getInstance().getUserInfoItem().id
                + "&orderId=" + orderId + "&remark=" + tvTuiPaySelect.getText().toString());
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionTokenKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionTokenKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String jsonBody, Response<String> response) {
                super.onSuccess(jsonBody, response);
                Log.e("TAG", jsonBody);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(jsonBody, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    requestTHData();


                }else {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                }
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
     * Final return and exchange step. mUploadUrls is turned into its list text and the brackets
     * are removed, giving a comma-and-space separated string that is then URI-encoded as
     * proofPics. Example: [a.jpg, b.jpg] becomes "[a.jpg, b.jpg]" and then "a.jpg, b.jpg".
     */
    private void requestTHData() {
        String replace1 = "";
        replace1 += mUploadUrls;
        String replace = replace1.replace("[", "");
        String replace2 = replace.replace("]", "");
        // This endpoint takes the merchant id as merId, while the payback calls name it
        // merchantInfoId.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/userReturnGoodsRequest?merId=" + merId
                + "&userId=" +UserInfoData.getInstance().getUserInfoItem().id + "&orderId=" + orderId
                + "&reason=" + reason + "&description=" + Uri.encode(tvBeizhu.getText().toString())+"&orderSn="+orderSn+"&productId="+productId+"&productAttributeId="+productAttributeId
        +"&proofPics="+Uri.encode(replace2));
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionTokenKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionTokenKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String jsonBody, Response<String> response) {
                super.onSuccess(jsonBody, response);
                Log.e("TAG", jsonBody);
                Gson gson = new Gson();
                UserPaybackBean userPaybackBean = gson.fromJson(jsonBody, UserPaybackBean.class);
                // On code "1" it opens ReturnGoodsDetailActivity with the returnSn and status "0",
                // clears the picked paths and finishes both screens. Any other code keeps this
                // screen and its selection, so the user can submit again.
                if (userPaybackBean.getCode().equals("1")) {
                    startActivity(new Intent(ApplyReturnRefundActivity.this,ReturnGoodsDetailActivity.class)
                            .putExtra("returnSn",userPaybackBean.getData().getReturnSn())
                            .putExtra("status","0"));
                    Log.e("TAG","---"+userPaybackBean.getData().getReturnSn());
                    mImagepathList.clear();

                    // ApplyForAfterSaleActivity.instance is cleared once that screen is destroyed.
                    if (ApplyForAfterSaleActivity.instance != null) {
                        ApplyForAfterSaleActivity.instance.finish();
                    }
                    finish();

                }else {
                    ToastUtils.showShort("退货失败");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void requestCancelUserBuy() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/cancelUserBuy" + "?userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&orderId=" + orderId);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionTokenKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionTokenKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String jsonBody, Response<String> response) {
                super.onSuccess(jsonBody, response);
                Log.e("TAG", jsonBody);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
