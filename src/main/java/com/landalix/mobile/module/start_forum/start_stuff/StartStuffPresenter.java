/*
 * Drives the used-item editor. initData chooses between a new offer and an edit (a non-null
 * news_id); for an edit it fetches the post through StartForumHelper.readBack and fills the view
 * and the zone fields. The zone uuid and name are shared state, set by readBack or by the
 * community picker's result, and sent with the post. requestPost checks the title, content, price
 * and zone in that order, shows the first failure as a toast, and otherwise sends the parameters
 * with the editor's images.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import android.app.Activity;
import android.content.Intent;

import com.landalix.mobile.R;
import com.landalix.mobile.module.popup.select_stuff_community.SelectStuffCommunityActivity;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.module.start_forum.StartForumPostParameter;
import com.landalix.mobile.widget.CommonToast;

import javax.inject.Inject;

/**
 * 发闲置: a title, a text with pictures, a price (or free) and the zone (a community) to offer it
 * in. With "news_id" it edits that stuff of the writer's: its fields are read back from
 * /api/posting/getPostDetail and it goes to editPostInfo.
 */
public class StartStuffPresenter implements StartStuffContract.Presenter {

    /** The stuff board (bizType). */
    public static final int BOARD_STUFF = 1;

    /** The post type of stuff: 闲置 of the app config's postTypeDict. */
    public static final String STUFF_TYPE = "4";

    /**
     * Request code for the community picker. dealActivityResult matches it to tell the zone answer
     * apart from picture results.
     */
    public static final int REQUEST_ZONE = 189;

    private StartStuffContract.View mView;

    /**
     * Null for a new offer. When non-null the presenter is editing, and this value is sent as
     * postUuid.
     */
    private String mPostUuid;

    /**
     * Stays empty until a zone is picked or read back, and requestPost refuses to send while it is
     * empty.
     */
    private String mZoneUuid = "";

    private String mZoneName = "";

    @Inject
    public StartStuffPresenter(StartStuffContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Called from the activity's onDestroy. The async callbacks below check for null
        // afterwards.
        mView = null;
    }

    @Override
    public void initData(Intent intent) {
        mPostUuid = intent.getStringExtra("news_id");
        // Without news_id this is a new offer, so there is nothing to load.
        if (mPostUuid == null) {
            return;
        }
        StartForumHelper.readBack(mPostUuid, stuff -> {
            // The reply may arrive after the screen has closed, so the view is checked first.
            if (mView != null) {
                mZoneUuid = stuff.optString("communityUuid");
                mZoneName = stuff.optString("communityName");
                mView.showZoneName(mZoneName);
                mView.showStuff(stuff.optString("title"), stuff.optString("contentText"),
                        stuff.optString("imgs"), stuff.optString("price"));
            }
        });
    }

    @Override
    public void pickImages() {
        StartForumHelper.pickPictures((Activity) mView.getDefaultContext(), StartForumHelper.images(mView.getContentView()).size());
    }

    @Override
    public void selectZone() {
        Activity activity = (Activity) mView.getDefaultContext();
        // The current zone uuid goes along as community_uuid. The picker answers under the same
        // key, plus community_name.
        activity.startActivityForResult(new Intent(activity, SelectStuffCommunityActivity.class)
                .putExtra("community_uuid", mZoneUuid), REQUEST_ZONE);
    }

    @Override
    public void dealActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ZONE && resultCode == Activity.RESULT_OK) {
            mZoneUuid = data.getStringExtra("community_uuid");
            mZoneName = data.getStringExtra("community_name");
            mView.showZoneName(mZoneName);
        }
        // This runs for every result, not only picture picks. picked() gets the request code and
        // result code and returns the paths, and each one is inserted into the editor.
        for (String path : StartForumHelper.picked(requestCode, resultCode, data)) {
            mView.getContentView().insertImage(path, 0);
        }
    }

    @Override
    public void requestPost() {
        String title = mView.getStuffTitle().trim();
        String content = StartForumHelper.text(mView.getContentView());
        // A free item sends "0" and skips the number check. A paid item uses the trimmed box text.
        String price = mView.isFree() ? "0" : mView.getPrice().trim();
        int message = 0;
        if (title.isEmpty()) {
            message = R.string.string_start_forum_empty_title;
        } else if (content.isEmpty()) {
            message = R.string.string_start_forum_empty_content;
        } else if (price.isEmpty() || (!mView.isFree() && Double.parseDouble(price) <= 0)) {
            message = R.string.string_start_forum_empty_price;
        } else if (mZoneUuid.isEmpty()) {
            message = R.string.string_start_forum_no_zone;
        }
        // message is still 0 only when every check passed. The first failing check wins, so an
        // empty title hides a missing zone.
        if (message != 0) {
            CommonToast.getInstance(mView.getDefaultContext().getString(message)).show();
            return;
        }
        StartForumPostParameter parameter = new StartForumPostParameter(BOARD_STUFF, title, content, false)
                .put("typeId", STUFF_TYPE).put("price", price).put("communityUuid", mZoneUuid).put("communityName", mZoneName);
        // Only edits carry postUuid, naming the post being changed.
        if (mPostUuid != null) {
            parameter.put("postUuid", mPostUuid);
        }
        mView.showLoadingDialog();
        // The dialog is dismissed whatever the outcome. The screen closes only when sent is true,
        // and nothing touches the view once it is detached.
        StartForumHelper.send(parameter, StartForumHelper.images(mView.getContentView()), sent -> {
            if (mView != null) {
                mView.dismissLoadingDialog();
                if (sent) {
                    mView.closeCurrentActivity();
                }
            }
        });
    }
}
