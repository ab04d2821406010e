/*
 * Builds each second-level reply row as a single styled line: the sender's name, then optionally
 * "回复" and the target's name, then the reply text. Both names get a teal color span and a
 * clickable span that only removes the underline. LinkMovementMethod is set so that those spans
 * receive taps. Tapping the text calls the listener set by setOnCommentClickListenern with the
 * sender name, the reply's comment ids and the row position. That listener must be set before any
 * row is tapped, because it is called without a null check.
 */
package com.landalix.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.ReplyItem;

import java.util.List;

/**
 *  二级回复
 */

public class ComReplyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Refers to the text view of the most recently built row; each getView call reassigns it.
     */
    private TextView replyContent;
    private List<ReplyItem> list;
    private SpannableString ss;
    private commentClickListener commClickListener;


    private LayoutInflater inflater;

    public ComReplyAdapter(Context context, List<ReplyItem> list, int resorce) {
        this.context = context;
        // The given list is kept by reference; addAll later replaces it with another list.
        this.list = list;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final  ReplyItem bean = list.get(position);
        // A new row is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.reply_item, null);
        replyContent = (TextView) view.findViewById(R.id.replyContent);

        // The trailing and leading spaces belong to the names, so they fall inside the colored
        // ranges.
        final String replyNickName=bean.sendNickname+" " ;
        final String commentNickName=" "+bean.toNickname ;
        final String replyContentStr=bean.contentText;

        if (!TextUtils.isEmpty(bean.toNickname)){
            // With a target name the text is sender + "回复" + target + " " + content; without one
            // it is sender + " " + content.
            ss = new SpannableString(replyNickName+"回复" +commentNickName+" "+replyContentStr);

        }else {
            ss = new SpannableString(replyNickName+" "+replyContentStr);
        }


        /**
         * 给回复人和被回复人的昵称着色
         */
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22bfa7")), 0, replyNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(bean.toNickname)) {
            // The +2 skips the two characters of "回复". For example, sender "Ann" gives "Ann " (4
            // characters) and target "Bo" gives " Bo" (3), so in "Ann 回复 Bo …" this span covers 6
            // to 9, which is " Bo".
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22bfa7")), replyNickName.length()+2, replyNickName.length()+commentNickName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        /**
         * 设置部分文字点击事件
         */
        ClickableSpan clickableSpan1 = new TextSpanClick(replyNickName ) {

            public void onClick(View widget) {
                super.onClick(widget);

            }
        };
        ss.setSpan(clickableSpan1, 0, replyNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new TextSpanClick(commentNickName) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
            }
        };
        if (!TextUtils.isEmpty(bean.toNickname)) {
            ss.setSpan(clickableSpan2, replyNickName.length()+2, replyNickName.length()+commentNickName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        replyContent.setText(ss);
        // Without this movement method the clickable spans would never receive taps.
        replyContent.setMovementMethod(LinkMovementMethod.getInstance());


        replyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name passed to the listener includes its trailing space.
                commClickListener.OnCommentClick(replyNickName,bean.commentUuid,bean.parentCommentUuid,position);
            }
        });
        return view;
    }

    public void setOnCommentClickListenern(commentClickListener comListener) {
        this.commClickListener = comListener;
    }

    /**
     *  加载内容
     * @param list
     */
    public void addAll(List<ReplyItem> list){
        // Swaps in the new list instead of appending to the old one, then redraws every row.
        this.list=list;
        notifyDataSetChanged();
    }

    public interface commentClickListener {
        void OnCommentClick(String replyNickName,String commentUuid, String parentCommentUuid, int Position);
    }


    /**
     * Its onClick is empty, so tapping a name does nothing by itself. updateDrawState keeps the
     * base styling but removes the underline the base class adds.
     */
    private class TextSpanClick extends ClickableSpan {
        private String nam;
        public TextSpanClick(String name) {
            nam = name;
        }
        @Override
        public void onClick(View arg0) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//设置无下划线
        }
    }
}
