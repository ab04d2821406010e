/*
 * Hosts two forms in one fragment, chosen by the "type" argument that getFragment stores: "成员认证"
 * shows a single club-name field whose submit goes through MemberAuthenticationPresenter, and
 * "创建社团" shows the club-creation form whose submit goes through CreateClubPresenter. In creation
 * mode, each of the three image views opens a picker with its own request code. onActivityResult
 * previews the chosen image and uploads it, and the upload callback stores the returned URL in
 * clubUrl, studentCardLogoUrl or clubBgUrl. CreateCommunitySubmit later validates the text fields
 * and sends those URLs, so uploads must finish before submit for the URLs to be included. The
 * presenters report back through the success/failure view callbacks at the end.
 */
package com.landalix.mobile.module.home.club.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.R;
import com.landalix.mobile.image_select.common.Constant;
import com.landalix.mobile.manager.CacheManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.activity.ClubAgreementActivity;
import com.landalix.mobile.module.home.club.activity.CommunitySubmitActivity;
import com.landalix.mobile.module.home.club.activity.MemberAuthenticationSubmitActivity;
import com.landalix.mobile.module.home.club.bean.ClubSignBean;
import com.landalix.mobile.module.home.club.mvp.presenter.CreateClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.ICreateClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMemberAuthenticationContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MemberAuthenticationPresenter;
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
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 成员认证和创建社团（复用的同一个Fragment）
 */


public class CreateCommunityFragment extends LazyLoadBaseFragment implements IMemberAuthenticationContract.IMemberAuthenticationView, ICreateClubContract.ICreateClubView {

    /**
     * Form mode read from the arguments in onCreate; getLayoutResId and initEveryOne both branch
     * on it, and any value other than the two known strings selects no layout and no
     * initialisation.
     */
    private String type;
    /**
     * Only edit_clubName is bound in member-authentication mode; the other fields are bound only
     * by initCreateCommunity and stay null in that mode.
     */
    private EditText edit_clubName,
            edit_schoolName,
            edit_communityName,
            edit_community_slogan,
            edit_person_in_charge_name,
            edit_telephone;
    /**
     * Picker targets in creation mode; each also serves as the preview for its uploaded image via
     * Glide in onActivityResult.
     */
    private ImageView iv_student_card_logo,//校园卡照
    iv_community_logo,  //社团logo
    iv_community_bg; //社团背景图
    /**
     * Club kind sent as the "isSchool" parameter: "0" for a self-organised club (the default) and
     * "1" for a school club. The two tab listeners set it, and CreateCommunitySubmit picks its
     * validation branch from it.
     */
    private String isSchool = "0";


