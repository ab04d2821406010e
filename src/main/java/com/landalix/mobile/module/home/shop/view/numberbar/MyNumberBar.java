/*
 * A quantity stepper built from the number_bar layout, with reduce and add buttons around a number
 * label. The count lives in mNumber and is bounded below by mMin and above by mMax. A mMax below
 * mMin, such as the default -1, means there is no upper bound. Taps change the count by one and
 * report the new and old values to the listener, while setNumber, setMin and setMax change it
 * without notifying.
 */
package com.landalix.mobile.module.home.shop.view.numberbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.R;

public class MyNumberBar extends RelativeLayout {

    public TextView mReduceView;
    public TextView mAddView;
    public TextView mTvContent;

    private int mNumber = 1;
    private int mMin = 1;
    private int mMax = -1;

    private OnNumberChangedListener mOnNumberChangedListener;

    public MyNumberBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnNumberChanged(OnNumberChangedListener onChanged){
        mOnNumberChangedListener = onChanged;
    }

    /**
     * Clicks belong to the inner buttons; this final, empty override keeps outside code from
     * attaching a listener to the whole bar.
     */
    @Override
    public final void setOnClickListener(OnClickListener l) {
        // Do not allow to set OnClickListener
    }

    private void init(){
        View barView = LayoutInflater.from(getContext()).inflate(R.layout.number_bar, this, false);
        addView(barView);

        mReduceView = (TextView) barView.findViewById(R.id.tvReductNumber_number_bar);
        mAddView = (TextView) barView.findViewById(R.id.tvAddNumber_number_bar);
        mTvContent = (TextView) barView.findViewById(R.id.tvNumber_number_bar);

        mReduceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements only while above the minimum. For example, with mMin 1 a count of 2
                // becomes 1 and the listener gets (1, 2), and the button is then disabled and
                // dimmed.
                if (mNumber >= mMin + 1) {
                    mTvContent.setText("" + (--mNumber));
                    if (mOnNumberChangedListener != null )
                        mOnNumberChangedListener.onChanged(mNumber, mNumber + 1);
                }
                if(mNumber == mMin){
                    mReduceView.setEnabled(false);
                    mReduceView.setAlpha(0.5f);
                }
            }
        });
        mAddView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds only when a real maximum exists and is not yet reached, or when mMax is
                // below mMin and the count is therefore unbounded. With mMax equal to mMin, the
                // add button does nothing.
                if (! ((mMax > mMin && mNumber < mMax) || mMax < mMin) )
                    return;
                mTvContent.setText("" + (++mNumber));
                // Stepping up from the minimum is the only case in which the reduce button can be
                // disabled, so it is re-enabled here.
                if (mNumber == mMin + 1) {
                    mReduceView.setEnabled(true);
                    mReduceView.setAlpha(1f);
                }
                if (mOnNumberChangedListener != null )
                    mOnNumberChangedListener.onChanged(mNumber, mNumber - 1);
            }
        });

        setNumber(1);
    }

    /**
     * Values below mMin are ignored and mMax is not checked. The reduce button's state is
     * recomputed from the new value.
     */
    public void setNumber(int number) {
        if (number >= mMin){
            mNumber = number;
            mTvContent.setText("" + mNumber);
            if (mNumber == mMin){
                mReduceView.setEnabled(false);
                mReduceView.setAlpha(0.5f);
            }else {
                mReduceView.setEnabled(true);
                mReduceView.setAlpha(1f);
            }
        }
    }

    public void setMin(int min) {
        if (mMax >= mMin && min >= mMax) {
            ToastUtils.showShort("最小值不能大于最大值");
        }
        mMin = min;
        if (mNumber < min) {
            setNumber(min);
        } else {
            setNumber(mNumber);
        }
    }

    public void setMax(int max) {
        if (max <= mMin) {
            ToastUtils.showShort("最大值不能小于最小值");
        }
        mMax = max;
        if (mNumber > max) {
            setNumber(max);
        }
    }

    public int getNumber() {
        return mNumber;
    }

    public interface OnNumberChangedListener {
        void onChanged(int changedNumber, int originNumber);
    }
}
