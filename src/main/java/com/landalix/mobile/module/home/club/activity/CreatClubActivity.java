/*
 * Runs the form for applying to create a club, where the user picks a spontaneous club (isSchool
 * "0") or a school club ("1"), fills in text fields and picks a logo and, for school clubs, a
 * student-card photo. Each picked image comes back through onActivityResult under request code 188
 * or 189, is stored in mHeadIconPath and uploaded at once without blocking, and a successful
 * upload saves the returned URL in clubUrl or studentCardLogoUrl. Submitting checks the fields for
 * the current isSchool value, then hands a parameter map to a new CreateClubPresenter. The
 * presenter answers through successCreateClub, where code "1" opens CommunitySubmitActivity and
 * closes this screen.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.image_select.common.Constant;
import com.landalix.mobile.manager.CacheManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.ClubSignBean;
import com.landalix.mobile.module.home.club.mvp.presenter.CreateClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.ICreateClubContract;
import com.landalix.mobile.module.home.club.mvp.utils.CommitUtils;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.response.UpLoadFileResponse;
import com.landalix.mobile.utils.PictureUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建社团
 */
public class CreatClubActivity extends MyBaseActivity implements ICreateClubContract.ICreateClubView {

    @BindView(R.id.tv_spontaneous)
    TextView tv_spontaneous;// 民间自发
    @BindView(R.id.tv_high_school)
    TextView tv_high_school;// 高中

    @BindView(R.id.edit_SchoolName)
    EditText editSchoolName;
    @BindView(R.id.lin_school_name)
    LinearLayout linSchoolName;
    @BindView(R.id.edit_CommunityName)
    EditText editCommunityName;
    @BindView(R.id.iv_community_logo)
    ImageView ivCommunityLogo;
    @BindView(R.id.iv_community_bg)
    ImageView ivCommunityBg;
    @BindView(R.id.edit_community_slogan)
    EditText editCommunitySlogan;// 签名口号
    @BindView(R.id.edit_person_in_charge_name)
    EditText editPersonInChargeName;
    @BindView(R.id.edit_telephone)
    EditText editTelephone;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;// 学生证照片
    @BindView(R.id.iv_student_card_logo)
    ImageView ivStudentCardLogo;
    @BindView(R.id.tv_clubAgreement)
    TextView tvClubAgreement;
    @BindView(R.id.tv_community_submit)
    Button tvCommunitySubmit;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    LinearLayout linBack;// 返回
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;

    /**
     * Local path of the image picked most recently, shared by both upload methods;
     * onActivityResult sets it just before calling an upload, and the upload reads it right away,
     * so that order must stay.
     */
    private String mHeadIconPath;
    /**
     * Club type flag sent as the isSchool parameter: "0" for spontaneous (the default, matching
     * the starting layout) and "1" for school; the two tab listeners set it and
     * CreateCommunitySubmit branches on it.
     */
    private String isSchool = "0";
    /**
     * Server URL of the uploaded logo, set only by a successful uploadImageFile; it stays null
     * until then, and submit sends whatever it holds at that moment.
     */
    private String clubUrl;
    /**
     * Server URL of the uploaded student-card photo, set only by a successful uploadImageFile2 and
     * sent only for school clubs.
     */
    private String studentCardLogoUrl;
    private String clubBgUrl;

