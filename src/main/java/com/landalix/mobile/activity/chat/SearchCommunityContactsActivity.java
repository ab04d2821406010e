/*
 * Searches the users of the user's community by nickname, locally, as the user types. onCreate
 * loads the whole list once through CommunityContactsActivity.requestUsers into mUsers. Each text
 * change reruns search, which rebuilds the result list from mUsers and shows the empty view when
 * typed text finds no one. Rows use the ContactsAdapter of CommunityContactsActivity.
 */
package com.landalix.mobile.activity.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the users of the user's community by name as it is typed; a tap opens the chat.
 */
public class SearchCommunityContactsActivity extends MyBaseActivity {

    TextView mSearchCommunityContactsCancel;
    ClearEditText mSearchCommunityContactsSearchEdit;
    RelativeLayout mSearchCommunityContactsTopLp;
    RecyclerView mSearchCommunityContactsList;
    ImageView mImageView;
    LinearLayout mSearchCommunityContactsNullLp;

    /**
     * The full user list from the request; search reads it and never changes it.
     */
    private final List<UserInfoItem> mUsers = new ArrayList<>();
    private CommunityContactsActivity.ContactsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_community_contacts);
        ButterKnife.bind(this);
        mAdapter = new CommunityContactsActivity.ContactsAdapter(this, false);
        mSearchCommunityContactsList.setLayoutManager(new LinearLayoutManager(this));
        mSearchCommunityContactsList.setAdapter(mAdapter);
        mSearchCommunityContactsSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        // The list can arrive after typing has started, so search runs again on load to match the
        // text already in the box.
        CommunityContactsActivity.requestUsers(this, users -> {
            mUsers.clear();
            mUsers.addAll(users);
            search();
        });
    }

    /** The users whose name holds the typed text; nothing typed, nothing shown. */
    private void search() {
        String text = mSearchCommunityContactsSearchEdit.getText().toString().trim();
        List<UserInfoItem> found = new ArrayList<>();
        for (UserInfoItem user : mUsers) {
            // Case-insensitive substring match: "an" finds "Anna". Empty text matches no one, and
            // users without a nickname never match.
            if (!text.isEmpty() && user.nickname != null && user.nickname.toLowerCase().contains(text.toLowerCase())) {
                found.add(user);
            }
        }
        // Each search replaces the adapter's whole data.
        mAdapter.setNewData(found);
        // The empty view shows only when something is typed and nothing matched; an empty box
        // shows neither results nor the empty view.
        mSearchCommunityContactsNullLp.setVisibility(!text.isEmpty() && found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_search_community_contacts_cancel) {
            finish();
        }
    }
}
