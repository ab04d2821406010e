/*
 * Fills the card in two steps. initData writes today's day, weekday and month at once, then asks
 * the server for the card; on a good reply it stores the card in mDailyLabel and shows its
 * weather, name, text and pictures. createShareImage later draws the card view into a PNG file for
 * the share screen, and getDailyLabel lets the activity check that the card has come. The card
 * views are reached through mView.getPopupLayout, and detachView clears mView, which the reply
 * checks.
 */
package com.landalix.mobile.module.popup.daily_popup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalix.mobile.R;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.DailyLabelInfo;
import com.landalix.mobile.net.parameter.GetDailyLabelInfoApiParameter;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Fills the daily card with today's date and the card of the user's community
 * (/api/dailyLabel/getDailyLabelInfo), and draws the card into a picture to share.
 */
public class DailyPopupPresenter implements DailyPopupContract.Presenter {

    private DailyPopupContract.View mView;
    /**
     * Written only by a good server reply; it stays null after a failed request or unreadable
     * data.
     */
    private DailyLabelInfo mDailyLabel;

    @Inject
    public DailyPopupPresenter(DailyPopupContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /** The card shown, null until it has come. */
    public DailyLabelInfo getDailyLabel() {
        return mDailyLabel;
    }

    @Override
    public void initData(Intent intent) {
        RelativeLayout card = mView.getPopupLayout();
        Date today = new Date();
        // Dates use the Chinese locale, so the weekday is written in Chinese; the day always has
        // two digits, as in 05.
        text(card, R.id.m_daily_pop_up_day, new SimpleDateFormat("dd", Locale.CHINA).format(today));
        text(card, R.id.m_daily_pop_up_week, new SimpleDateFormat("EEEE", Locale.CHINA).format(today));
        text(card, R.id.m_daily_pop_up_month, new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(today));

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/dailyLabel/getDailyLabelInfo");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new GetDailyLabelInfoApiParameter().getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                // A failed code shows the server message even if the screen is gone; the view
                // check comes after it.
                if (!Utils.isStringEquals(reply.mCode, "1")) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                if (mView == null) {
                    return;
                }
                try {
                    // The card is parsed from the data field of the raw reply text, not from
                    // ResponseData; a JSON error is logged and leaves mDailyLabel and the card as
                    // they were.
                    mDailyLabel = GsonUtils.getGsson().fromJson(new JSONObject(data).getString("data"), DailyLabelInfo.class);
                } catch (JSONException e) {
                    StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
                    return;
                }
                RelativeLayout card = mView.getPopupLayout();
                text(card, R.id.m_daily_pop_up_weather, mDailyLabel.weather);
                text(card, R.id.m_daily_pop_up_user_name, mDailyLabel.nickname);
                text(card, R.id.m_daily_pop_up_content, mDailyLabel.content);
                // Card pictures are loaded by appending the server path to the image host prefix;
                // the head shows a default picture until its own loads.
                Glide.with(card).load(Constants.IMAGE_LOAD_HEADER + mDailyLabel.img)
                        .into((ImageView) card.findViewById(R.id.m_daily_pop_up_image));
                Glide.with(card).load(Constants.IMAGE_LOAD_HEADER + mDailyLabel.photo).placeholder(R.mipmap.default_head_)
                        .into((ImageView) card.findViewById(R.id.m_daily_pop_up_head));
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private static void text(RelativeLayout card, int id, String text) {
        ((TextView) card.findViewById(id)).setText(text);
    }

    /**
     * Draws the card as it shows into a PNG of the cache folder; its path, or null when it could
     * not be written.
     */
    @Override
    public String createShareImage() {
        RelativeLayout card = mView.getPopupLayout();
        // Each side is at least 1 pixel, so createBitmap gets a valid size even before the card is
        // laid out, when its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, card.getWidth()), Math.max(1, card.getHeight()), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // The same file name is used each time, so a new share overwrites the previous picture.
        File file = new File(mView.getDefaultContext().getCacheDir(), "daily_card.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // A failure to open or write the file is logged and reported to the caller as null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            return null;
        }
        return file.getAbsolutePath();
    }
}
