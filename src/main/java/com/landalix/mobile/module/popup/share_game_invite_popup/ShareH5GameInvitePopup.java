package com.landalix.mobile.module.popup.share_game_invite_popup;

import com.landalix.mobile.module.popup.share_invite_popup.ShareInvitePopupActivity;

/**
 * Share popup of an H5 game's invite (extras url, icon, title, desc; the points mall's doShare):
 * the same popup as {@link ShareInvitePopupActivity}.
 */
public class ShareH5GameInvitePopup extends ShareInvitePopupActivity {
}
