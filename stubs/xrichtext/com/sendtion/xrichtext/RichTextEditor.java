// Stand-in written for this project, replacing part of XRichText (com.sendtion.xrichtext); see the class comment.
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in written for this project, replacing RichTextEditor of the XRichText library
 * (com.sendtion.xrichtext): a scrolling editor of text fields and pictures, one under the other.
 * It starts with one empty text field; insertImage adds a picture (shown with Glide from a file
 * path or a URL) and a text field after it; a tap on a picture removes it and tells the delete
 * listener. buildEditData hands back the blocks in order, each a text or a picture.
 */
public class RichTextEditor extends ScrollView {

    /** Told of a picture the user removed. */
    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    /** One block: its text (inputStr) or its picture (imagePath). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout allLayout;

    private OnRtImageDeleteListener onRtImageDeleteListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        onRtImageDeleteListener = listener;
    }

    /** The number of blocks: adding at this index adds at the end. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** Removes every block. */
    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    public void addEditTextAtIndex(int index, CharSequence editStr) {
        EditText editText = new EditText(getContext());
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(null);
        editText.setHint(index == 0 ? "请输入内容" : "");
        editText.setText(editStr);
        allLayout.addView(editText, index, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Adds the picture at the end, then a text field to go on writing in. */
    public void insertImage(String imagePath, int width) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setTag(imagePath);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(v -> {
            allLayout.removeView(imageView);
            if (onRtImageDeleteListener != null) {
                onRtImageDeleteListener.onRtImageDelete(imagePath);
            }
        });
        allLayout.addView(imageView, new LinearLayout.LayoutParams(width > 0 ? width : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imagePath).into(imageView);
        addEditTextAtIndex(getLastIndex(), "");
    }

    public List<EditData> buildEditData() {
        List<EditData> data = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            EditData item = new EditData();
            if (allLayout.getChildAt(i) instanceof EditText) {
                item.inputStr = ((EditText) allLayout.getChildAt(i)).getText().toString();
            } else {
                item.imagePath = (String) allLayout.getChildAt(i).getTag();
            }
            data.add(item);
        }
        return data;
    }
}
