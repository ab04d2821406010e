/*
 * Tests the input filters and click guards of shared widgets. NoEmojiEditText and PriceEditText
 * get one character at a time through type, so their filters see each keystroke. The click guards
 * are timed by idling the main looper, which advances Robolectric's clock. The topic tests insert
 * a topic into a TEditText and style a post with WeiBoContentTextUtil.
 */
package com.landalix.mobile.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalix.mobile.R;
import com.landalix.mobile.inter.MyOnClickListener;
import com.landalix.mobile.module.home.club.mvp.utils.CommitUtils;
import com.landalix.mobile.module.home.club.mvp.widget.RObject;
import com.landalix.mobile.module.home.club.mvp.widget.TEditText;
import com.landalix.mobile.module.home.club.mvp.widget.WeiBoContentTextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The input and click rules of the shared widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Appending one character at a time, unlike setText, passes each key through the view's input
     * filters as typing would. It returns the resulting text.
     */
    private static String type(TextView view, String keys) {
        for (char c : keys.toCharArray()) {
            ((Editable) view.getText()).append(String.valueOf(c));
        }
        return view.getText().toString();
    }

    @Test
    public void noEmojiEditTextDropsEmojiAndKeepsAllOtherText() {
        NoEmojiEditText edit = new NoEmojiEditText(context);
        edit.setText("你好😀a❤️b👍🏽");
        assertEquals("你好ab", edit.getText().toString());
        assertEquals("你好abPw1!#", type(edit, "Pw1!#") );
        // Appended text is filtered too: the 😂 and the joined family sequence are both dropped
        // whole.
        edit.getText().append("😂👨‍👩‍👧");
        assertEquals("你好abPw1!#", edit.getText().toString());
    }

    @Test
    public void priceEditTextTakesAPriceWithAtMostTwoDecimals() {
        assertEquals("12.34", type(new PriceEditText(context), "12.345"));
        // A second point is refused, so 1.2.3 becomes 1.23.
        assertEquals("1.23", type(new PriceEditText(context), "1.2.3"));
        // A leading point gains a 0 in front.
        assertEquals("0.5", type(new PriceEditText(context), ".5"));
        // After a leading 0 the digits 1 and 2 are refused, then .34 is kept and the 5 is refused
        // as a third decimal.
        assertEquals("0.34", type(new PriceEditText(context), "012.345"));
        // Letters and the minus sign are refused.
        assertEquals("8", type(new PriceEditText(context), "8a-"));
    }

    @Test
    public void fastClickGuardsLetOneTapThroughPerInterval() {
        Looper main = Looper.getMainLooper();
        // Here true means the tap is let through: the first call passes and an immediate second
        // one is held back.
        assertTrue(CommitUtils.isFastClick());
        assertFalse(CommitUtils.isFastClick());
        shadowOf(main).idleFor(Duration.ofMillis(CommitUtils.MIN_DELAY));
        assertTrue(CommitUtils.isFastClick());

        assertTrue(CommitUtils.isFastClick2());
        // MIN_DELAY_2 - 1 ms after the allowed tap is still too soon. One more ms reaches
        // MIN_DELAY_2 exactly, and the next tap passes.
        shadowOf(main).idleFor(Duration.ofMillis(CommitUtils.MIN_DELAY_2 - 1));
        assertFalse(CommitUtils.isFastClick2());
        shadowOf(main).idleFor(Duration.ofMillis(1));
        assertTrue(CommitUtils.isFastClick2());

        int[] clicks = {0};
        View button = new View(context);
        button.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void performRealClick(View v) {
                clicks[0]++;
            }
        });
        // MyOnClickListener applies the same rule to a view: the second, immediate click never
        // reaches performRealClick.
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        shadowOf(main).idleFor(Duration.ofMillis(MyOnClickListener.MIN_CLICK_INTERVAL));
        button.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void topicsAreInsertedAndShownHighlighted() {
        int topicColor = ContextCompat.getColor(context, R.color.widget_topic);
        TEditText edit = new TEditText(context);
        edit.setText("去看");
        // The cursor at the end of 去看 is where setObject inserts the topic.
        edit.setSelection(2);
        RObject topic = new RObject();
        topic.setObjectRule("#");
        topic.setObjectText("汉服");
        edit.setObject(topic);
        Editable text = edit.getText();
        // The rule wraps the text on both sides, and one colour span covers all four chars of
        // #汉服#, from 2 to 6.
        assertEquals("去看#汉服#", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(topicColor, spans[0].getForegroundColor());
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(6, text.getSpanEnd(spans[0]));
        text.delete(5, 6); // a backspace after the topic removes all of it
        assertEquals("去看", edit.getText().toString());

        TextView view = new TextView(context);
        // The URL contains a # yet starts no topic. Only #汉服# is coloured, and one clickable span
        // covers the whole URL.
        String post = "看#汉服#和 https://a.cn/x#y 完";
        Spanned styled = (Spanned) WeiBoContentTextUtil.getWeiBoContent(post, context, view);
        ForegroundColorSpan[] topics = styled.getSpans(0, styled.length(), ForegroundColorSpan.class);
        assertEquals(1, topics.length);
        assertEquals("#汉服#", styled.subSequence(styled.getSpanStart(topics[0]), styled.getSpanEnd(topics[0])).toString());
        ClickableSpan[] links = styled.getSpans(0, styled.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://a.cn/x#y", styled.subSequence(styled.getSpanStart(links[0]), styled.getSpanEnd(links[0])).toString());
        // getWeiBoContent also sets LinkMovementMethod on the view, which the clickable spans need
        // in order to receive taps.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
    }
}
