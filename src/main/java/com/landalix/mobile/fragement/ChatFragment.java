package com.landalix.mobile.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.landalix.mobile.R;
import com.landalix.mobile.activity.chat.CommunityContactsActivity;
import com.landalix.mobile.widget.ListViewForScrollView;
import com.landalix.mobile.widget.TitleBarView;

/**
 * The chats: the row on top opens the community's users (a tap there opens a chat); the list of
 * recent chats is the IM service's, which has none here (the NIM stand-in opens no chat).
 * Nothing in the app hosts this fragment.
 */
public class ChatFragment extends Fragment {

    LinearLayout mMainChatInvateImage;
    RelativeLayout mMainChatTopLp;
    ListViewForScrollView mMainChatList;
    TitleBarView mTitleBarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, root);
        mTitleBarView.setTitle(getString(R.string.messages_chat));
        mMainChatInvateImage.setOnClickListener(v -> startActivity(new Intent(getActivity(), CommunityContactsActivity.class)));
        return root;
    }
}
