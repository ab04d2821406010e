package com.landalix.mobile.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * EditText for a price: digits with at most one point and at most two decimals, no leading
 * zeros ("05"); a point typed first becomes "0.".
 */
public class PriceEditText extends AppCompatEditText {

    private static final Pattern PRICE = Pattern.compile("(0|[1-9]\\d*)?(\\.\\d{0,2})?");

    /** Refuses any change that would leave the text not a price. */
    public static final InputFilter PRICE_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence input = source.subSequence(start, end);
            String result = dest.subSequence(0, dstart) + input.toString() + dest.subSequence(dend, dest.length());
            if (dstart == 0 && input.toString().startsWith(".") && PRICE.matcher("0" + result).matches()) {
                return "0" + input;
            }
            if (PRICE.matcher(result).matches()) {
                return null;
            }
            return dest.subSequence(dstart, dend); // keep what was there
        }
    };

    public PriceEditText(Context context) {
        this(context, null);
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = PRICE_FILTER;
        setFilters(filters);
    }
}
