/*
 * Provides a topic search box with a send action and a cancel control, alongside a bound result
 * list. Every text change is logged through the text watcher. Pressing the keyboard's send action
 * hides the soft keyboard if it is showing and clears the field. The cancel control also clears
 * the field, while the back control finishes the activity.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.camera.utils.ToastUtils;
import com.orhanobut.logger.Logger;

public class SearchTopicActivity extends MyBaseActivity{

    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView rclList;
    @BindView(R.id.edit_topic)
    EditText editTopic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        ButterKnife.bind(this);

        tvTitle.setText("话题");
        relBg.setBackgroundColor(Color.WHITE);
        // Makes the keyboard's action key report IME_ACTION_SEND, the only action id the editor
        // listener below reacts to.
        editTopic.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the current text on every change, including the empty text left after the
                // field is cleared.
                Logger.d("%s", s.toString());
            }
        });
        editTopic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener is attached only to editTopic, so the edit_topic branch is the one
                // taken; any other action id falls through the inner switch and does nothing.
                switch (v.getId()) {
                    case R.id.edit_topic:
                        switch (actionId) {
                            case EditorInfo.IME_ACTION_SEND:
                                // 删除显示的内容
                                if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                                    KeyboardUtils.hideSoftInput(v);
                                }
                                // Clearing the field fires the text watcher above again, which
                                // logs an empty string.
                                editTopic.setText("");

                                break;
                        }
                        break;
                    default:
                        Logger.d("还好");
                        break;
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of it still runs.
                return false;
            }
        });

        initView();
    }

    private void initView() {



    }

    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel only empties the field; unlike the send action, it leaves the keyboard as
                // it is.
                editTopic.setText("");
                break;
        }
    }
}
