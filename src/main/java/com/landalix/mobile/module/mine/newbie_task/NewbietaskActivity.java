/*
 * Shows the newbie tasks and lets the user complete them or claim the reward. Each onResume
 * reloads the tasks through DailytasksActivity.requestTasks. refresh maps each task's function to
 * the row views that show it, counts the done tasks and sets up the reward button. A button tap
 * either opens another screen, whose effect is picked up on return through onResume, or sends a
 * request whose success calls refresh again.
 */
package com.landalix.mobile.module.mine.newbie_task;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.module.mine.change_head_icon.ChangeHeadIconActivity;
import com.landalix.mobile.module.mine.daily_tasks.DailytasksActivity;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.mobile.module.settings.change_name.ChangeNameActivity;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.NewTaskListBean;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.response.Response;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 新手任务 (/api/task/getTaskList, type 2): set a photo, a nickname, a birthday, add an address
 * and write a first post, each with its done state and a button to the screen that does it (the
 * birthday is picked here and sent to /api/user/updateBirthday); with all done, 领取奖励 takes
 * the reward once (/api/task/receiveNewbieAward). Each return to the screen asks again.
 */
public class NewbietaskActivity extends MyBaseActivity {

    /**
     * Task list type passed to requestTasks for this screen.
     */
    public static final int TYPE_NEWBIE = 2;

    TitleBarView titleBar;
    ImageView imageCheckIn;
    TextView tvHeadIcon;
    Button btHeadIcon;
    RelativeLayout rlCheckIn;
    TextView tvNickName;
    Button btNickName;
    RelativeLayout rlPosts;
    TextView tvBirthy;
    Button btBirthy;
    RelativeLayout rlReview;
    TextView tvAddress;
    Button btAddress;
    RelativeLayout rlCompleme;
    TextView tvFirstPost;
    TextView tvPostings;
    Button btPostings;
    RelativeLayout rlMall;
    Button btReceiveAwards;
    RelativeLayout rlReward;
    TextView tvA1;
    LinearLayout rlDaily;
    TextView tvTotleTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbietask);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate is what picks up a photo, name, address or post
        // changed on the screens this one opens.
        refresh();
    }

    private void refresh() {
        DailytasksActivity.requestTasks(this, TYPE_NEWBIE, tasks -> {
            // Task function names mapped to their row views; first_post is handled apart because
            // it also writes its title and description into its own views.
            Map<String, TextView> texts = new HashMap<>();
            texts.put("photo", tvHeadIcon);
            texts.put("nickname", tvNickName);
            texts.put("birthday", tvBirthy);
            texts.put("address", tvAddress);
            Map<String, Button> buttons = new HashMap<>();
            buttons.put("photo", btHeadIcon);
            buttons.put("nickname", btNickName);
            buttons.put("birthday", btBirthy);
            buttons.put("address", btAddress);
            buttons.put("first_post", btPostings);
            int done = 0;
            for (NewTaskListBean.TaskItem task : tasks.data.list) {
                // Status 1 counts as done; any other status counts as not done.
                done += task.status == 1 ? 1 : 0;
                if ("first_post".equals(task.function)) {
                    DailytasksActivity.showTask(task, tvFirstPost, btPostings);
                    tvFirstPost.setText(task.title);
                    tvPostings.setText(task.desc);
                } else if (texts.containsKey(task.function)) {
                    // A function with no entry in texts is skipped here, so an unknown task only
                    // counts toward the totals.
                    DailytasksActivity.showTask(task, texts.get(task.function), buttons.get(task.function));
                }
                // The photo task also marks the top image, which is selected when that task is
                // done.
                if ("photo".equals(task.function)) {
                    imageCheckIn.setSelected(task.status == 1);
                }
            }
            int all = tasks.data.list.size();
            // E.g. 4 of 5 tasks done reads 已完成 4/5.
            tvTotleTask.setText("已完成 " + done + "/" + all);
            btReceiveAwards.setText(tasks.data.awardReceived == 1 ? "奖励已领取" : "领取奖励");
            // Enabled only when the award is unclaimed and done equals the list size, e.g. 5/5; an
            // empty list gives 0/0 and so also enables it.
            btReceiveAwards.setEnabled(tasks.data.awardReceived != 1 && done == all);
        });
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_head_icon) {
            startActivity(new Intent(this, ChangeHeadIconActivity.class));
        } else if (id == R.id.bt_nick_name) {
            startActivity(new Intent(this, ChangeNameActivity.class));
        } else if (id == R.id.bt_birthy) {
            // The picker opens on today's date 18 years back. The callback's month is zero-based,
            // hence month + 1, so picking 5 March 2000 sends 2000-03-05, and Locale.ROOT keeps the
            // digits ASCII.
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) ->
                    updateBirthday(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)),
                    today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.bt_address) {
            startActivity(new Intent(this, AddressManagerActivity.class));
        } else if (id == R.id.bt_postings) {
            startActivity(new Intent(this, ReleasePostActivity.class));
        } else if (id == R.id.bt_receive_awards) {
            // Sent without extra parameters; on success, refresh relabels the reward button from
            // the reloaded tasks.
            send("/api/task/receiveNewbieAward", new ApiParameter());
        }
    }

    private void updateBirthday(String birthday) {
        // The date goes out as an extra parameter named birthday, in yyyy-MM-dd form.
        send("/api/user/updateBirthday", new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap map = new ApiParamMap();
                map.put("birthday", new ApiParamMap.ParamData(birthday));
                return map;
            }
        });
    }

    /** Sends the change, shows the server's message, and reads the tasks again after a success. */
    private void send(String path, ApiParameter parameter) {
        MineLists.post(path, parameter, new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData res = new ResponseData(s);
                // The server's message is shown whether or not the request succeeded.
                CommonToast.getInstance(res.mMsg).show();
                // Skips the reload once the screen is destroyed, since refresh writes into its
                // views.
                if (Utils.isStringEquals(res.mCode, "1") && !isDestroyed()) {
                    refresh();
                }
            }
        });
    }
}
