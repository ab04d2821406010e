/*
 * Daily tasks screen. Each onResume reloads the type-1 task list and the user's point total in two
 * independent requests. Tasks are matched to six fixed rows by their function key, and showTask
 * fills each row's text and button; a task whose key is unknown is skipped. A sign-in that
 * succeeds reloads the whole screen. requestTasks and showTask are static and take their context
 * and widgets as arguments, so they hold no state of this activity.
 */
package com.landalix.mobile.module.mine.daily_tasks;

import android.content.Context;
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
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.module.mine.exchange_mall.ExchangeMallDetailActivity;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.NewTaskListBean;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.net.response.NewTaskResponse;
import com.landalix.mobile.net.response.UserScoredResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.response.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 每日任务: my points, and today's tasks (/api/task/getTaskList, type 1) with their done state:
 * sign in (here, /api/user/sign/userSign), post, comment, like, shop and share. A task not done
 * yet has its button: signing in is done here, posting opens the post editor, the others go back
 * to the main screen. Each return to the screen asks again.
 */
public class DailytasksActivity extends MyBaseActivity {

    /**
     * Sent as the type query parameter of the task list request.
     */
    public static final int TYPE_DAILY = 1;

    TitleBarView titleBar;
    TextView tvExchangeGift;
    TextView tvCiyuanNum;
    ImageView imageCheckIn;
    RelativeLayout rlCheckIn;
    RelativeLayout rlPosts;
    RelativeLayout rlReview;
    RelativeLayout rlCompleme;
    RelativeLayout rlMall;
    LinearLayout rlDaily;
    TextView tvA1;
    TextView tvCheckIn;
    Button buCheckIn;
    TextView tvPosting;
    Button buPosting;
    TextView tvDailyReview;
    Button buDailyReview;
    TextView tvDailyCompliments;
    Button buDailyCompliments;
    TextView tvDailyMall;
    Button buDailyMall;
    TextView tvDailySharing;
    Button buDailySharing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailytasks);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the post editor or the main screen
        // shows the tasks finished there.
        refresh();
    }

    private void refresh() {
        // The maps are rebuilt for each reply. Their keys are the server's function names, so a
        // task whose function is not one of the six is ignored, and a row with no matching task
        // keeps what it showed before.
        requestTasks(this, TYPE_DAILY, tasks -> {
            Map<String, TextView> texts = new HashMap<>();
            texts.put("sign", tvCheckIn);
            texts.put("post", tvPosting);
            texts.put("comment", tvDailyReview);
            texts.put("like", tvDailyCompliments);
            texts.put("mall", tvDailyMall);
            texts.put("share", tvDailySharing);
            Map<String, Button> buttons = new HashMap<>();
            buttons.put("sign", buCheckIn);
            buttons.put("post", buPosting);
            buttons.put("comment", buDailyReview);
            buttons.put("like", buDailyCompliments);
            buttons.put("mall", buDailyMall);
            buttons.put("share", buDailySharing);
            for (NewTaskListBean.TaskItem task : tasks.data.list) {
                if (texts.containsKey(task.function)) {
                    showTask(task, texts.get(task.function), buttons.get(task.function));
                    // Besides its row, the sign-in task sets the check-in image's selected state:
                    // status 1 selects it, any other status clears it.
                    if ("sign".equals(task.function)) {
                        imageCheckIn.setSelected(task.status == 1);
                    }
                }
            }
        });
        // The points request runs alongside the task request. Any code other than "1" leaves the
        // number already shown.
        MineLists.post("/api/user/sign/selectShopIntegral", new UserScoredApiParameter(), new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                UserScoredResponse scored = new UserScoredResponse(s);
                if (Utils.isStringEquals(scored.mCode, "1")) {
                    tvCiyuanNum.setText(String.valueOf(scored.integral));
                }
            }
        });
    }

    /** Called with the tasks of a reply that the server gave (code 1). */
    public interface TasksListener {
        /**
         * The argument is never null and its data.list has already been checked to be non-null.
         */
        void onTasks(NewTaskListBean tasks);
    }

    /** Asks for the tasks of the type (1 daily, 2 newbie); a refusal shows its message. */
    public static void requestTasks(Context context, int type, TasksListener listener) {
        // The type goes in the URL's query and the body is an empty ApiParameter. Only a reply
        // whose bean, data and list are all present reaches the listener; in every other case the
        // server's message is shown and the listener is not called.
        MineLists.post("/api/task/getTaskList?type=" + type, new ApiParameter(), new MyHttpListener<String>(context) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                NewTaskResponse res = new NewTaskResponse(s);
                if (res.newTaskListBean == null || res.newTaskListBean.data == null || res.newTaskListBean.data.list == null) {
                    CommonToast.getInstance(res.mMsg).show();
                } else {
                    listener.onTasks(res.newTaskListBean);
                }
            }
        });
    }

    /** A task's row: its title and what to do; its button while not done, 已完成 (off) once done. */
    public static void showTask(NewTaskListBean.TaskItem task, TextView text, Button button) {
        // Title and description go on two lines of one TextView.
        text.setText(task.title + "\n" + task.desc);
        // Example: status 1 shows 已完成 and disables the button; status 0, or any other value, shows
        // the server's button_text and enables it.
        button.setText(task.status == 1 ? "已完成" : task.button_text);
        button.setEnabled(task.status != 1);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bu_check_in) {
            userSign();
        } else if (id == R.id.bu_posting) {
            startActivity(new Intent(this, ReleasePostActivity.class));
        } else if (id == R.id.bu_daily_review || id == R.id.bu_daily_compliments || id == R.id.bu_daily_mall
                || id == R.id.bu_daily_sharing) {
            // CLEAR_TOP together with SINGLE_TOP goes back to an existing main screen, finishing
            // the activities above it, including this one, instead of stacking a new instance.
            startActivity(new Intent(this, MainActivityNew.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == R.id.tv_exchange_gift) {
            // Opens the mall page in the web detail screen, built from the base web URL.
            startActivity(new Intent(this, ExchangeMallDetailActivity.class).putExtra("open_url", ApiContant.WEB_DETAIL_VIEW_URL + "cyplus-share/mall.html"));
        }
    }

    private void userSign() {
        MineLists.post("/api/user/sign/userSign", new UserScoredApiParameter(), new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData res = new ResponseData(s);
                // The server's message is shown whatever the code, so both success and refusal
                // give feedback.
                CommonToast.getInstance(res.mMsg).show();
                // The isDestroyed check keeps a late reply from refreshing a screen that is
                // already closed.
                if (Utils.isStringEquals(res.mCode, "1") && !isDestroyed()) {
                    refresh();
                }
            }
        });
    }
}
