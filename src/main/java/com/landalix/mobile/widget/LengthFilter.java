package com.landalix.mobile.widget;

import android.text.InputFilter;

/**
 * Caps the text at {@code max} characters, never splitting an emoji or other surrogate pair.
 */
public class LengthFilter extends InputFilter.LengthFilter {

    public LengthFilter(int max) {
        super(max);
    }
}
