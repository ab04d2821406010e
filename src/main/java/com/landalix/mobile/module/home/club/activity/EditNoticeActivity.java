/*
 * Reads the club name from the intent, takes the notice typed by the user, and submits both
 * through an EditNoticePresenter, which answers through successEditNotice or failureEditNotice
 * with the raw response.
 */
package com.landalix.mobile.module.home.club.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.MakeOverBean;
import com.landalix.mobile.module.home.club.mvp.presenter.EditNoticePresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IEditNoticeContract;
import com.landalix.mobile.widget.CommonToast;

import java.util.HashMap;

/**
 * 编辑公告: the president writes the notice of the club named by the extra "clubName"; a saved
 * notice closes the screen.
 */
public class EditNoticeActivity extends MyBaseActivity implements IEditNoticeContract.IEditNoticeView {

    private String clubName;
    private EditText etNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_notice);
        clubName = getIntent().getStringExtra("clubName");
        ((TextView) findViewById(R.id.tv_title)).setText("编辑公告");
        etNotice = findViewById(R.id.et_notice);
        findViewById(R.id.lin_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_notice_ok).setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces counts as empty and is rejected with a
            // toast before any request is made.
            String notice = etNotice.getText().toString().trim();
            if (notice.isEmpty()) {
                CommonToast.getInstance("公告不能为空").show();
                return;
            }
            // Request body: "name" carries the club name from the intent and "announcement" the
            // trimmed text; if the extra was absent, the name goes in as a null value.
            HashMap<String, String> params = new HashMap<>();
            params.put("name", clubName);
            params.put("announcement", notice);
            new EditNoticePresenter(this).editNoticeList(params);
        });
    }

    @Override
    public void successEditNotice(String response) {
        // The server's message is shown whatever the code; only code "1" closes the screen, so on
        // failure the typed text stays for another try.
        MakeOverBean bean = new Gson().fromJson(response, MakeOverBean.class);
        CommonToast.getInstance(bean.getMsg()).show();
        if ("1".equals(bean.getCode())) {
            finish();
        }
    }

    @Override
    public void failureEditNotice(String errorMsg) {

    }
}
