/*
 * Checks how ResponseData reads a reply body. The code comes out as the string "1" whether the
 * JSON gives it as a number or as a string. Text that is not JSON leaves code and msg as empty
 * strings rather than null.
 */
package com.landalix.mobile.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseDataTest {

    @Test
    public void readsTheCodeGivenAsANumberOrAsAString() {
        ResponseData number = new ResponseData("{\"code\":1,\"msg\":\"ok\",\"data\":{}}");
        ResponseData text = new ResponseData("{\"code\":\"1\",\"msg\":\"ok\"}");
        ResponseData refused = new ResponseData("{\"code\":0,\"msg\":\"验证码错误\"}");

        assertEquals("1", number.mCode);
        assertEquals("ok", number.mMsg);
        assertEquals("1", text.mCode);
        assertEquals("0", refused.mCode);
        assertEquals("验证码错误", refused.mMsg);
    }

    @Test
    public void textThatIsNoJsonLeavesCodeAndMessageEmpty() {
        ResponseData data = new ResponseData("<html>502</html>");

        assertEquals("", data.mCode);
        assertEquals("", data.mMsg);
    }
}
