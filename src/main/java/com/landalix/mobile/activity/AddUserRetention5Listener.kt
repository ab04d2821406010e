/*
 * Once a request succeeds, this logs the response body, may close the app, and then settles a
 * pending stay time. The start of the stay is kept in the shared static
 * HomeTabFragmentFour1.duration1. The activity supplies the current time and the gap.
 * HomeTabFragmentFour1.addUserBehavior takes the gaps worth reporting.
 */
package com.landalix.mobile.activity

import android.content.Context
import android.util.Log

import com.landalix.mobile.module.home.AgentApplication
import com.landalix.mobile.module.home.club.fragment.HomeTabFragmentFour1
import com.landalix.mobile.module.home.club.fragment.HomeTabFragmentFour2
import com.landalix.mobile.net.MyHttpListener
import com.google.gson.Gson
import com.litesuits.http.response.Response
import com.umeng.analytics.MobclickAgent

class AddUserRetention5Listener(
        private val activity: MainActivityNew,
        private val type: Int, context: Context) : MyHttpListener<String>(context) {

    override fun onSuccess(s: String, response: Response<String>) {
        super.onSuccess(s, response)
        Log.e("TAG", s)
        val gson = Gson()
        // Type 1 means quitting. The analytics agent is told the process is ending before the
        // activities are finished, and the gap check below still runs afterwards.
        if (type == 1) {
            MobclickAgent.onKillProcess(activity)
            AgentApplication.finishAllActivities(activity)//退出App
        }

        // An empty start means nothing is pending, so no gap is measured.
        if (HomeTabFragmentFour1.duration1 != "") {      //存在前面停留一次时间的情况
            val currentTime = activity.currentTime   //现在的时间
            val gapSeconds = activity.getGapSeconds(HomeTabFragmentFour1.duration1, currentTime)
            // Gaps of 10 seconds or more are reported. Shorter gaps clear the stored start
            // instead. For example, 12 is reported and 9 is not.
            if (gapSeconds >= 10) {
                HomeTabFragmentFour1.addUserBehavior(gapSeconds)
            } else {
                HomeTabFragmentFour1.duration1 = ""
            }
        }
    }
}
