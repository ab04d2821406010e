/*
 * Builds the advertisement activity with Robolectric and checks that its text view shows the
 * advertisement string with every asterisk turned into a line break, giving three lines. It then
 * checks that tapping the back icon finishes the activity.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.module.home.club.activity.LoginAdvertisementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login page's advertisement (reached by intent only): its text, line by line, and back. */
@RunWith(RobolectricTestRunner.class)
public class LoginAdvertisementTest {
    @Test
    public void showsItsTextLineByLineAndGoesBack() {
        LoginAdvertisementActivity page = Robolectric.buildActivity(LoginAdvertisementActivity.class).setup().get();
        String text = ((TextView) page.findViewById(R.id.tv_text)).getText().toString();
        // The shown text must equal the resource string with each * replaced by a newline, so a
        // string holding two asterisks splits into exactly three lines.
        assertEquals(page.getString(R.string.login_advertisement_text).replace("*", "\n"), text);
        assertEquals(3, text.split("\n").length);

        click(page.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(page.isFinishing());
    }
}
