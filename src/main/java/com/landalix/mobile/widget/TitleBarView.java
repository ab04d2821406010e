package com.landalix.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landalix.mobile.R;

/**
 * Title bar: a back view on the left, a centred title and an optional image on the right.
 * Until a back listener is set, back finishes the activity that shows the bar.
 */
public class TitleBarView extends RelativeLayout {

    private TextView mBackView;
    private TextView mTitleView;
    private ImageView mRightImage;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        mBackView = findViewById(R.id.title_bar_back);
        mTitleView = findViewById(R.id.title_bar_title);
        mRightImage = findViewById(R.id.title_bar_right);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density + 0.5f));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        CharSequence title = a.getText(R.styleable.TitleBarView_title);
        a.recycle();
        if (title != null) {
            mTitleView.setText(title);
        }
        mBackView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public String getTitle() {
        return mTitleView.getText().toString();
    }

    /**
     * Replaces what back does (by default it finishes the activity).
     */
    public void setOnBackListener(View.OnClickListener listener) {
        mBackView.setOnClickListener(listener);
    }

    /**
     * Shows the image on the right and calls the listener when it is tapped.
     */
    public void registerRightImage(int drawableRes, View.OnClickListener listener) {
        mRightImage.setImageResource(drawableRes);
        mRightImage.setOnClickListener(listener);
        mRightImage.setVisibility(VISIBLE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
