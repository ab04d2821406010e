/*
 * Builds a dialog layout in code from the SDK's filter words and reports the chosen word through
 * an optional listener. The listener can be set after construction: it is read only at click time,
 * so setting it any time before the tap is enough.
 */
package com.landalix.mobile.module.home.pangolin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own "not interested" dialog for an ad: one row per reason the SDK gives; tapping a
 * reason tells the listener and closes the dialog. The personalisation note has nothing to show
 * here.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> mWords;
    private OnDislikeItemClick mOnDislikeItemClick;

    /**
     * A null word list becomes an empty list, so onCreate then shows only the title; the prompt
     * argument is not stored.
     */
    public DislikeDialog(Context context, List<FilterWord> words, PersonalizationPrompt personalizationPrompt) {
        super(context);
        mWords = words == null ? new ArrayList<FilterWord>() : words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Twelve density-independent pixels converted to device pixels and truncated; at density
        // 3.0 this is 36 px, and each row uses half of it, 18 px, above and below.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("不感兴趣");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        title.setPadding(0, 0, 0, pad);
        root.addView(title);
        for (final FilterWord word : mWords) {
            TextView row = new TextView(context);
            row.setText(word.getName());
            row.setTextColor(Color.parseColor("#666666"));
            row.setTextSize(14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, pad / 2, 0, pad / 2);
            // word is final for each loop turn, so each row's lambda reports its own FilterWord;
            // the dialog closes even when no listener is set.
            row.setOnClickListener(v -> {
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(word);
                }
                dismiss();
            });
            // Rows span the full width, so the whole line is tappable.
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
