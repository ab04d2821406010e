/*
 * Shows or hides a clear icon in the end compound-drawable slot, keeping the other three
 * drawables, when the text or the focus changes and once at construction. onTouchEvent checks that
 * same slot to tell whether the icon shows, and empties the text when a touch ends over it.
 */
package com.landalix.mobile.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.landalix.mobile.R;

/**
 * EditText with a clear icon at its end, shown while it has focus and is not empty; tapping the
 * icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set here because setCompoundDrawables draws with the bounds a drawable
        // already has.
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.widget_ic_clear);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The watcher was added after the super constructor set any text, so the icon is checked
        // once here.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    /** True while the clear icon shows. */
    public boolean isClearIconShown() {
        // Index 2 is the right slot, where updateClearIcon puts the icon.
        return getCompoundDrawables()[2] != null;
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return; // called by the super constructor before the icon is loaded
        }
        boolean show = isFocused() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // The hit area runs from the icon's left edge to the view's right edge, so the padding
            // strip right of the icon counts too. Example: width 600, padding 24 and icon 48 give
            // 528 to 600.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                setText("");
                // The up event is consumed, so the base EditText does not handle this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
