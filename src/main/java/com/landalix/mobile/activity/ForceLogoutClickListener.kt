/*
 * Forces a return to login: it closes the dialog, logs out only if logged in, then opens
 * LoginActivity from App.mContext.
 */
package com.landalix.mobile.activity

import android.content.DialogInterface
import android.content.Intent

import com.landalix.mobile.App
import com.landalix.mobile.manager.LoginStateManager
import com.landalix.mobile.module.login.LoginActivity

object ForceLogoutClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (LoginStateManager.isLogin()) {
            LoginStateManager.logout()
        }
        //强制退出登录
        val intent = Intent(App.mContext, LoginActivity::class.java)
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the task's
        // earlier activities.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        App.mContext.startActivity(intent)
    }
}
