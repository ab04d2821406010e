/*
 * Shows the club that the signed-in user runs or, failing that, the club they joined. From it the
 * user can change the logo, open the member, application, post, notice and delete screens, or
 * leave the club. Each onResume asks the managed-club presenter first, and an empty reply falls
 * through to the joined-club query. The two success callbacks fill the shared fields list or data,
 * which the click handler and the logo upload later read at index 0. The managed path also loads
 * club photos and the pending application count, while the joined path loads only the photos. A
 * logo change runs picker, onActivityResult, multipart upload, then a second request that saves
 * the returned URL and reloads the club data.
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
import com.landalix.mobile.module.home.club.bean.MakeOverBean;
import com.landalix.mobile.module.home.club.bean.MyAddClubBean;
import com.landalix.mobile.module.home.club.bean.MyManagementClubBean;
import com.landalix.mobile.module.home.club.bean.PostImgBean;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestUpdateClubLogoApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.ApplicationForEntryPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.DeleteClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IApplicationForEntryContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IDeleteClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyAddClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyManagementClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IPostImgContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IRemoveMenberContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MyAddClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.MyManagementClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.PostImgPresenter;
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
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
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
 * Implements six presenter view contracts; each presenter is created per request with this
 * activity as its view, so replies arrive in the matching success or failure callback below.
 */
