/*
 * Shows the outcome of a payment in a dialog that tapping outside does not close. newInstance puts
 * the result code and amount into the fragment's arguments, and onCreateView reads them back to
 * pick the icon and text and to show or hide the amount. Of the two buttons, "view order" closes
 * the dialog and then calls the listener set through addListener, while "done" only closes it.
 */
package com.landalix.mobile.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.landalix.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells the result of a payment (paid or not, and the amount), with "view order", which calls
 * the listener given to addListener, and "done", which closes it.
 */
public class PayResultDialogFragment extends DialogFragment {

    /** payResult of a finished payment; any other value means it was not paid. */
    public static final int PAY_SUCCESS = 1;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String ARG_PAY_RESULT = "pay_result";
    private static final String ARG_MONEY = "money";

    /**
     * Stays null until addListener is called. Unlike the arguments, this field is not part of the
     * fragment's saved state, so a recreated dialog has no listener until one is added again.
     */
    private Function1<Unit, Unit> mListener;

    /**
     * The values go into the arguments bundle rather than fields, so they are still there when the
     * system recreates the fragment.
     */
    public static PayResultDialogFragment newInstance(int payResult, String money) {
        PayResultDialogFragment fragment = new PayResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAY_RESULT, payResult);
        args.putString(ARG_MONEY, money);
        fragment.setArguments(args);
        return fragment;
    }

    /** Called (with Unit) when "view order" is tapped, after the dialog closes. */
    public void addListener(Function1<Unit, Unit> listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stops taps outside the dialog from closing it, so the user has to choose one of the
        // buttons. The back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_result, container, false);
        // Without arguments, an empty bundle stands in. getInt then gives 0, which counts as not
        // paid, and getString gives null, which hides the amount.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Only an exact match counts as paid: 1 shows the success icon and text, while 0, 2 or -1
        // show the failure ones.
        boolean paid = args.getInt(ARG_PAY_RESULT) == PAY_SUCCESS;
        String money = args.getString(ARG_MONEY);

        ImageView icon = view.findViewById(R.id.iv_pay_result);
        icon.setImageResource(paid ? R.drawable.pay_result_success : R.drawable.pay_result_fail);
        TextView result = view.findViewById(R.id.tv_pay_result);
        result.setText(paid ? R.string.pay_result_success : R.string.pay_result_fail);
        TextView moneyView = view.findViewById(R.id.tv_pay_money);
        // A null or "" amount removes the row from the layout. Any other amount, for example
        // "12.50", is formatted into the pay_result_money string.
        if (TextUtils.isEmpty(money)) {
            moneyView.setVisibility(View.GONE);
        } else {
            moneyView.setText(getString(R.string.pay_result_money, money));
        }
        view.findViewById(R.id.bt_view_order).setOnClickListener(v -> {
            // The dialog closes before the listener runs, so whatever the listener opens does not
            // appear under a dialog that is still showing.
            dismiss();
            if (mListener != null) {
                mListener.invoke(Unit.INSTANCE);
            }
        });
        view.findViewById(R.id.bt_pay_result_done).setOnClickListener(v -> dismiss());
        return view;
    }
}
