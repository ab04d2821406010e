package com.landalix.mobile.module.forum_detail.note_detail;

import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;

/**
 * What a notice of a post of bizType 5, 8 or 13 opens (extras "news_id", "bizType"): every type is
 * served as a post, so this is the post detail.
 */
public class NoteDetailActivity extends TwitterDetailActivity {
}
