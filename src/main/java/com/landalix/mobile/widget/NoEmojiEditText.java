package com.landalix.mobile.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that drops emoji from whatever is typed or pasted; all other text goes in unchanged.
 */
public class NoEmojiEditText extends AppCompatEditText {

    /** Removes emoji (and the joiners and selectors that build them) from the input. */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            int i = start;
            while (i < end) {
                int cp = Character.codePointAt(source, i);
                int n = Character.charCount(cp);
                if (isEmoji(cp)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source, i, i + n);
                }
                i += n;
            }
            return kept; // null keeps the source as it is
        }
    };

    public NoEmojiEditText(Context context) {
        this(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EMOJI_FILTER;
        setFilters(filters);
    }

    /** True for a code point that is an emoji or part of one. */
    public static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)      // pictographs, emoticons, flags, symbols
                || (cp >= 0x2600 && cp <= 0x27BF)    // misc symbols, dingbats
                || (cp >= 0x2300 && cp <= 0x23FF)    // watch, hourglass...
                || (cp >= 0x2B00 && cp <= 0x2BFF)    // stars, arrows used as emoji
                || (cp >= 0xE0020 && cp <= 0xE007F)  // tag sequences
                || cp == 0x200D                      // zero width joiner
                || cp == 0xFE0F || cp == 0xFE0E      // variation selectors
                || cp == 0x20E3                      // keycap
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299
                || Character.getType(cp) == Character.SURROGATE; // a lone half of a pair
    }
}
