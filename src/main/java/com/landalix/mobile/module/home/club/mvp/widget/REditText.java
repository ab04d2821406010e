package com.landalix.mobile.module.home.club.mvp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.landalix.mobile.R;

/**
 * EditText that takes objects (RObject) among its text: setObject inserts "#text#" at the cursor
 * in the highlight colour. An object goes as a whole: deleting part of it deletes all of it, and
 * typing inside it makes it plain text.
 */
public class REditText extends AppCompatEditText {

    /** Marks an object's text. */
    public static class ObjectSpan extends ForegroundColorSpan {
        private final RObject object;

        public ObjectSpan(int color, RObject object) {
            super(color);
            this.object = object;
        }

        public RObject getObject() {
            return object;
        }
    }

    private boolean mFixing;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mFixing) {
                    mFixing = true;
                    keepObjectsWhole(s);
                    mFixing = false;
                }
            }
        });
    }

    /** Inserts the object at the cursor (replacing a selection), highlighted. */
    public void setObject(RObject object) {
        if (object == null || object.getObjectText() == null) {
            return;
        }
        Editable text = getText();
        if (text == null) {
            return;
        }
        String show = object.getShowText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        mFixing = true;
        text.replace(start, end, show);
        text.setSpan(new ObjectSpan(ContextCompat.getColor(getContext(), R.color.widget_topic), object),
                start, start + show.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mFixing = false;
        setSelection(start + show.length());
    }

    private static void keepObjectsWhole(Editable s) {
        for (ObjectSpan span : s.getSpans(0, s.length(), ObjectSpan.class)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            String show = span.getObject().getShowText();
            String now = s.subSequence(start, end).toString();
            if (now.equals(show)) {
                continue;
            }
            s.removeSpan(span);
            if (now.length() < show.length()) {
                s.delete(start, end); // part of it was deleted: delete the rest
            }
        }
    }
}
