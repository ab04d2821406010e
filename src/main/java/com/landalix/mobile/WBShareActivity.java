/*
 * Subclasses the share callback activity from the Umeng social library and adds no behaviour.
 */
package com.landalix.mobile;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
