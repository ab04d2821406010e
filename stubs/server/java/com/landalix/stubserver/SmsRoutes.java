// The stand-in server written for this project: SMS codes (/api/sms/...), shown on the console instead of sent.
package com.landalix.stubserver;

import java.util.regex.Pattern;

final class SmsRoutes implements Routes {
    static final Pattern PHONE = Pattern.compile("1\\d{10}");

    @Override
    public void register(Router router, Store store) {
        // params: mobile (the phone), type (what the code is for: "1" binds a phone, "2" logs in,
        // "3" registers, "4" resets the password)
        router.add("/api/sms/sendSms", request -> {
            String phone = request.param("mobile", "phone").trim();
            if (phone.isEmpty()) {
                return Reply.fail("请输入手机号");
            }
            if (!PHONE.matcher(phone).matches()) {
                return Reply.fail("手机号格式不正确");
            }
            store.newSmsCode(phone);
            return Reply.ok("验证码已发送", null);
        });
    }
}
