/*
 * Displays the activity_text layout and nothing more, with no intent extras, state or click
 * handling.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.os.Bundle;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

public class TextActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }
}
