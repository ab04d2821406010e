/*
 * Registers each screen with AgentApplication on create and removes it on destroy. It also offers
 * one loading dialog per screen, built on first use and dismissed before the screen is destroyed.
 */
package com.landalix.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.landalix.mobile.module.home.AgentApplication;

/**
 * Base of the app's screens: registers itself as a live activity and offers a loading dialog.
 */
public class MyBaseActivity extends AppCompatActivity {

    protected Activity mActivity;

    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AgentApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window does not outlive the activity.
        dismissLoadingDialog();
        AgentApplication.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Click handler of the bound views; screens override it.
     */
    public void onViewClicked(View view) {
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
            // Not cancelable, so back or an outside tap cannot close it; only dismissLoadingDialog
            // does.
            mLoadingDialog.setCancelable(false);
        }
        // Not shown once the activity is finishing, and not shown twice.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
