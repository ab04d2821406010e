/*
 * Shows the signed-in user's joined club and the club they run, and lets them follow or unfollow,
 * leave, dissolve, rename, edit the intro, change the logo and open member, notice and application
 * screens. onResume starts two presenter requests. Their success callbacks store the results in
 * data and list and fill the views from the first entry of each. Each callback then starts a
 * follow-up request: follow status for the joined club, or pending join applications for the
 * managed club. Click handlers and later requests read index 0 of data or list, so they depend on
 * those callbacks having stored a non-empty result. Any action that succeeds ends by calling the
 * same list requests again, so the screen redraws from fresh server data.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.image_select.common.Constant;
import com.landalix.mobile.manager.CacheManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.ClubMenberInfoBean;
import com.landalix.mobile.module.home.club.bean.ClubStatusBean;
import com.landalix.mobile.module.home.club.bean.MakeOverBean;
import com.landalix.mobile.module.home.club.bean.MyAddClubBean;
import com.landalix.mobile.module.home.club.bean.MyManagementClubBean;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestFollowClubApiParameter;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestUpdateClubLogoApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.ApplicationForEntryPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.ClubStatusPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.DeleteClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IApplicationForEntryContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IClubStatusContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IDeleteClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyAddClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyManagementClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IRemoveMenberContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MyAddClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.MyManagementClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.RemoveMenberPresenter;
import com.landalix.mobile.module.home.release.popup.UpdateClubNamePopupActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.response.UpLoadFileResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.PictureUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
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

/**
 * 简介: (社团管理)
 */
