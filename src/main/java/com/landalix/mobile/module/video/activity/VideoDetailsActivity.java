package com.landalix.mobile.module.video.activity;

/**
 * The followed users' video pager under the name its binding gives it: AttentionDetailsActivity,
 * nothing more.
 */
public class VideoDetailsActivity extends AttentionDetailsActivity {
}
