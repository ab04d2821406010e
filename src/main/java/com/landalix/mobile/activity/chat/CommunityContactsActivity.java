/*
 * Shows the community's users grouped under initial letters. requestUsers posts for the list,
 * sorts it by letter with "#" last and then by name, and hands it to the activity, which fills
 * ContactsAdapter and swaps between the list and the empty view. The same letter function drives
 * the sort, the adapter's group headers and the side bar jump, so all three agree. Tapping a row
 * starts a peer chat with that user's uuid.
 */
package com.landalix.mobile.activity.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.net.parameter.GetCommunityUsersListApiParameter;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.SideBar;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.netease.nim.uikit.api.NimUIKit;

import org.json.JSONObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The users of the user's community, A to Z by the first letter of their name (its pinyin for a
 * Chinese one); the side bar jumps to a letter, a tap opens the chat with that user.
 */
public class CommunityContactsActivity extends MyBaseActivity {

    /** The first hanzi of each pinyin initial, A to Z (no I, U, V), in collation order. */
    private static final String FIRST_HANZI = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * Pairs with FIRST_HANZI by index, so the two strings must keep the same length and order.
     */
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    RecyclerView mCommunityContactsList;
    SideBar mCommunityContactsSidebar;
    LinearLayout mCommunityContactsNullLp;
    CommonTitleBar m_js_common_title;

    private ContactsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_contacts);
        ButterKnife.bind(this);
        m_js_common_title.setTitle(getString(R.string.messages_contacts));
        mAdapter = new ContactsAdapter(this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCommunityContactsList.setLayoutManager(layoutManager);
        mCommunityContactsList.setAdapter(mAdapter);
        // The list is sorted by letter, so the first match is the top of that group; a letter with
        // no users leaves the list where it is.
        mCommunityContactsSidebar.setOnTouchingLetterChangedListener(letter -> {
            List<UserInfoItem> users = mAdapter.getData();
            for (int i = 0; i < users.size(); i++) {
                if (letter.equals(letter(users.get(i).nickname))) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        requestUsers(this, users -> {
            mAdapter.setNewData(users);
            // An empty result shows the empty view in place of the list.
            mCommunityContactsNullLp.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
            mCommunityContactsList.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    /** The letter a name files under: its first Latin letter, the pinyin initial of a hanzi, else "#". */
    static String letter(String name) {
        char first = Utils.isStringEmpty(name) ? '#' : name.charAt(0);
        // ASCII characters: letters give their upper case, while digits, symbols and spaces give
        // "#"; amy gives "A" and 7up gives "#".
        if (first < 128) {
            return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        // Walks from the last entry down and returns the first initial whose hanzi the character
        // collates at or after, so each character falls in the range that starts at its group's
        // first hanzi. A character that collates before every entry gives "#".
        for (int i = FIRST_HANZI.length() - 1; i >= 0; i--) {
            if (collator.compare(String.valueOf(first), String.valueOf(FIRST_HANZI.charAt(i))) >= 0) {
                return String.valueOf(INITIALS.charAt(i));
            }
        }
        return "#";
    }

    interface OnUsers {
        void onUsers(List<UserInfoItem> users);
    }

    /** Asks for the users of the community, and hands them on A to Z ("#" last). */
    static void requestUsers(Activity activity, OnUsers onUsers) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/community/getCommunityUsersList");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new GetCommunityUsersListApiParameter().getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The authToken header is left off when no session key is stored.
        if (!Utils.isStringEmpty(sessionKey)) {
            request.addHeader("authToken", sessionKey);
        }
        request.setHttpListener(new MyHttpListener<String>(activity) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                UserInfoItem[] users = null;
                try {
                    // Any parse failure, or a data field that is not a user array, leaves users
                    // null.
                    users = GsonUtils.getGsson().fromJson(new JSONObject(data).optString("data"), UserInfoItem[].class);
                } catch (Exception e) {
                    // not a list: shown as the server's message below
                }
                // Both a success code of "1" and a parsed list are needed; otherwise the server's
                // message is toasted and onUsers is not called.
                if (!Utils.isStringEquals(reply.mCode, "1") || users == null) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                List<UserInfoItem> sorted = new ArrayList<>(Arrays.asList(users));
                Collator collator = Collator.getInstance(Locale.CHINA);
                // Mapping "#" to "[", which sorts right after "Z", puts unlettered names last.
                // Ties within a letter are ordered by the Chinese collator, with null names first.
                // bob, 7up and amy come out as amy, bob, 7up.
                sorted.sort(Comparator.comparing((UserInfoItem u) -> "#".equals(letter(u.nickname)) ? "[" : letter(u.nickname))
                        .thenComparing(u -> u.nickname, Comparator.nullsFirst(collator)));
                onUsers.onUsers(sorted);
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** Rows of users (with the letter over the first of each letter, when asked); a tap opens the chat. */
    static class ContactsAdapter extends BaseQuickAdapter<UserInfoItem, BaseViewHolder> {
        private final Activity mActivity;
        /**
         * When false, the letter row stays gone on every item.
         */
        private final boolean mLetters;

        ContactsAdapter(Activity activity, boolean letters) {
            super(R.layout.list_item_contact);
            mActivity = activity;
            mLetters = letters;
            setOnItemClickListener((adapter, view, position) ->
                    NimUIKit.startP2PSession(mActivity, getItem(position).uuid));
        }

        @Override
        protected void convert(BaseViewHolder helper, UserInfoItem item) {
            // The position is found by searching the data. The row shows its letter only when that
            // letter differs from the previous item's, which marks the first row of each group.
            int index = getData().indexOf(item);
            String letter = letter(item.nickname);
            boolean first = mLetters && (index == 0 || !letter.equals(letter(getData().get(index - 1).nickname)));
            helper.setText(R.id.tv_letter, letter);
            // The flag here means visible, so true shows the letter.
            helper.setGone(R.id.tv_letter, first);
            helper.setText(R.id.tv_nickname, item.nickname);
            ImageView photo = helper.getView(R.id.iv_photo);
            // With no photo, the row uses the default head. Otherwise the photo path is appended
            // to the image URL prefix and loaded as a circle, with the default head shown until it
            // arrives.
            if (Utils.isStringEmpty(item.photo)) {
                photo.setImageResource(R.mipmap.default_head_);
            } else {
                Glide.with(mActivity).load(Constants.IMAGE_LOAD_HEADER + item.photo)
                        .placeholder(R.mipmap.default_head_).circleCrop().into(photo);
            }
        }
    }
}