public class CommunityManagementActivity extends MyBaseActivity implements
        IMyAddClubContract.IMyAddClubView,
        IMyManagementClubContract.IMyManagementClubView,
        IClubStatusContract.IClubStatusView,
        IRemoveMenberContract.IRemoveMenberView,
        IDeleteClubContract.IDeleteClubView,
        IApplicationForEntryContract.IApplicationForEntryView
{

    @BindView(R.id.lin_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_addClub_logo)
    ImageView ivAddClubLogo;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.tv_addClub_name)
    TextView tvAddClubName;
    @BindView(R.id.tv_add_community_more)
    TextView tvAddCommunityMore;
    @BindView(R.id.tv_exit_community)
    TextView tvExitCommunity;
    @BindView(R.id.iv_logo_community)
    ImageView ivLogoCommunity;
    @BindView(R.id.tv_name_community_edit)
    TextView tvNameCommunityEdit;
    @BindView(R.id.tv_member_management)
    TextView tvMemberManagement;
    @BindView(R.id.iv_deleteClub)
    ImageView ivDeleteClub;
    @BindView(R.id.tv_deleteClub)
    TextView tvDeleteClub;
    @BindView(R.id.rel_my_add_club)
    RelativeLayout relMyAddClub;
    @BindView(R.id.rel_my_management_club)
    RelativeLayout relMyManagementClub;
    @BindView(R.id.tv_my_club_no)
    TextView tvMyClubNo;
    @BindView(R.id.tv_my_management_club_no)
    TextView tvMyManagementClubNo;
    @BindView(R.id.tv_edit_notice)
    TextView tvEditNotice;
    @BindView(R.id.tv_content_community_edit)
    TextView tvContentCommunityEdit;
    @BindView(R.id.tv_follow_ta)
    TextView tvFollowTa;
    @BindView(R.id.lin_my_management_club)
    LinearLayout linMyManagementClub;
    @BindView(R.id.tv_me_community_more)
    TextView tvMeCommunityMore;
    @BindView(R.id.tv_application_for_entry)
    TextView tvApplicationForEntry;
    @BindView(R.id.tv_message_size)
    TextView tvMessageSize;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;

    /**
     * Joined clubs from the last non-empty successMyAddClub response, and only index 0 is ever
     * read. It stays null until such a response arrives, and an empty response later does not
     * clear it.
     */
    private List<MyAddClubBean.DataBean> data;
    /**
     * Follow state of the joined club: 1 means followed. It is written only by successClubStatus,
     * asked for each time the joined club arrives.
     */
    private int isStatus;
    /**
     * Managed clubs from the last non-empty successMyManagementClub response, and only index 0 is
     * read. It is left unchanged when a response is empty.
     */
    private List<MyManagementClubBean.DataBean> list;
    /**
     * Local path of the chosen logo image, set in onActivityResult and read by uploadImageFile. It
     * is the crop path when the media reports a crop, otherwise the original path.
     */
    private String mHeadIconPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.activity_community_management);

        // bind view
        ButterKnife.bind(this);

        // Both status bar colour arguments are the same white, matching the white background set
        // on relBg below.
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("社团管理");
        relBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void onResume() {
        // Both lists are reloaded every time the screen comes to the front. This includes
        // returning from the member, application and notice screens, so changes made there show up
        // here.
        super.onResume();
        requestMyAddClubData();
        requestMyManagementClubData();
    }

    /**
     * 我的加入社团
     */
    private void requestMyAddClubData() {
        // A new presenter is built for each call and sent an empty parameter map. Its result comes
        // back through successMyAddClub or failureMyAddClub.
        MyAddClubPresenter presenter = new MyAddClubPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        presenter.myAddClubList(params);
    }

    /**
     * 我的管理社团
     */
    private void requestMyManagementClubData() {
        MyManagementClubPresenter presenter = new MyManagementClubPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // The query is scoped to the current user's uuid plus the position value "社长".
        // UserInfoData must already hold a user item, or this line fails.
        params.put("userUuid", UserInfoData.getInstance().getUserInfoItem().uuid);
        params.put("position", "社长");
        presenter.myManagementClubList(params);
    }

    /**
     * 退出社团
     */
    private void requestRemoveMenberDate() {
        RemoveMenberPresenter presenter = new RemoveMenberPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Only the user's uuid is sent; no club id is part of the request. The outcome arrives in
        // successRemoveMenber.
        params.put("userUuid", UserInfoData.getInstance().getUserInfoItem().uuid);
        presenter.removeMenberList(params);
    }

    /**
     * The cases that read list.get(0) or data.get(0) rely on the matching success callback having
     * stored a non-empty list first.
     */
    @OnClick({R.id.lin_back, R.id.tv_member_management, R.id.tv_edit_notice, R.id.tv_deleteClub, R.id.tv_follow_ta,
            R.id.tv_exit_community, R.id.tv_name_community_edit, R.id.tv_content_community_edit, R.id.iv_logo_community,
            R.id.tv_application_for_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_member_management://成员管理
                // The member management, application and notice screens all receive the name of
                // the first managed club under the key "clubName".
                startActivity(new Intent(this, MemberManagementActivity.class)
                        .putExtra("clubName", list.get(0).getName()));
                break;
            case R.id.tv_application_for_entry://入社申请
                startActivity(new Intent(this, ApplicationForEntryActivity.class)
                        .putExtra("clubName", list.get(0).getName()));
                break;
            case R.id.tv_edit_notice://编辑公告
                startActivity(new Intent(this, EditNoticeActivity.class)
                        .putExtra("clubName", list.get(0).getName()));
                break;
            case R.id.tv_deleteClub://解散社团
                // The delete request is sent only from the positive button. Touches outside the
                // dialog are ignored, so it closes only through one of its two buttons.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("是否解散？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    requestDeleteClubData();
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消",
                        (dialog, which) -> dialog.dismiss());
                CustomDialog customDialog = builder.create();
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
                break;
            case R.id.tv_follow_ta://关注TA
                // isStatus defaults to 0, so a tap before successClubStatus has answered sends a
                // follow request. Once the status is 1 (for example), the same tap calls
                // cancelFollowClub instead.
                if (isStatus == 0) {
                    //没关注
                    followClub(data.get(0).getUuid());
                } else {
                    //已关注
                    cancelFollowClub(data.get(0).getUuid());
                }
                break;
            case R.id.tv_exit_community:
                // If the joined club's userUuid equals the current user's uuid, leaving is refused
                // with a toast. Any other user gets a confirmation dialog, and only its positive
                // button sends the removal.
                if (data.get(0).getUserUuid().equals(UserInfoData.getInstance().getUserInfoItem().uuid)) {
                    CommonToast.getInstance("请先把社长转给其他人，才可以退出").show();
                } else {
                    CustomDialog.Builder dialog = new CustomDialog.Builder(this);
                    dialog.setMessage("确定要退出社团吗？");
                    dialog.setPositiveButton("确定", (dialog1, which) -> {
                        requestRemoveMenberDate();
                        dialog1.dismiss();
                    });
                    dialog.setNegativeButton("取消",
                            (dialog1, which) -> dialog1.dismiss());
                    CustomDialog customDialog1 = dialog.create();
                    customDialog1.setCanceledOnTouchOutside(false);
                    customDialog1.show();
                }

                break;
            case R.id.tv_name_community_edit://修改社团名称
                // Request code 1 with the extra "1" edits the name; request code 2 with "2" edits
                // the intro. The current text is passed in so the popup can start from it, and
                // onActivityResult handles both codes the same way.
                startActivityForResult(new Intent(this, UpdateClubNamePopupActivity.class)
                        .putExtra("clubNameAndContent", "1")
                        .putExtra("uuid", list.get(0).getUuid())
                        .putExtra("clubName", tvNameCommunityEdit.getText().toString()), 1);
                break;
            case R.id.tv_content_community_edit://修改简介
                startActivityForResult(new Intent(this, UpdateClubNamePopupActivity.class)
                        .putExtra("clubNameAndContent", "2")
                        .putExtra("uuid", list.get(0).getUuid())
                        .putExtra("clubContent", tvContentCommunityEdit.getText().toString()), 2);
                break;
            case R.id.iv_logo_community://改LOGO
                updateClubLogo();
                break;
        }
    }

    /**
     * 入社申请
     */
    private void requestApplicationForEntryData() {
        // Asks for page "0" of at most "50" applications for the first managed club, looked up by
        // its name. The badge in successApplicationForEntry can therefore show at most 50.
        ApplicationForEntryPresenter mApplicationForEntryPresenter = new ApplicationForEntryPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", "0");
        params.put("pageSize", "50");
        params.put("clubName", list.get(0).getName());
        mApplicationForEntryPresenter.applicationForEntryList(params);
    }

    private void updateClubLogo() {
        // The list passed to selectionMedia is empty, so the picker opens with nothing
        // preselected.
        List<LocalMedia> selectList = new ArrayList<>();
        // The result arrives in onActivityResult under request code PictureConfig.CHOOSE_REQUEST,
        // which must match the case there. With max and min set to 1, exactly one item comes back,
        // which is why the callback reads index 0.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .videoSelectionMode(1)//设置视频选择模式
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//录制视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 社团关注状态
     */
    private void requestClubStatusData() {
        // Keyed by the uuid of the first joined club, so data must already be set.
        // successMyAddClub calls this right after assigning it.
        ClubStatusPresenter mClubStatusPresenter = new ClubStatusPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("clubUuid", data.get(0).getUuid());
        mClubStatusPresenter.clubStatusList(params);
    }

    /**
     * 解散社团
     */
    private void requestDeleteClubData() {
        DeleteClubPresenter deleteClubPresenter = new DeleteClubPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Sends the uuid of the first entry in data, the joined-club list. The outcome is handled
        // in successDeleteClub.
        params.put("uuid", data.get(0).getUuid());
        deleteClubPresenter.deleteClubList(params);
    }

    /**
     * 关注社团
     */
    private void followClub(String communityUuid) {
        // Posts the club uuid to the follow endpoint. When the code is "1", the joined club is
        // reloaded, which asks for the status again and updates the button text. Any other code
        // shows the server's message, and a transport failure shows a fixed toast.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/followClub");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new RequestFollowClubApiParameter(communityUuid).getRequestBody());

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                ResponseData result = new ResponseData(s);
                if (!Utils.isStringEquals(result.mCode, "1")) {
                    CommonToast.getInstance(result.mMsg).show();
                } else {
                    requestMyAddClubData();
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
     * 取消关注社团
     */
    private void cancelFollowClub(String communityUuid) {
        // Built the same way as followClub, with the same request body and failure handling, and
        // sent to a different endpoint path.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/cancelFollowUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new RequestFollowClubApiParameter(communityUuid).getRequestBody());

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                ResponseData result = new ResponseData(s);
                // Only code "1" counts as success and reloads the joined club (and so its follow
                // state); anything else shows the server's message.
                if (!Utils.isStringEquals(result.mCode, "1")) {
                    CommonToast.getInstance(result.mMsg).show();
                } else {
                    requestMyAddClubData();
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

    private String getPath() {
        // Builds a folder path under external storage and creates any missing directories. The
        // result of mkdirs is ignored, so the path is returned even if nothing was created.
        String path = Environment.getExternalStorageDirectory().toString() + "/" + "Luban" + "/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = getPath();

        Logger.d(path);
        // Only RESULT_OK results are handled, so a cancelled picker or a closed edit popup changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 1 and 2 are the name and intro edits started in onViewClicked. After a
                // saved edit, both lists are reloaded so the new name or intro shows.
                case 1:
                    requestMyManagementClubData();
                    requestMyAddClubData();
                    break;
                case 2:
                    requestMyManagementClubData();
                    requestMyAddClubData();
                    break;
                case PictureConfig.CHOOSE_REQUEST://LOGO回调
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    // The picked file is shown in the logo view at once, with 50dp corners
                    // converted to pixels. No corner is left square. This preview is shown before
                    // any upload, so it stays on screen until the next managed-club reload redraws
                    // the logo.
                    CornerTransform transformation = new CornerTransform(this, dip2px(this, 50));
                    transformation.setExceptCorner(false, false, false, false);
                    Glide.with(this)
                            .load(localMedia.getPath())
                            .transform(transformation)
                            .into(ivLogoCommunity);
                    boolean pictureOrNot;
                    // The gallery is opened with ofAll, so non-image media can come back. Only a
                    // result whose type check returns 1 goes on to upload; anything else is only
                    // previewed.
                    if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 1) {//是图片
                        pictureOrNot = true;
                    } else {
                        pictureOrNot = false;
                    }

                    if (pictureOrNot) {
                        Logger.e("media路径-----》", localMedia.getPath());
                        // Cropping is turned off in updateClubLogo. When isCut is false, the
                        // original path is used.
                        if (localMedia.isCut()) {//是否是裁剪地址
                            mHeadIconPath = localMedia.getCutPath();
                        } else {
                            mHeadIconPath = localMedia.getPath();
                        }

                        // Constant.imageList is shared static state, and it is emptied before
                        // every logo upload.
                        Constant.imageList.clear();

                        // 上传LOGO文件到服务器
                        uploadImageFile();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传LOGO文件
     */
    private void uploadImageFile() {
        // With no stored path the method returns before the loading dialog appears, so nothing is
        // left to dismiss.
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }
        // The dialog is closed on upload failure or a non-"1" code. After a successful upload it
        // stays open until changeAvatar's response closes it.
        showLoadingDialog();

        //file
        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        File originFile = new File(mHeadIconPath);
        String uploadFileName = originFile.getName();
        // The compressed copy goes into the cache directory with "compressImage.jpeg" added to the
        // base name. For example, "logo.png" becomes "logocompressImage.jpeg". The name is cut at
        // its last dot, so it must contain one.
        String newPath = PictureUtils.compressImage(mHeadIconPath, CacheManager.getInstance().getCacheDirectory() + uploadFileName.substring(0, uploadFileName.lastIndexOf(".")) + "compressImage" + ".jpeg");
        File imgFile = new File(newPath);
        // If the compressed file was not written, the original file is sent instead. Either file
        // is labelled image/jpeg in the part named "file".
        if (imgFile.exists()) {
            body.addPart(new FilePart("file", imgFile, "image/jpeg"));
        } else {
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);

        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                UpLoadFileResponse result = new UpLoadFileResponse(s);
                // On code "1" the server's url is handed to changeAvatar, which saves it as the
                // club's logo. The loading dialog is deliberately left open here.
                if (Utils.isStringEquals(result.mCode, "1")) {
                    changeAvatar(result.url);
                    CommonToast.getInstance(result.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    dismissLoadingDialog();
                    CommonToast.getInstance(result.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                dismissLoadingDialog();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /***
     * 修改社团LOGO
     * @param imagePath
     */
    private void changeAvatar(final String imagePath) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/updateClubLogo");

        postRequest.setMethod(HttpMethods.Post);
        // The new logo is applied to the first managed club, identified by its uuid, together with
        // the uploaded file's url.
        postRequest.setHttpBody(new RequestUpdateClubLogoApiParameter(list.get(0).getUuid(), imagePath).getRequestBody());

        // The stored session key is added as an authToken header only when it is non-empty;
        // otherwise the request goes out without it.
        String authorizationStr = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(authorizationStr)) {
            postRequest.addHeader("authToken", authorizationStr);
        }

        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The dialog opened in uploadImageFile is closed first, whatever code comes back.
                // On code "1" both lists are reloaded so the new logo is drawn from server data.
                dismissLoadingDialog();

                ResponseData result = new ResponseData(s);
                if (Utils.isStringEquals(result.mCode, "1")) {
                    requestMyAddClubData();
                    requestMyManagementClubData();
                    CommonToast.getInstance(result.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    CommonToast.getInstance(result.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                dismissLoadingDialog();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void successMyAddClub(String result) {
        // An empty or missing list hides the joined-club card and the exit button and shows the
        // empty text. Otherwise the list is stored, the follow status is requested, and the first
        // club's name and logo are shown.
        Gson gson = new Gson();
        MyAddClubBean myAddClubBean = gson.fromJson(result, MyAddClubBean.class);
        if (myAddClubBean.getData() == null || myAddClubBean.getData().size() == 0) {
            relMyAddClub.setVisibility(View.GONE);
            tvMyClubNo.setVisibility(View.VISIBLE);
            tvExitCommunity.setVisibility(View.GONE);
        } else {
            tvExitCommunity.setVisibility(View.VISIBLE);
            relMyAddClub.setVisibility(View.VISIBLE);
            tvMyClubNo.setVisibility(View.GONE);
            data = myAddClubBean.getData();
            // This must come after data is assigned, because requestClubStatusData reads
            // data.get(0).
            requestClubStatusData();
            tvAddClubName.setText(data.get(0).getName());
            CornerTransform transformation2 = new CornerTransform(this, dip2px(this, 50));
            transformation2.setExceptCorner(false, false, false, false);
            // The response can arrive after the activity has started finishing. Glide refuses
            // loads for a destroyed activity, so the image load is skipped then.
            if (!isFinishing()) {
                Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getPhoto()).transform(transformation2).into(ivAddClubLogo);
            }
            // The listener reads data when it is clicked, not when it is set, so it always opens
            // the club from the latest response.
            ivAddClubLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CommunityManagementActivity.this, CommunityHomePageActivity.class);
                    intent.putExtra("clubName", data.get(0).getName());
                    intent.putExtra("clubUuid", data.get(0).getUuid());
                    intent.putExtra("clubLogo", data.get(0).getPhoto());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Every failure callback in this class is empty, so the views keep whatever the last
     * successful response put there.
     */
    @Override
    public void failureMyAddClub(String msg) {

    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel. For example, 50dp at density 1.5 gives 75.5, which becomes 75;
     * at density 3.0 it gives 150.5, which becomes 150.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void successMyManagementClub(String result) {
        Gson gson = new Gson();
        MyManagementClubBean myManagementClubBean = gson.fromJson(result, MyManagementClubBean.class);
        // An empty or missing list hides the managed-club section and both delete controls and
        // shows the empty text. Otherwise the list is stored and the first club's name, intro and
        // logo are shown.
        if (myManagementClubBean.getData() == null || myManagementClubBean.getData().size() == 0) {
            relMyManagementClub.setVisibility(View.GONE);
            linMyManagementClub.setVisibility(View.GONE);
            tvDeleteClub.setVisibility(View.GONE);
            ivDeleteClub.setVisibility(View.GONE);
            tvMyManagementClubNo.setVisibility(View.VISIBLE);
        } else {
            relMyManagementClub.setVisibility(View.VISIBLE);
            linMyManagementClub.setVisibility(View.VISIBLE);
            tvDeleteClub.setVisibility(View.VISIBLE);
            ivDeleteClub.setVisibility(View.VISIBLE);
            tvMyManagementClubNo.setVisibility(View.GONE);
            list = myManagementClubBean.getData();
            tvNameCommunityEdit.setText(list.get(0).getName());
            tvContentCommunityEdit.setText(list.get(0).getContentText() + "");
            CornerTransform transformation2 = new CornerTransform(this, dip2px(this, 50));
            transformation2.setExceptCorner(false, false, false, false);
            if (!isFinishing()) {
                Glide.with(this)
                        .load(Constants.IMAGE_LOAD_HEADER + list.get(0).getPhoto())
                        .transform(transformation2)
                        .into(ivLogoCommunity);
            }

            // This must follow the assignment of list, because requestApplicationForEntryData
            // reads list.get(0).getName().
            requestApplicationForEntryData();
        }
    }

    @Override
    public void failureMyManagementClub(String msg) {

    }

    @Override
    public void successClubStatus(String result) {
        Gson gson = new Gson();
        ClubStatusBean clubStatusBean = gson.fromJson(result, ClubStatusBean.class);
        // An empty status list leaves both isStatus and the button text as they were.
        if (clubStatusBean.getData() == null || clubStatusBean.getData().size() == 0) {

        } else {
            isStatus = clubStatusBean.getData().get(0).getIsStatus();
            // Only 1 shows the followed label; every other value shows the follow prompt.
            if (isStatus == 1) {
                //已关注
                tvFollowTa.setText("已关注");
            } else {
                //没关注
                tvFollowTa.setText("关注TA");
            }
        }
    }

    @Override
    public void failureClubStatus(String msg) {

    }

    @Override
    public void successRemoveMenber(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // Code "0" means the request failed; any other code counts as success. On success the
        // stored "authentication" entry is removed and the joined club is reloaded, which hides
        // the card if the user no longer belongs to a club.
        if (makeOverBean.getCode().equals("0")) {
            CommonToast.getInstance("退出失败").show();
        } else {
            //清除身份
            SPStaticUtils.remove("authentication");
            CommonToast.getInstance("退出成功").show();
            requestMyAddClubData();
        }
    }

    @Override
    public void failureRemoveMenber(String msg) {

    }

    @Override
    public void successDeleteClub(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // Uses the same code rule as successRemoveMenber. On success both lists are reloaded,
        // because the dissolved club can appear in either section.
        if (makeOverBean.getCode().equals("0")) {
            CommonToast.getInstance("解散失败").show();
        } else {
            //清除身份
            SPStaticUtils.remove("authentication");
            CommonToast.getInstance("解散成功").show();
            requestMyAddClubData();
            requestMyManagementClubData();
        }
    }

    @Override
    public void failureDeleteClub(String msg) {

    }

    @Override
    public void successApplicationForEntry(String result) {
        Gson gson = new Gson();
        ClubMenberInfoBean clubMenberInfoBean = gson.fromJson(result, ClubMenberInfoBean.class);
        ClubMenberInfoBean.DataBean data = clubMenberInfoBean.getData();
        // The badge shows how many applications came back, up to the page size of 50 requested. It
        // is hidden when the list is empty.
        if (data.getList().size() > 0) {
            tvMessageSize.setVisibility(View.VISIBLE);
            tvMessageSize.setText(data.getList().size() + "");
        } else {
            tvMessageSize.setVisibility(View.GONE);
        }
    }

    @Override
    public void failureApplicationForEntry(String msg) {

    }
}
