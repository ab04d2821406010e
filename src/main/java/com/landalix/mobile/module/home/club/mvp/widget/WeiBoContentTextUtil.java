package com.landalix.mobile.module.home.club.mvp.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.landalix.mobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Styles a post's text: each #topic# in the topic colour, each web link in the link colour and
 * opening in the browser when tapped.
 */
public class WeiBoContentTextUtil {

    public static final Pattern TOPIC = Pattern.compile("#[^#\\n]+#");
    public static final Pattern LINK = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    public static CharSequence getWeiBoContent(String text, final Context context, TextView textView) {
        SpannableStringBuilder out = new SpannableStringBuilder(text == null ? "" : text);
        List<int[]> links = new ArrayList<>();
        Matcher m = LINK.matcher(out);
        while (m.find()) {
            links.add(new int[]{m.start(), m.end()});
            final String url = m.group();
            final int color = ContextCompat.getColor(context, R.color.widget_link);
            out.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        widget.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // no browser
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        m = TOPIC.matcher(out);
        int from = 0;
        while (m.find(from)) {
            int[] inLink = linkAt(links, m.start(), m.end());
            if (inLink != null) {
                from = Math.max(m.start() + 1, inLink[1]); // a '#' of a link opens no topic
                if (from >= out.length()) {
                    break;
                }
                continue;
            }
            out.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.widget_topic)),
                    m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = m.end();
            if (from >= out.length()) {
                break;
            }
        }
        if (textView != null && !links.isEmpty()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return out;
    }

    private static int[] linkAt(List<int[]> links, int start, int end) {
        for (int[] link : links) {
            if (start < link[1] && end > link[0]) {
                return link;
            }
        }
        return null;
    }
}
