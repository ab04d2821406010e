package com.landalix.mobile.module.release;

import com.landalix.mobile.module.home.release.PublicPostNewActivity;

/**
 * The publish screen under the name its starters use (a topic's and an area's post button, the
 * post popup and the posting convention): the same screen as PublicPostNewActivity, which reads
 * the same extras (activityType, name, id, areaName, areaId).
 */
public class ReleasePostActivity extends PublicPostNewActivity {
}