public class ClubManageActivity extends MyBaseActivity implements IMyAddClubContract.IMyAddClubView, IRemoveMenberContract.IRemoveMenberView, IMyManagementClubContract.IMyManagementClubView, IApplicationForEntryContract.IApplicationForEntryView, IDeleteClubContract.IDeleteClubView, IPostImgContract.IPostImgView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_club_notice)
    TextView tvClubNotice;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_photo3)
    ImageView ivPhoto3;
    @BindView(R.id.tv_message_size)
    TextView tvMessageSize;
    @BindView(R.id.ll_null)
    LinearLayout tvNull;
    @BindView(R.id.lin_club)
    RelativeLayout linClub;
    @BindView(R.id.lin_exit_club)
    LinearLayout linExitClub;
    @BindView(R.id.lin_shezhang)
    LinearLayout linShezhang;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_club_name)
    TextView tvClubName;
    @BindView(R.id.lin_member)
    LinearLayout linMember;
    @BindView(R.id.lin_club_menber)
    LinearLayout linClubMenber;

    /**
     * Clubs the user joined, set only by successMyAddClub; the exit and member-list clicks read
     * its first entry.
     */
    private List<MyAddClubBean.DataBean> data;
    /**
     * Clubs the user manages as 社长, set only by successMyManagementClub; the notice, management,
     * application and delete clicks, changeAvatar and the application query read its first entry.
     */
    private List<MyManagementClubBean.DataBean> list;
    /**
     * Local file of the picked logo image, chosen in onActivityResult and read by uploadImageFile.
     */
    private String mHeadIconPath;
    /**
     * Name of the club on screen, taken from whichever of the two queries returned a club; the
     * post screen click passes it on.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_manage);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("社团管理");
        relBg.setBackgroundColor(Color.WHITE);
    }

    /**
     * Reloads on every resume, so edits made in the screens opened from here show up when the user
     * comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestMyManagementClubData();
    }

    /**
     * Each target receives the club name or club bean from index 0 of list or data, so the
     * matching query must already have filled that field.
     */
    @Override
    @OnClick({R.id.lin_back, R.id.lin_club1, R.id.lin_club_gl, R.id.lin_club_sq, R.id.lin_club_xt, R.id.lin_club_cj, R.id.lin_exit_club, R.id.lin_club_menber, R.id.lin_club_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.lin_club_bg:
                startActivity(new Intent(ClubManageActivity.this, EditNoticeActivity.class).putExtra("clubName", list.get(0).getName()));
                break;
            case R.id.lin_exit_club:
                // Compares the joined club's owner uuid with the current user's; the owner gets
                // only a toast, and anyone else must confirm before the remove request is sent.
                if (data.get(0).getUserUuid().equals(UserInfoData.getInstance().getUserInfoItem().uuid)) {
                    CommonToast.getInstance("请先把社长转给其他人，才可以退出").show();
                } else {
                    final CustomDialog.Builder builder = new CustomDialog.Builder(ClubManageActivity.this);
                    builder.setMessage("确定要退出社团吗？");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        requestRemoveMenberDate();
                        dialog.dismiss();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    CustomDialog customDialog = builder.create();
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                }
                break;
            case R.id.lin_club_menber:
                startActivity(new Intent(ClubManageActivity.this, ClubMemberActivity.class).putExtra("clubName", data.get(0).getName()));
                break;
            case R.id.lin_club1:
                // Uses name rather than a list entry because this row works in both the managed
                // and the joined layout.
                startActivity(new Intent(ClubManageActivity.this, ClubPostActivity.class).putExtra("clubName", name));
                break;
            case R.id.lin_club_gl:
                startActivity(new Intent(ClubManageActivity.this, MemberManagementActivity.class).putExtra("clubName", list.get(0).getName()));
                break;
            case R.id.lin_club_sq:
                startActivity(new Intent(ClubManageActivity.this, ApplicationForEntryActivity.class).putExtra("clubName", list.get(0).getName()));
                break;
            case R.id.lin_club_xt:
                updateClubLogo();
                break;
            case R.id.lin_club_cj:
                startActivity(new Intent(ClubManageActivity.this, DeleteClubActivity.class).putExtra("data", list.get(0)));
                break;
            default:
                break;
        }
    }

    // 更新logo
    private void updateClubLogo() {
        // Empty list, so nothing is preselected; min and max select of 1 make the result hold
        // exactly one item, which onActivityResult reads at index 0. Videos can be picked too, and
        // onActivityResult skips them.
        List<LocalMedia> selectList = new ArrayList<>();
        // The request code PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
        PictureSelector.create(ClubManageActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .videoSelectionMode(1)
                .previewImage(true)	        // 是否可预览图片
                .previewVideo(false)	    // 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)             // 是否显示拍照按钮
                .isZoomAnim(true)           // 图片列表点击 缩放效果
                .enableCrop(false)           // 是否裁剪
                .compress(true)	            // 是否压缩
                .synOrAsy(true)             //同步true或异步false 压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(false)	// 是否隐藏uCrop工具栏
                .isGif(false)	            // 是否显示gif图片
                .freeStyleCropEnabled(true)	// 裁剪框是否可拖拽
                .circleDimmedLayer(false)   // 是否圆形裁剪
                .showCropFrame(true)	    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)	    // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)	    // 是否开启点击声音
                .selectionMedia(selectList)	// 是否传入已选图片
                .minimumCompressSize(100)	// 小于100kb的图片不压缩
                .recordVideoSecond(10)	    //视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code

    }

    //保存图片到SD卡
    private String getPath() {
        // Builds the Luban/image folder under external storage and creates it with any missing
        // parents; mkdirs just returns false if it already exists.
        String path = Environment.getExternalStorageDirectory().toString() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();//创建文件夹
        return path;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is only logged, but the call still creates the folder on every result, whatever
        // the request code.
        String path = getPath();
        Logger.d(path);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 1 and 2 both just reload the managed club; 2 is the intro edit popup
                // started from the tvContent click.
                case 1:
                    requestMyManagementClubData();
                    break;
                case 2:
                    requestMyManagementClubData();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);

                    // Rounds the preview with a 50dp radius converted by dip2px, e.g. 150 px at
                    // density 3.0.
                    CornerTransform transformation = new CornerTransform(ClubManageActivity.this, dip2px(ClubManageActivity.this, 50));
                    transformation.setExceptCorner(false, false, false, false);

                    //通过Glide设置图形
                    Glide.with(ClubManageActivity.this)
                            .load(media.getPath())
                            .transform(transformation)
                            .into(ivHeadIcon);

                    // Only images go on to upload; a picked video is still shown in the preview
                    // but never uploaded, and mHeadIconPath keeps its old value.
                    boolean isPicture = PictureMimeType.isPictureType(media.getPictureType()) == 1;
                    if (isPicture) {
                        Logger.e("media路径-----》", media.getPath());
                        // Prefers the cropped file when the picker made one, otherwise the
                        // original path.
                        if (media.isCut()) {
                            mHeadIconPath = media.getCutPath();
                        } else {
                            mHeadIconPath = media.getPath();
                        }
                        Constant.imageList.clear();
                        uploadImageFile();
                    }
                    break;
            }
        }
    }

    /**
     * 上传社团logo
     */
    private void uploadImageFile() {
        // Returns before the loading dialog is shown, so an empty path leaves no dialog to close.
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }

        // The dialog opened here is closed by changeAvatar's callbacks, by a failed upload reply
        // or by this request's onFailure.
        showLoadingDialog();
        // 上传logo文件
        UpLoadFileApiParameter uploadFileApiParameter = new UpLoadFileApiParameter();
        MultipartBody body = uploadFileApiParameter.getRequestBody();

        // 文件
        File file = new File(mHeadIconPath);
        String fileName = file.getName();

        // 先压缩图片
        String compressPath = CacheManager.getInstance().getCacheDirectory() + fileName.substring(0, fileName.lastIndexOf(".")) + "compressImage.jpeg";

        compressPath = PictureUtils.compressImage(mHeadIconPath, compressPath);

        File compressImageFile = new File(compressPath);

        // Falls back to the original file when compression wrote no output, so the upload still
        // goes ahead; both parts are sent as image/jpeg.
        if (compressImageFile.exists()) {
            // 上传压缩后的图片
            body.addPart(new FilePart("file", compressImageFile, "image/jpeg"));
        } else {
            // 上传原图
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);

        postRequest.setHttpListener(new MyHttpListener<String>(ClubManageActivity.this) {
            @Override
            public void onSuccess(String data, com.litesuits.http.response.Response<String> response) {
                super.onSuccess(data, response);

                UpLoadFileResponse localResponse = new UpLoadFileResponse(data);

                // Only code "1" counts as success; the returned url is then handed to
                // changeAvatar, and the loading dialog stays open until that second request ends.
                if (Utils.isStringEquals(localResponse.mCode, "1")) {
                    // 上传成功
                    changeAvatar(localResponse.url);
                    CommonToast.getInstance(localResponse.mMsg, Toast.LENGTH_SHORT).show();
                } else {
                    // 上传失败
                    ClubManageActivity.this.dismissLoadingDialog();
                    CommonToast.getInstance(localResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, com.litesuits.http.response.Response<String> response) {
                super.onFailure(e, response);
                ClubManageActivity.this.dismissLoadingDialog();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    // 调用更新社团logo接口
    private void changeAvatar(String imagePath) {
        // 创建请求体
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/updateClubLogo");
        // 添加Method
        postRequest.setMethod(HttpMethods.Post);
        // 添加Body
        RequestUpdateClubLogoApiParameter parameter = new RequestUpdateClubLogoApiParameter(list.get(0).getUuid(), imagePath);
        // The body pairs the first managed club's uuid with the uploaded URL, so this runs only
        // after successMyManagementClub has filled list.
        postRequest.setHttpBody(parameter.getRequestBody());
        // 添加Authtoken
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The authToken header is added only when a session key is stored; with none, the request
        // goes out without it.
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }
        // 设置返回监听器
        postRequest.setHttpListener(new MyHttpListener<String>(ClubManageActivity.this) {
            @Override
            public void onSuccess(String data, com.litesuits.http.response.Response<String> response) {
                super.onSuccess(data, response);

                // Closes the dialog opened in uploadImageFile before checking the code, so it
                // closes on both success and error replies.
                ClubManageActivity.this.dismissLoadingDialog();
                ResponseData responseData = new ResponseData(data);
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    // 请求成功 刷新社团数据
                    requestMyManagementClubData();
                    CommonToast.getInstance(responseData.mMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonToast.getInstance(responseData.mMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(HttpException e, com.litesuits.http.response.Response<String> response) {
                super.onFailure(e, response);
                ClubManageActivity.this.dismissLoadingDialog();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Sends an empty map, so the query has no user filter of its own here. It runs only when the
     * managed-club query found nothing.
     */
    private void requestMyAddClubData() {
        MyAddClubPresenter myAddClubPresenter = new MyAddClubPresenter(this);
        HashMap<String, String> map = new HashMap<>();

        myAddClubPresenter.myAddClubList(map);
    }

    //请求我管理的社团数据
    private void requestMyManagementClubData() {
        MyManagementClubPresenter mMyManagementClubPresenter = new MyManagementClubPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        // Filters by the current user's uuid and the 社长 position, so only clubs this user leads
        // come back.
        map.put("userUuid", UserInfoData.getInstance().getUserInfoItem().uuid);
        map.put("position", "社长");
        mMyManagementClubPresenter.myManagementClubList(map);
    }

    //退出社团
    private void requestRemoveMenberDate() {
        RemoveMenberPresenter removeMenberPresenter = new RemoveMenberPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        // Sends only the user's uuid, no club id.
        map.put("userUuid", UserInfoData.getInstance().getUserInfoItem().uuid);
        removeMenberPresenter.removeMenberList(map);
    }

    //解散社团
    private void requestDeleteClubData() {
        DeleteClubPresenter deleteClubPresenter = new DeleteClubPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        // Deletes by the uuid of the first managed club, so list must already be filled.
        map.put("uuid", list.get(0).getUuid());
        deleteClubPresenter.deleteClubList(map);
    }

    //获取申请入社列表
    private void requestApplicationForEntryData() {
        ApplicationForEntryPresenter mApplicationForEntryPresenter = new ApplicationForEntryPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        // Asks for page 0 with 50 rows for the managed club; the badge later counts only the rows
        // this one page returns.
        map.put("pager", "0");
        map.put("pageSize", "50");
        map.put("clubName", list.get(0).getName());
        mApplicationForEntryPresenter.applicationForEntryList(map);
    }

    /**
     * Fetches photo paths for the named club; successPostImg puts up to three of them into the
     * photo views.
     */
    private void postImg(String clubName) {
        PostImgPresenter postImgPresenter = new PostImgPresenter(ClubManageActivity.this);
        HashMap<String, String> map = new HashMap<>();
        map.put("clubName", clubName);
        postImgPresenter.postImgList(map);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by screen density and adds 0.5 so the int cast rounds to nearest, e.g. 5dp at
        // density 2.75 gives 13.75 + 0.5 = 14.25, cast to 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void successMyAddClub(String result) {
        Gson gson = new Gson();
        MyAddClubBean myAddClubBean = gson.fromJson(result, MyAddClubBean.class);
        // Any code other than "1" leaves the views as they were; getCode must not be null or
        // equals throws.
        if (myAddClubBean.getCode().equals("1")) {
            // No joined club either, so the empty view replaces the club block.
            if (myAddClubBean.getData() == null || myAddClubBean.getData().size() == 0) {
                //社团没查找到
                // 空页面
                tvNull.setVisibility(View.VISIBLE);
                linClub.setVisibility(View.GONE);
                return;
            } else {
                //存在社团
                tvNull.setVisibility(View.GONE);
                linClub.setVisibility(View.VISIBLE);
                // Member layout: the member row shows and the 社长 tools are hidden, the reverse of
                // successMyManagementClub.
                linMember.setVisibility(View.VISIBLE);
                linShezhang.setVisibility(View.GONE);
                // Only the first club is used; any further entries in the list are ignored by this
                // screen.
                data = myAddClubBean.getData();
                name = data.get(0).getName();
                tvClubName.setText(name);
                //社团简介
                tvContent.setText(data.get(0).getContentText());
                //社团公告
                tvClubNotice.setText("社团公告：" + data.get(0).getAnnouncement());
                //社团logo
                CornerTransform transformation = new CornerTransform(ClubManageActivity.this, dip2px(ClubManageActivity.this, 5));
                transformation.setExceptCorner(false, false, false, false);
                //通过Glide设置图
                if (!ClubManageActivity.this.isFinishing()) {//当页面未销毁时执行
                    Glide.with(ClubManageActivity.this)
                            .load(Constants.IMAGE_LOAD_HEADER + data.get(0).getPhoto())
                            .transform(transformation)
                            .into(ivHeadIcon);
                }
                //社团照片
                postImg(name);
            }
        }
    }

    @Override
    public void failureMyAddClub(String msg) {

    }

    @Override
    public void successRemoveMenber(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // Only code "0" means failure; any other code is taken as success.
        if (makeOverBean.getCode().equals("0")) {
            //        返回失败
            CommonToast.getInstance("退出失败").show();
            return;
        } else {
            // Clears the stored authentication value, then reloads, which falls through to the
            // joined-club query and the empty view if nothing is left.
            SPStaticUtils.remove("authentication");
            CommonToast.getInstance("退出成功").show();
            //更新社团成员数据
            requestMyManagementClubData();
        }
    }

    @Override
    public void failureRemoveMenber(String msg) {

    }

    @Override
    public void successMyManagementClub(String result) {
        Gson gson = new Gson();
        MyManagementClubBean myManagementClubBean = gson.fromJson(result, MyManagementClubBean.class);
        if (myManagementClubBean.getCode().equals("1")) {
            // An empty or missing list means the user leads no club, so control passes to
            // requestMyAddClubData and this callback stops.
            if (myManagementClubBean.getData() == null || myManagementClubBean.getData().size() == 0) {
                //社团没查找到，查询我加入的社团
                requestMyAddClubData();
                return;
            } else {
                //存在社团
                tvNull.setVisibility(View.GONE);
                linClub.setVisibility(View.VISIBLE);
                // Manager layout: the member row is hidden and the 社长 tools shown.
                linMember.setVisibility(View.GONE);
                linShezhang.setVisibility(View.VISIBLE);
                linMember.setVisibility(View.GONE);
                // Replaces list and name on every reload, so later clicks always use the latest
                // reply's first club.
                list = myManagementClubBean.getData();
                name=list.get(0).getName();
                tvClubName.setText(name);
                //社团简介
                tvContent.setText(list.get(0).getContentText());
                // Tapping the intro opens the edit popup with mode "2", the club uuid and the
                // current text. Its request code 2 makes onActivityResult reload when the popup
                // returns RESULT_OK.
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(ClubManageActivity.this, UpdateClubNamePopupActivity.class)
                                .putExtra("clubNameAndContent", "2")
                                .putExtra("uuid", list.get(0).getUuid())
                                .putExtra("clubContent", tvContent.getText().toString()), 2);
                    }
                });
                //社团公告
                tvClubNotice.setText("社团公告：" + list.get(0).getAnnouncement());
                //社团logo
                CornerTransform transformation = new CornerTransform(ClubManageActivity.this, dip2px(ClubManageActivity.this, 5));
                transformation.setExceptCorner(false, false, false, false);
                //通过Glide设置图
                if (!ClubManageActivity.this.isFinishing()) {//当页面未销毁时执行
                    Glide.with(ClubManageActivity.this)
                            .load(Constants.IMAGE_LOAD_HEADER + list.get(0).getPhoto())
                            .transform(transformation)
                            .into(ivHeadIcon);
                }
                //社团照片
                postImg(list.get(0).getName());
                //查询申请入团  的人数
                requestApplicationForEntryData();
            }
        }
    }

    @Override
    public void failureMyManagementClub(String msg) {
    }

    @Override
    public void successApplicationForEntry(String result) {
        Gson gson = new Gson();
        ClubMenberInfoBean clubMenberInfoBean = gson.fromJson(result, ClubMenberInfoBean.class);
        if (clubMenberInfoBean.getCode().equals("1")) {
            ClubMenberInfoBean.DataBean data = clubMenberInfoBean.getData();
            // Shows the row count of the returned page as a badge, e.g. 3 pending applications
            // show "3"; an empty page hides the badge.
            if (data.getList().size() > 0) {
                tvMessageSize.setVisibility(View.VISIBLE);
                tvMessageSize.setText(data.getList().size() + "");
            } else {
                tvMessageSize.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failureApplicationForEntry(String msg) {

    }

    @Override
    public void successDeleteClub(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // Same rule as successRemoveMenber: only "0" fails, and a success clears the stored
        // authentication value and reloads.
        if (makeOverBean.getCode().equals("0")) {
            //        返回失败
            CommonToast.getInstance("解散失败").show();
            return;
        } else {
            SPStaticUtils.remove("authentication");
            CommonToast.getInstance("解散成功").show();
            //更新社团成员数据
            requestMyManagementClubData();
        }
    }

    @Override
    public void failureDeleteClub(String msg) {

    }

    @Override
    public void successPostImg(String result) {
        Gson gson = new Gson();
        PostImgBean postImgBean = gson.fromJson(result, PostImgBean.class);
        if (postImgBean.getCode().equals("1")) {
            // An empty or missing photo list leaves the three photo views as they were.
            if (postImgBean.getData() == null || postImgBean.getData().size() == 0) {
                //没有数据，为空
                return;
            } else {
                List<String> data = postImgBean.getData();
                //社团照片
                CornerTransform transformation = new CornerTransform(ClubManageActivity.this, dip2px(ClubManageActivity.this, 2));
                transformation.setExceptCorner(false, false, false, false);
                // The branch taken depends on the list size, not on i, so each pass repeats the
                // same loads. Sizes 1 to 3 fill that many views in order, and a list longer than
                // three fills none.
                for (int i = 0; i < data.size(); i++) {
                    if (data.size() == 1) {
                        //通过Glide设置图形
                        if (!ClubManageActivity.this.isFinishing()) {//当页面未销毁时执行
                            Glide.with(ClubManageActivity.this)
                                    .load(Constants.IMAGE_LOAD_HEADER + data.get(0))
                                    .transform(transformation)
                                    .into(ivPhoto1);
                        }
                    } else if (data.size() == 2) {
                        //通过Glide设置图形
                        if (!ClubManageActivity.this.isFinishing()) {//当页面未销毁时执行
                            Glide.with(ClubManageActivity.this)
                                    .load(Constants.IMAGE_LOAD_HEADER + data.get(0))
                                    .transform(transformation)
                                    .into(ivPhoto1);
                            Glide.with(ClubManageActivity.this)
                                    .load(Constants.IMAGE_LOAD_HEADER + data.get(1))
                                    .transform(transformation)
                                    .into(ivPhoto2);
                        }
                    } else if (data.size() == 3) {
                        //通过Glide设置图形
                        if (!ClubManageActivity.this.isFinishing()) {//当页面未销毁时执行
                            Glide.with(ClubManageActivity.this)
                                    .load(Constants.IMAGE_LOAD_HEADER + data.get(0))
                                    .transform(transformation)
                                    .into(ivPhoto1);
                            Glide.with(ClubManageActivity.this)
                                    .load(Constants.IMAGE_LOAD_HEADER + data.get(1))
                                    .transform(transformation)
                                    .into(ivPhoto2);
                            Glide.with(ClubManageActivity.this)
                                    .load(Constants.IMAGE_LOAD_HEADER + data.get(2))
                                    .transform(transformation)
                                    .into(ivPhoto3);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void failurePostImg(String msg) {

    }
}
