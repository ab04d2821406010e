/*
 * Shows one product with a star bar, a text box and a picture grid, and posts the evaluation.
 * Picking pictures in onActivityResult compresses them and starts one multipart upload whose reply
 * fills pics. publish() refuses to run while pendingUpload is set, then sends the score, the text
 * and the joined picture addresses as a one-item JSON list over OkHttp. The two requests share
 * pics and pendingUpload, and only the reply of the latest upload may change them.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.GridImageAdapter;
import com.landalix.mobile.manager.FullyGridLayoutManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.bean.EvaluateContentBean;
import com.landalix.mobile.module.home.shop.bean.ExaluateSuccessBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.net.response.UpLoadFilesResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.GridSpacesItemDecoration;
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
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Evaluates one product of a received order (extras prodId, orderId, name, color, image: the
 * picture's full address), as DPJPopupActivity opens it: stars, text and up to six pictures, which
 * go up through /api/files/uploads when picked. 发布 sends one comment to
 * /api/server/product/addProductComment, as PublicCommentActivity sends its rows; once the server
 * takes it the success page opens, else its message shows.
 */
public class PublicEvaluateActivity extends MyBaseActivity implements GridImageAdapter.onAddPicClickListener {

    /**
     * Indexed by the whole star count: index 0 is the empty label and index 5 is 非常好, so score
     * must stay within 0 to 5 for this lookup.
     */
    private static final String[] STAR_TEXT = {"", "非常差", "差", "一般", "好", "非常好"};

    private EditText editEvaluate;
    private GridImageAdapter adapter;
    /**
     * Replaced by each gallery result, and also handed back to the picker so that earlier picks
     * open as selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /** The uploaded pictures' addresses, in the order picked. */
    private final List<String> pics = new ArrayList<>();
    /** The upload of the latest picked pictures while its reply has not come back yet. */
    private StringRequest pendingUpload;
    /**
     * Star count sent with the comment. It starts at 5, so an untouched bar evaluates as 非常好.
     */
    private int score = 5;
    private String prodId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_evaluate);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        Intent intent = getIntent();
        prodId = intent.getStringExtra("prodId");
        name = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_color)).setText(intent.getStringExtra("color"));
        Glide.with(this).load(intent.getStringExtra("image")).into((ImageView) findViewById(R.id.iv_img));
        editEvaluate = findViewById(R.id.edit_evaluate);

        TextView starText = findViewById(R.id.tv_miaoshu);
        RatingBar ratingBar = findViewById(R.id.m_ratingBar_miaoshu);
        ratingBar.setRating(score);
        starText.setText(STAR_TEXT[score]);
        // The cast truncates a fractional rating, for example 3.5 becomes 3 and shows 一般. The
        // lambda keeps score and the label in step.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            score = (int) rating;
            starText.setText(STAR_TEXT[score]);
        });

        RecyclerView recycler = findViewById(R.id.recycler);
        // Three columns, matching the span count of the layout manager below.
        recycler.addItemDecoration(new GridSpacesItemDecoration(3, (int) getResources().getDimension(R.dimen.spacing_tiny), false));
        recycler.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, this);
        adapter.setMediaList(selectList);
        // Caps the grid at six pictures, the same limit as maxSelectNum in the picker.
        adapter.setSelectMax(6);
        recycler.setAdapter(adapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_public).setOnClickListener(v -> publish());
    }

    @Override
    public void onAddPicClick() {
        // The current selectList is passed in so those pictures open ticked. The result comes back
        // through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(6)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request leaves the grid, pics and any pending upload
        // unchanged.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        // The new result replaces the whole selection, so every picked picture is uploaded again,
        // not only the added ones.
        selectList = PictureSelector.obtainMultipleResult(data);
        adapter.setMediaList(selectList);
        adapter.notifyDataSetChanged();
        // Old addresses are dropped at once, so a publish from here on never sends pictures from
        // an earlier selection.
        pics.clear();
        MultipartBody body = new MultipartBody();
        for (LocalMedia media : selectList) {
            // Each picture is compressed before it is attached. All of them go under the same form
            // field, files, as JPEG parts in the order picked.
            File file = CompressHelper.getDefault(this).compressToFile(new File(media.getPath()));
            body.addPart(new FilePart("files", file, "image/jpeg"));
        }
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(body);
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // A reply from an upload that a newer pick has replaced is ignored, so only the
                // latest selection can fill pics.
                if (pendingUpload != request) {
                    return;
                }
                pendingUpload = null;
                UpLoadFilesResponse res = new UpLoadFilesResponse(s);
                // A code of 1 means the server took the files. The entries of fileList.url then
                // replace pics in the order the server returned them.
                if (Utils.isStringEquals(res.mCode, "1")) {
                    pics.clear();
                    Collections.addAll(pics, res.fileList.url);
                } else {
                    CommonToast.getInstance(res.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // After a failure pics stays empty, so a later publish sends no picture addresses.
                // A failure of a replaced upload leaves the newer one pending.
                if (pendingUpload == request) {
                    pendingUpload = null;
                }
            }
        });
        // Recorded before the request starts, so its own reply can match it. Overwriting the field
        // here is what marks any older upload as replaced.
        pendingUpload = request;
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void publish() {
        // While an upload is outstanding the comment is held back, because pics does not yet hold
        // its addresses.
        if (pendingUpload != null) {
            CommonToast.getInstance("图片上传中，请稍候").show();
            return;
        }
        UserInfoItem user = UserInfoData.getInstance().getUserInfoItem();
        List<EvaluateContentBean> comments = new ArrayList<>();
        // An empty prodId is sent as 0; any other value must parse as an integer. The addresses
        // are joined with commas, so a and b become a,b, and an empty pics gives an empty string.
        comments.add(new EvaluateContentBean(1, Utils.isStringEmpty(prodId) ? 0 : Integer.parseInt(prodId), user.nickname, name, score,
                user.id, 1, 0, 1, "1", editEvaluate.getText().toString(), String.join(",", pics), user.photo, 1));
        // The body is a JSON array that holds the single comment.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(comments));
        Request request = new Request.Builder().url(ApiContant.URL_HEAD + "/api/server/product/addProductComment").post(body).build();
        // OkHttp runs these callbacks off the main thread, so each outcome is posted through
        // runOnUiThread before it shows a toast or starts an activity.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> CommonToast.getInstance("操作失败").show());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // A body that is not valid JSON leaves parsed null, which shows the same failure
                // toast as a network error.
                ExaluateSuccessBean parsed;
                try {
                    parsed = new Gson().fromJson(response.body().string(), ExaluateSuccessBean.class);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                final ExaluateSuccessBean bean = parsed;
                runOnUiThread(() -> {
                    if (bean == null) {
                        CommonToast.getInstance("操作失败").show();
                    } else if ("1".equals(bean.getCode())) {
                        startActivity(new Intent(PublicEvaluateActivity.this, OrderPJSuccessActivity.class));
                        finish();
                    } else {
                        CommonToast.getInstance(bean.getMsg()).show();
                    }
                });
            }
        });
    }
}