    private Dialog mLoadingDialog;
    /**
     * Path of the most recently picked image, shared by all three upload methods. onActivityResult
     * sets it immediately before calling the matching upload, which reads it synchronously while
     * building the request body.
     */
    private String mHeadIconPath;
    /**
     * These three URLs start null and are set only by an upload response whose code is "1"; submit
     * sends whatever they hold at that moment.
     */
    private String clubUrl;//社团logo
    private String clubBgUrl; //社团背景图
    private String studentCardLogoUrl;//校园卡照


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created through getFragment, since that is what puts "type"
        // into the arguments bundle.
        type = getArguments().getString("type");

    }

    @Override
    public int getLayoutResId() {
        // Stays 0 when type matches neither mode, so no layout resource is chosen.
        int layoutRes = 0;
        if (type.equals("成员认证")) {
            layoutRes = R.layout.fragment_member_authentication;
        } else if (type.equals("创建社团")) {
            layoutRes = R.layout.fragment_create_community;
        }
        return layoutRes;
    }


    @Override
    public void createView() {
        super.createView();
        initEveryOne();
    }

    /**
     * Dispatches to the mode-specific setup once the root view exists, because both setup methods
     * look up views in mRootView.
     */
    public void initEveryOne() {
        if (type.equals("成员认证")) {
            initMemberAuthentication();
        } else if (type.equals("创建社团")) {
            initCreateCommunity();
        }
    }


    /**
     * Member-authentication setup binds only the club-name field and its submit button; no pickers
     * or uploads are involved in this mode.
     */
    private void initMemberAuthentication() {
        Button but_member_authentication_submit = (Button) mRootView.findViewById(R.id.but_member_authentication_submit);
        edit_clubName = (EditText) mRootView.findViewById(R.id.edit_clubName);

        but_member_authentication_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberAuthenticationSubmit();
            }
        });

    }

    /**
     * 成员认证提交
     */
    private void MemberAuthenticationSubmit() {
        // The empty check compares the raw text without trimming, so a name made only of spaces
        // passes and is sent as typed.
        if (edit_clubName.getText().toString().equals("")) {
            CommonToast.getInstance("请填写你要加入的社团", Toast.LENGTH_SHORT).show();
        } else {
            // A new presenter is built for each submit, with this fragment as the view that
            // receives successMemberAuthentication or failureMemberAuthentication.
            MemberAuthenticationPresenter presenter = new MemberAuthenticationPresenter(this);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("clubName", edit_clubName.getText().toString());
            presenter.memberAuthenticationList(parameters);
        }
    }


    /**
     * Creation-mode setup binds the form fields, pre-fills the phone number, and wires the
     * agreement link, the two club-kind tabs, the three image pickers and the submit button.
     */
    private void initCreateCommunity() {


        final TextView tv_high_school = (TextView) mRootView.findViewById(R.id.tv_high_school);//高校
        final TextView tv_spontaneous = (TextView) mRootView.findViewById(R.id.tv_spontaneous);//自发
        edit_schoolName = (EditText) mRootView.findViewById(R.id.edit_SchoolName);
        edit_communityName = (EditText) mRootView.findViewById(R.id.edit_CommunityName);
        edit_community_slogan = (EditText) mRootView.findViewById(R.id.edit_community_slogan);
        edit_person_in_charge_name = (EditText) mRootView.findViewById(R.id.edit_person_in_charge_name);
        edit_telephone = (EditText) mRootView.findViewById(R.id.edit_telephone);
        // The phone field starts with the logged-in user's mobile number, which the user can still
        // edit before submit validation.
        edit_telephone.setText(UserInfoData.getInstance().getUserInfoItem().mobile);//设置手机号码
        iv_student_card_logo = (ImageView) mRootView.findViewById(R.id.iv_student_card_logo);//被拍摄的校园卡照
        iv_community_logo = (ImageView) mRootView.findViewById(R.id.iv_community_logo);
        iv_community_bg = (ImageView) mRootView.findViewById(R.id.iv_community_bg);
        final LinearLayout lin_school_name = (LinearLayout) mRootView.findViewById(R.id.lin_school_name);
        final TextView tv_2 = (TextView) mRootView.findViewById(R.id.tv_2);//学校名称
        Button tv_community_submit = (Button) mRootView.findViewById(R.id.tv_community_submit);
        TextView tv_clubAgreement = (TextView) mRootView.findViewById(R.id.tv_clubAgreement);//社团协议

        // Underline and anti-aliasing are set on the label's Paint so the agreement text reads as
        // a link.
        tv_clubAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_clubAgreement.getPaint().setAntiAlias(true);//抗锯齿

        tv_clubAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClubAgreementActivity.class));
            }
        });




        /**
         * 高校被点击
         */
        tv_high_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the school tab makes the student-card picker and the school-name row
                // visible, and switches submit to the branch that also requires a school name and
                // sends studentCardLogoUrl.
                isSchool = "1";
                tv_high_school.setBackgroundResource(R.drawable.edit_create_community2);
                tv_high_school.setTextColor(Color.parseColor("#FFFFFF"));
                tv_spontaneous.setBackgroundResource(R.drawable.edit_create_community1);
                tv_spontaneous.setTextColor(Color.parseColor("#888888"));
                iv_student_card_logo.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.VISIBLE);
                lin_school_name.setVisibility(View.VISIBLE);

            }
        });

        /**
         * 自发被点击
         */
        tv_spontaneous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the self-organised tab hides the school-only views again. The school
                // field and any student-card URL are then ignored, because that submit branch
                // sends empty strings for "school" and "studentCard".
                isSchool = "0";
                tv_spontaneous.setBackgroundResource(R.drawable.edit_create_community2);
                tv_spontaneous.setTextColor(Color.parseColor("#FFFFFF"));
                tv_high_school.setBackgroundResource(R.drawable.edit_create_community1);
                tv_high_school.setTextColor(Color.parseColor("#888888"));
                iv_student_card_logo.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                lin_school_name.setVisibility(View.GONE);
            }
        });

        /**
         * 学生卡照被点击
         */
        iv_student_card_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStudentCardAlbum();
            }
        });

        /**
         * 社团头像被点击
         */
        iv_community_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClubLogoAlbum();
            }
        });

        /**
         * 社团背景图被点击
         */
        iv_community_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClubBgAlbum();
            }
        });

        /**
         * 被提交
         */
        tv_community_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CreateCommunitySubmit runs only when CommitUtils.isFastClick() returns true; the
                // comment beside it reads that result as the click not coming too soon after the
                // previous one.
                if (CommitUtils.isFastClick()) {
                    //不是太快再执行  真正处理提交的逻辑
                    CreateCommunitySubmit();
                }
            }
        });

    }

    /**
     * 被点击后选择社团logo照
     */
    private void openClubLogoAlbum() {
        List<LocalMedia> selectList = new ArrayList<>();
        // Opens a gallery that allows camera capture and exactly one item (min and max both 1), so
        // onActivityResult can read the first entry of the result list. Cropping is disabled, and
        // the result returns with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .videoSelectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可以拖拽
                .circleDimmedLayer(false)//显示头像圆框
                .showCropFrame(true)//是否显示裁剪边框
                .showCropGrid(false)//是否显示裁剪矩阵网格
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(188);

    }

    /**
     * 被点击后选择拍摄的校园卡照
     */
    private void openStudentCardAlbum() {
        List<LocalMedia> selectList = new ArrayList<>();
        // Uses the same picker settings as the logo picker, with request code 189 so the result is
        // routed to the student-card preview and upload.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .videoSelectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可以拖拽
                .circleDimmedLayer(false)//显示头像圆框
                .showCropFrame(true)//是否显示裁剪边框
                .showCropGrid(false)//是否显示裁剪矩阵网格
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(189);
    }

    /**
     * 被点击后选择社团背景图
     */
    private void openClubBgAlbum() {
        List<LocalMedia> selectList = new ArrayList<>();
        // Uses the same picker settings again, with request code 190 for the background image.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .videoSelectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可以拖拽
                .circleDimmedLayer(false)//显示头像圆框
                .showCropFrame(true)//是否显示裁剪边框
                .showCropGrid(false)//是否显示裁剪矩阵网格
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(190);
    }

    /**
     * 获取路径
     */
    private String getPath() {
        // Builds a "Luban/image/" folder path under external storage and creates the folders if
        // missing; the value returned from mkdirs is ignored.
        String path = Environment.getExternalStorageDirectory().toString() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();// 创建文件夹
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The folder path is only logged here; the upload methods write compressed copies to the
        // CacheManager directory instead.
        String path = getPath();
        Logger.d(path);

        // A cancelled picker (any result other than RESULT_OK) leaves the previews, mHeadIconPath
        // and the stored URLs unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes pair each picker with its target. 188 is the club logo
                // (openClubLogoAlbum), 189 the student card (openStudentCardAlbum) and 190 the
                // background (openClubBgAlbum). A code changed in one place must be changed in the
                // other.
                case 188:

                    // The picker allows a single item, so the first entry is the chosen media; the
                    // preview is loaded before the image/video check, so a picked video is still
                    // shown.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    Glide.with(this).load(localMedia.getPath()).into(iv_community_logo);

                    // Only images are uploaded. The gallery was opened with ofAll, so a picked
                    // video updates the preview but leaves clubUrl as it was.
                    boolean isLocalImage = PictureMimeType.isPictureType(localMedia.getPictureType()) == PictureConfig.TYPE_IMAGE ? true : false;

                    if (isLocalImage) {
                        Logger.e("media路径----》", localMedia.getPath());
                        // A cropped file is preferred when the media reports one; otherwise the
                        // original path is used.
                        if (localMedia.isCut()) {
                            mHeadIconPath = localMedia.getCutPath();
                        } else {
                            mHeadIconPath = localMedia.getPath();
                        }
                        // Constant.imageList is a shared static list that is emptied before every
                        // upload here, so any other code relying on it loses its contents.
                        Constant.imageList.clear();
                        uploadImageFile();
                    }

                    break;
                // Student-card result: the same steps as case 188, but previewed in
                // iv_student_card_logo and uploaded by uploadImageFile2, which stores
                // studentCardLogoUrl.
                case 189:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia2 = selectList2.get(0);
                    Glide.with(this).load(localMedia2.getPath()).into(iv_student_card_logo);

                    boolean isLocalImage2 = PictureMimeType.isPictureType(localMedia2.getPictureType()) == PictureConfig.TYPE_IMAGE ? true : false;

                    if (isLocalImage2) {
                        Logger.e("media路径----》", localMedia2.getPath());
                        if (localMedia2.isCut()) {
                            mHeadIconPath = localMedia2.getCutPath();
                        } else {
                            mHeadIconPath = localMedia2.getPath();
                        }
                        Constant.imageList.clear();
                        uploadImageFile2();
                    }
                    break;

                // Background result: the same steps again, previewed in iv_community_bg and
                // uploaded by uploadImageFile3, which stores clubBgUrl.
                case 190:
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia3 = selectList3.get(0);
                    Glide.with(this).load(localMedia3.getPath()).into(iv_community_bg);

                    boolean isLocalImage3 = PictureMimeType.isPictureType(localMedia3.getPictureType()) == PictureConfig.TYPE_IMAGE ? true : false;

                    if (isLocalImage3) {
                        Logger.e("media路径----》", localMedia3.getPath());
                        if (localMedia3.isCut()) {
                            mHeadIconPath = localMedia3.getCutPath();
                        } else {
                            mHeadIconPath = localMedia3.getPath();
                        }
                        Constant.imageList.clear();
                        uploadImageFile3();
                    }
                    break;
            }
        }
    }


    /**
     * 上传社团logo头像
     */
    private void uploadImageFile() {


        // Does nothing when no path has been recorded, so no request is sent and clubUrl keeps its
        // previous value.
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }

        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        File file = new File(mHeadIconPath);
        String fileName = file.getName();
        // Writes a compressed JPEG to the cache directory, named after the file's base name. For
        // example, "IMG_01.png" becomes "IMG_01compressImage.jpeg". The file name must contain a
        // dot, because substring(0, -1) throws.
        String path = PictureUtils.compressImage(mHeadIconPath, CacheManager.getInstance().getCacheDirectory() + fileName.substring(0, fileName.lastIndexOf(".")) + "compressImage.jpeg");
        File img = new File(path);
        // If the compressed file is missing, the original file is uploaded instead, still labelled
        // image/jpeg, under the same "file" form field.
        if (img.exists()) {
            body.addPart(new FilePart("file", img, "image/jpeg"));
        } else {
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        request.setMethod(HttpMethods.Post).setHttpBody(body);

        // The request runs asynchronously, so clubUrl is set only after this callback fires; a
        // submit made before that sends the previous value, or null.
        request.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String s, Response<String> objectResponse) {
                super.onSuccess(s, objectResponse);
                UpLoadFileResponse upLoadRespose = new UpLoadFileResponse(s);
                // Only response code "1" counts as success and stores the returned URL. Any other
                // code just shows the server message, and network failures are left to
                // MyHttpListener's default handling.
                if (Utils.isStringEquals(upLoadRespose.mCode, "1")) {
                    clubUrl = upLoadRespose.url;
                    CommonToast.getInstance(upLoadRespose.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    CommonToast.getInstance(upLoadRespose.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 上传拍摄的学生卡照
     */
    private void uploadImageFile2() {


        // Same steps as uploadImageFile, driven by the same mHeadIconPath field; only the field
        // receiving the result differs.
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }

        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        File file = new File(mHeadIconPath);
        String fileName = file.getName();
        String path = PictureUtils.compressImage(mHeadIconPath, CacheManager.getInstance().getCacheDirectory() + fileName.substring(0, fileName.lastIndexOf(".")) + "compressImage.jpeg");
        File img = new File(path);
        if (img.exists()) {
            body.addPart(new FilePart("file", img, "image/jpeg"));
        } else {
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        request.setMethod(HttpMethods.Post).setHttpBody(body);

        request.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String s, Response<String> objectResponse) {
                super.onSuccess(s, objectResponse);
                UpLoadFileResponse upLoadRespose = new UpLoadFileResponse(s);
                if (Utils.isStringEquals(upLoadRespose.mCode, "1")) {
                    // This URL is sent as "studentCard" only by the school-club branch of
                    // CreateCommunitySubmit.
                    studentCardLogoUrl = upLoadRespose.url;
                    CommonToast.getInstance(upLoadRespose.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    CommonToast.getInstance(upLoadRespose.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 上传社团背景图
     */
    private void uploadImageFile3() {


        // Same steps as the other two uploads; a missing path returns early without touching
        // clubBgUrl.
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }

        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        File file = new File(mHeadIconPath);
        String fileName = file.getName();
        String path = PictureUtils.compressImage(mHeadIconPath, CacheManager.getInstance().getCacheDirectory() + fileName.substring(0, fileName.lastIndexOf(".")) + "compressImage.jpeg");
        File img = new File(path);
        if (img.exists()) {
            body.addPart(new FilePart("file", img, "image/jpeg"));
        } else {
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        request.setMethod(HttpMethods.Post).setHttpBody(body);

        request.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String s, Response<String> objectResponse) {
                super.onSuccess(s, objectResponse);
                UpLoadFileResponse upLoadRespose = new UpLoadFileResponse(s);
                if (Utils.isStringEquals(upLoadRespose.mCode, "1")) {
                    // Sent as "img" by both submit branches.
                    clubBgUrl = upLoadRespose.url;
                    CommonToast.getInstance(upLoadRespose.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    CommonToast.getInstance(upLoadRespose.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }


    /**
     * 验证手机号
     */
    public static boolean isChinaPhoneLegal(String s) {
        // Accepts exactly 11 digits: a three-digit prefix from the listed groups followed by
        // \d{8}. For example, "13812345678" matches as "138" plus "12345678", while "12812345678"
        // fails on its prefix.
        String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(166)|(17[0-9])|(18[0-9])|(19[8,9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * 提交创建高校、自发社团
     */
    private void CreateCommunitySubmit() {
        // Spaces are removed anywhere in the number, not just at the ends, so "138 1234 5678" is
        // validated and sent as "13812345678".
        String mobile = edit_telephone.getText().toString().trim().replace(" ", "");

        // The checks run in order and stop at the first empty or invalid field, showing one toast;
        // nothing is sent unless every check passes. The image URLs are not checked.
        if (isSchool.equals("0")) {//自发
            //社团名称
            if (edit_communityName.getText().toString().equals("")) {
                CommonToast.getInstance("请填写社团名称", Toast.LENGTH_SHORT).show();
            }
            //签名
            else if (edit_community_slogan.getText().toString().equals("")) {
                CommonToast.getInstance("请填写签名", Toast.LENGTH_SHORT).show();
            }
            //负责人姓名
            else if (edit_person_in_charge_name.getText().toString().equals("")) {
                CommonToast.getInstance("请填写负责人姓名", Toast.LENGTH_SHORT).show();
            }
            //手机号
            else if (mobile.equals("")) {
                CommonToast.getInstance("请输入手机号码", Toast.LENGTH_SHORT).show();
                // The explicit returns in this chain change nothing, because the else-if structure
                // already skips the submit branch.
                return;
            }
            //手机号验证
            else if (!isChinaPhoneLegal(mobile)) {
                // Only an invalid number clears the field; the other failed checks keep the user's
                // input.
                edit_telephone.setText("");
                CommonToast.getInstance("请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            //所有都填写完毕
            else {
                // "photo" and "img" take clubUrl and clubBgUrl as they stand, which may still be
                // null if those uploads did not finish or did not succeed.
                CreateClubPresenter presenter = new CreateClubPresenter(this);
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("name", edit_communityName.getText().toString());
                parameters.put("photo", clubUrl);
                parameters.put("contentText", edit_community_slogan.getText().toString());
                parameters.put("presidentName", edit_person_in_charge_name.getText().toString());
                // Validation uses the trimmed, space-free copy in mobile, and that copy is what
                // gets sent.
                parameters.put("mobile", mobile);
                parameters.put("isSchool", isSchool);
                // Self-organised clubs always send empty strings for school and student card, even
                // if the school field was filled before switching tabs.
                parameters.put("school", "");
                parameters.put("studentCard", "");
                // Both branches send the same fixed welcome text as the initial announcement.
                parameters.put("announcement", "欢迎");
                parameters.put("img", clubBgUrl);
                presenter.createClubList(parameters);

            }
        } else if (isSchool.equals("1")) {//高校

            //社团名称
            if (edit_communityName.getText().toString().equals("")) {
                CommonToast.getInstance("请填写社团名称", Toast.LENGTH_SHORT).show();
            }
            //签名
            else if (edit_community_slogan.getText().toString().equals("")) {
                CommonToast.getInstance("请填写签名", Toast.LENGTH_SHORT).show();
            }
            //负责人姓名
            else if (edit_person_in_charge_name.getText().toString().equals("")) {
                CommonToast.getInstance("请填写负责人姓名", Toast.LENGTH_SHORT).show();
            }
            //手机号
            else if (mobile.equals("")) {
                CommonToast.getInstance("请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            //手机号验证
            else if (!isChinaPhoneLegal(mobile)) {
                edit_telephone.setText("");
                CommonToast.getInstance("请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            //学校名称
            else if (edit_schoolName.getText().toString().equals("")) {
                // The school name is checked last, after the phone checks, so a school club with a
                // bad phone number and an empty school name reports the phone error first.
                CommonToast.getInstance("请填写学校名称", Toast.LENGTH_SHORT).show();
            }
            //所有都填写完毕
            else {
                // The same parameter set as the self-organised branch, except that "school" and
                // "studentCard" carry the entered school name and the uploaded card URL.
                CreateClubPresenter presenter = new CreateClubPresenter(this);
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("name", edit_communityName.getText().toString());
                parameters.put("photo", clubUrl);
                parameters.put("contentText", edit_community_slogan.getText().toString());
                parameters.put("presidentName", edit_person_in_charge_name.getText().toString());
                parameters.put("mobile", mobile);
                parameters.put("isSchool", isSchool);
                parameters.put("school", edit_schoolName.getText().toString());
                // studentCardLogoUrl is null if no card image was uploaded successfully; no check
                // here prevents that.
                parameters.put("studentCard", studentCardLogoUrl);
                parameters.put("announcement", "欢迎");
                parameters.put("img", clubBgUrl);
                presenter.createClubList(parameters);

            }
        }

    }


    /**
     * Factory that callers use to pick the mode; name must be one of the two type strings compared
     * in getLayoutResId and initEveryOne.
     */
    public static CreateCommunityFragment getFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        CreateCommunityFragment fragment = new CreateCommunityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Left empty: the lazy-load hook has no data to fetch, because the form is set up entirely in
     * createView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Parses the presenter's raw JSON into ClubSignBean. Every code shows the server message, but
     * only code "1" goes on to open MemberAuthenticationSubmitActivity, and this fragment stays in
     * place.
     */
    @Override
    public void successMemberAuthentication(String msg) {
        //创建Gson
        Gson gson = new Gson();
        //整体解析服务器信息
        ClubSignBean clubSignBean = gson.fromJson(msg, ClubSignBean.class);
        //解析得出的返回码
        String code = clubSignBean.getCode();
        // The "500" and fallback branches behave the same here: toast the message and stay on the
        // form.
        if (code.equals("500")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
        }
        //成功
        else if (code.equals("1")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
            startActivity(new Intent(getActivity(), MemberAuthenticationSubmitActivity.class));
        }
        //其它
        else {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
        }
    }

    /**
     * Failures from the member-authentication presenter are ignored here, so the user gets no
     * feedback from this fragment.
     */
    @Override
    public void failureMemberAuthentication(String msg) {

    }

    @Override
    public void successCreateClub(String msg) {
        //创建Gson
        Gson gson = new Gson();
        //整体解析服务器信息
        ClubSignBean clubSignBean = gson.fromJson(msg, ClubSignBean.class);
        //解析得出的返回码
        String code = clubSignBean.getCode();

        // Code "0" only shows the server message. Codes other than "0" and "1" show nothing,
        // because these are two separate ifs with no else.
        if (code.equals("0")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
        }

        // On success the host activity is finished after CommunitySubmitActivity starts, so back
        // navigation does not return to this form.
        if (code.equals("1")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
            // Records the "authentication" flag as "1" in the app's SharedPreferences through
            // SPStaticUtils before navigating away.
            SPStaticUtils.put("authentication", "1");
            startActivity(new Intent(getActivity(), CommunitySubmitActivity.class));
            getActivity().finish();

        }

    }

    /**
     * Failures from the create-club presenter are ignored here as well, leaving the form
     * unchanged.
     */
    @Override
    public void failureCreateClub(String msg) {

    }

}