    /**
     * 手机号验证
     *
     * @param phonenumber 手机号字符串
     * @return 手机号是否合理合法
     */
    public static boolean isChinaPhoneLegal(String phonenumber) {
        // Accepts exactly 11 digits: a three-digit prefix from the listed groups, then 8 more
        // digits; e.g. "13812345678" matches via 13[0-9], while "12012345678" and the 10-digit
        // "1381234567" do not.
        String phoneRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(166)|(17[0-9])|(18[0-9])|(19[8,9]))\\d{8}$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(phoneRegex);
        // matches() must cover the whole string, so a number with spaces or a leading "+86" fails;
        // the caller strips spaces first.
        Matcher m = p.matcher(phonenumber);
        return m.matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_club);
        // Binding has to come before initView, which dereferences the bound fields and would hit
        // null views otherwise.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        initView();
        tvTitle.setText("创建社团");
        relBg.setBackgroundColor(Color.WHITE);
    }

    private void initView() {
        // Prefills the phone field with the logged-in user's mobile number, so the user usually
        // only needs to edit it.
        editTelephone.setText(UserInfoData.getInstance().getUserInfoItem().mobile);//设置当前用户手机号
        tvClubAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tvClubAgreement.getPaint().setAntiAlias(true);// 抗锯齿
        tvClubAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CreatClubActivity.this, ClubAgreementActivity.class));
            }
        });
        /* 学校社团 */
        tv_high_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to school mode highlights this tab, greys the other, and shows the
                // student-card label, picker and school-name row that the school branch of submit
                // checks.
                isSchool = "1";
                tv_high_school.setBackgroundResource(R.drawable.edit_create_community2);
                tv_high_school.setTextColor(Color.parseColor("#FFFFFF"));
                tv_spontaneous.setBackgroundResource(R.drawable.edit_create_community1);
                tv_spontaneous.setTextColor(Color.parseColor("#888888"));
                tvPhoto.setVisibility(View.VISIBLE);
                ivStudentCardLogo.setVisibility(View.VISIBLE);
                linSchoolName.setVisibility(View.VISIBLE);
            }
        });
        /* 民间自发 */
        tv_spontaneous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back to spontaneous mode: the school-only rows are hidden with GONE, and submit
                // then sends an empty school and studentCard regardless of what was entered
                // earlier.
                isSchool = "0";
                tv_spontaneous.setBackgroundResource(R.drawable.edit_create_community2);
                tv_spontaneous.setTextColor(Color.parseColor("#FFFFFF"));
                tv_high_school.setBackgroundResource(R.drawable.edit_create_community1);
                tv_high_school.setTextColor(Color.parseColor("#888888"));
                tvPhoto.setVisibility(View.GONE);
                ivStudentCardLogo.setVisibility(View.GONE);
                linSchoolName.setVisibility(View.GONE);
            }
        });
        /* 学生证照片 */
        ivStudentCardLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStudentCardAlbum();
            }
        });
        /* 社团Logo */
        ivCommunityLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openClubLogoAlbum();
            }
        });
        /* 提交 */
        tvCommunitySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission runs only when CommitUtils.isFastClick() returns true; otherwise the
                // click is ignored.
                if (CommitUtils.isFastClick()) {
                    CreateCommunitySubmit();
                }
            }
        });
        /* 返回 */
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void CreateCommunitySubmit() {
        // Spaces are stripped before validation, so "138 1234 5678" passes as "13812345678"; the
        // map below still reads the field text itself.
        String phone = editTelephone.getText().toString().trim().replace(" ", "");// 手机号
        // Both branches check the fields in the same order and stop at the first problem, showing
        // one toast per click; the school branch adds the school-name check last.
        if (isSchool.equals("0")) {
            if (editCommunityName.getText().toString().equals("")) {
                CommonToast.getInstance("请填写社团名称", Toast.LENGTH_SHORT).show();
            } else if (editCommunitySlogan.getText().toString().equals("")) {
                CommonToast.getInstance("请填写签名", Toast.LENGTH_SHORT).show();
            } else if (editPersonInChargeName.getText().toString().equals("")) {
                CommonToast.getInstance("请填写负责人姓名", Toast.LENGTH_SHORT).show();
            } else if (phone.equals("")) {
                CommonToast.getInstance("请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (!isChinaPhoneLegal(phone)) {
                // A malformed number clears the field, so the next attempt fails on the empty
                // check until a number is typed again.
                editTelephone.setText("");
                CommonToast.getInstance("请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else {
                // A new presenter is built per submission with this activity as its view; its
                // result arrives in successCreateClub or failureCreateClub.
                CreateClubPresenter mPresenter = new CreateClubPresenter(this);
                HashMap<String, String> params = new HashMap<>();
                params.put("name", editCommunityName.getText().toString());// 社团名称
                params.put("photo", clubUrl);// logo
                params.put("contentText", editCommunitySlogan.getText().toString());// 签名口号
                params.put("presidentName", editPersonInChargeName.getText().toString());// 负责人
                params.put("mobile", editTelephone.getText().toString());// 手机号码
                params.put("isSchool", isSchool);
                // Spontaneous clubs send empty school and studentCard values rather than leaving
                // the keys out, and every submission carries the fixed announcement "欢迎".
                params.put("school", "");
                params.put("studentCard", "");
                params.put("announcement", "欢迎");
                params.put("img",clubBgUrl);
                mPresenter.createClubList(params);
            }
        } else if (isSchool.equals("1")) {
            if (editCommunityName.getText().toString().equals("")) {
                CommonToast.getInstance("请填写社团名称", Toast.LENGTH_SHORT).show();
            } else if (editCommunitySlogan.getText().toString().equals("")) {
                CommonToast.getInstance("请填写签名", Toast.LENGTH_SHORT).show();
            } else if (editPersonInChargeName.getText().toString().equals("")) {
                CommonToast.getInstance("请填写负责人姓名", Toast.LENGTH_SHORT).show();
            } else if (phone.equals("")) {
                CommonToast.getInstance("请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (!isChinaPhoneLegal(phone)) {
                editTelephone.setText("");
                CommonToast.getInstance("请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else if (editSchoolName.getText().toString().equals("")) {
                CommonToast.getInstance("请填写学校名称", Toast.LENGTH_SHORT).show();
            } else {
                CreateClubPresenter mPresenter = new CreateClubPresenter(this);
                HashMap<String, String> params = new HashMap<>();
                params.put("name", editCommunityName.getText().toString());// 社团名称
                params.put("photo", clubUrl);// logo
                params.put("contentText", editCommunitySlogan.getText().toString());// 签名口号
                params.put("presidentName", editPersonInChargeName.getText().toString());// 负责人
                params.put("mobile", editTelephone.getText().toString());// 手机号码
                params.put("isSchool", isSchool);
                params.put("school", editSchoolName.getText().toString());
                // studentCard carries whatever uploadImageFile2 stored, which is null if no
                // student-card upload has succeeded; no check requires a photo before submitting.
                params.put("studentCard", studentCardLogoUrl);
                params.put("announcement", "欢迎");
                params.put("img",clubBgUrl);
                mPresenter.createClubList(params);
            }
        }
    }

    /**
     * 打开相册(社团Logo)
     */
    private void openClubLogoAlbum() {
        List<LocalMedia> selectList = new ArrayList<>();
        int id = R.style.picture_default_style;
        // Request code 188 routes the result to the logo branch of onActivityResult. The picker
        // allows exactly one item, from all media types or the camera, with compression on; only a
        // picked image is uploaded later.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(id)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .videoSelectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)   //同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(188);
    }

    /**
     * 打开相册(学生证照片)
     */
    private void openStudentCardAlbum() {
        List<LocalMedia> selectList = new ArrayList<>();
        int id = R.style.picture_default_style;
        // Request code 189 sends the result to the student-card branch. The rest of the setup
        // matches openClubLogoAlbum.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(id)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .videoSelectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)   //同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)
                .forResult(189);
    }

    /**
     * 上传图片
     */
    private void uploadImageFile() {
        // With no picked path there is nothing to send, so the method returns before building a
        // request.
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }

        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        File imageFile = new File(mHeadIconPath);
        String tempName = imageFile.getName();
        // Writes a JPEG copy into the cache directory, named from the original name without its
        // extension, e.g. "IMG_01.png" becomes "<cache>IMG_01compressImage.jpeg". The name must
        // contain a dot, because lastIndexOf returns -1 otherwise and substring(0, -1) throws.
        String newCompressPath = PictureUtils.compressImage(mHeadIconPath, CacheManager.getInstance().getCacheDirectory() + tempName.substring(0, tempName.lastIndexOf(".")) + "compressImage" + ".jpeg");
        imageFile = new File(newCompressPath);
        // If the compressed copy was not written, the original file is sent instead, still
        // labelled image/jpeg, under the same part name "file".
        if (imageFile.exists()) {
            body.addPart(new FilePart("file", imageFile, "image/jpeg"));
        } else {
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }

        // A multipart POST to the shared upload endpoint; both upload methods use it and differ
        // only in which field stores the returned URL.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(CreatClubActivity.this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                UpLoadFileResponse parser = new UpLoadFileResponse(data);
                // Only code "1" counts as success and stores parser.url; either way the server's
                // message is shown as a toast.
                if (Utils.isStringEquals(parser.mCode, "1")) {//上传成功
                    clubUrl = parser.url;
                    CommonToast.getInstance(parser.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    CommonToast.getInstance(parser.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });

        // Runs asynchronously, so clubUrl is filled in later and may still be null if the user
        // submits before the callback arrives.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Same upload as uploadImageFile, but a success stores the URL in studentCardLogoUrl.
     */
    private void uploadImageFile2() {
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }

        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        File imageFile = new File(mHeadIconPath);
        String tempName = imageFile.getName();
        String newCompressPath = PictureUtils.compressImage(mHeadIconPath, CacheManager.getInstance().getCacheDirectory() + tempName.substring(0, tempName.lastIndexOf(".")) + "compressImage" + ".jpeg");
        imageFile = new File(newCompressPath);
        if (imageFile.exists()) {
            body.addPart(new FilePart("file", imageFile, "image/jpeg"));
        } else {
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(CreatClubActivity.this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                UpLoadFileResponse parser = new UpLoadFileResponse(data);
                if (Utils.isStringEquals(parser.mCode, "1")) {//上传成功
                    // Stores the student-card URL that the school branch of CreateCommunitySubmit
                    // sends as studentCard.
                    studentCardLogoUrl = parser.url;
                    CommonToast.getInstance(parser.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    CommonToast.getInstance(parser.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 获取路径
     */
    private String getPath() {
        // Builds a Luban/image folder path under external storage and creates it with mkdirs,
        // which does nothing if the folder already exists; onActivityResult only logs the returned
        // path.
        String path = Environment.getExternalStorageDirectory().toString() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    /**
     * 处理选图结果并上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The folder is created and logged on every result, before the result code is checked, so
        // even a cancelled picker creates it.
        String path = getPath();

        Logger.d(path);
        // Cancelled or failed pickers return another result code and leave the previews, paths and
        // URLs unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // With minSelectNum and maxSelectNum both 1, a successful result holds one
                    // item, which get(0) takes.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    // The preview is loaded from the original path even for non-image media, but
                    // only images go on to the upload below.
                    Glide.with(this).load(media.getPath()).into(ivCommunityLogo);

                    // isPictureType returns 1 for images, so this is true only when the picked
                    // item is an image.
                    boolean isImage = 1 == PictureMimeType.isPictureType(media.getPictureType());
                    if (isImage) {
                        Logger.e("media路径-----》", media.getPath());
                        // A cropped item uploads its crop file; with cropping disabled in the
                        // picker setup, the plain path is normally used.
                        if (media.isCut()) {
                            mHeadIconPath = media.getCutPath();
                        } else {
                            mHeadIconPath = media.getPath();
                        }
                        // The shared selection list in Constant is emptied before each upload.
                        Constant.imageList.clear();
                        uploadImageFile();
                    }
                    break;
                // Student-card result from request code 189: same steps as the logo branch, but it
                // previews into ivStudentCardLogo and calls uploadImageFile2.
                case 189:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media2 = selectList2.get(0);
                    Glide.with(this).load(media2.getPath()).into(ivStudentCardLogo);

                    boolean isImage2 = 1 == PictureMimeType.isPictureType(media2.getPictureType());
                    if (isImage2) {
                        Logger.e("media路径-----》", media2.getPath());
                        if (media2.isCut()) {
                            mHeadIconPath = media2.getCutPath();
                        } else {
                            mHeadIconPath = media2.getPath();
                        }
                        Constant.imageList.clear();
                        uploadImageFile2();
                    }
                    break;
            }
        }
    }

    @Override
    public void successCreateClub(String result) {
        Gson gson = new Gson();
        // Parses the presenter's raw JSON into ClubSignBean to read its code and message.
        ClubSignBean clubSignBean = gson.fromJson(result, ClubSignBean.class);
        String code = clubSignBean.getCode();
        // Code "0" only shows the server message and leaves the form open for another try; a code
        // other than "0" or "1" does nothing.
        if (code.equals("0")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
        } else if (code.equals("1")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
            // On code "1" the app moves to the under-review screen and finish() removes this form
            // from the back stack, so Back does not return to it.
            startActivity(new Intent(CreatClubActivity.this, CommunitySubmitActivity.class));// 提交审核中
            finish();
        }
    }

    @Override
    public void failureCreateClub(String result) {

    }
}
