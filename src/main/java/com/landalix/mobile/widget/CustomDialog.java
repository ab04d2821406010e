/*
 * Builder collects an optional title, message, and two button texts with listeners. create() sets
 * dialog_custom as the content of a dialog with the CustomDialog style and fills the views it
 * finds by id. Each part left null is set to GONE. Each button that is set calls its listener with
 * the dialog and the matching DialogInterface constant.
 */
package com.landalix.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.landalix.mobile.R;

/**
 * The app's alert: a title, a message and up to two buttons, made with its Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * Calling it again replaces the earlier text and listener.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * The dialog; a part not set is hidden. A button without a listener just closes it.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Views are looked up only after the content is set, since findViewById searches that
            // layout.
            dialog.setContentView(R.layout.dialog_custom);
            TextView titleView = dialog.findViewById(R.id.dialog_title);
            TextView messageView = dialog.findViewById(R.id.dialog_message);
            // A null text hides the view, while an empty string still shows it, blank.
            showText(titleView, title);
            showText(messageView, message);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void showText(TextView view, String text) {
            if (text == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
            }
        }

        private static void bindButton(final CustomDialog dialog, Button button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // A null text hides the button and leaves it with no click handler.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can serve both buttons
            // by checking it.
            button.setOnClickListener(v -> {
                // With a listener set, the dialog does not close by itself; the listener must call
                // dismiss if it should close.
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
