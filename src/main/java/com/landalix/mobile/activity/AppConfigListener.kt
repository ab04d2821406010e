/*
 * Applies the app configuration returned by a request to local stores. The body is parsed into
 * GetAppConfigResponse, and only a code of "1" leads to any writes. The share settings and the
 * flash picture timeout go into the "common_setting" preferences. The post type and wiki type
 * strings each replace their stored dictionary. Failures are handed straight to the base listener.
 */
package com.landalix.mobile.activity

import android.content.Context

import com.landalix.mobile.manager.PostTypeManager
import com.landalix.mobile.manager.SharedPreferencesManager
import com.landalix.mobile.manager.WikiTypeManager
import com.landalix.mobile.net.MyHttpListener
import com.landalix.mobile.net.response.GetAppConfigResponse
import com.landalix.mobile.utils.Utils
import com.litesuits.http.exception.HttpException
import com.litesuits.http.response.Response

class AppConfigListener(context: Context) : MyHttpListener<String>(context) {

    override fun onSuccess(s: String, response: Response<String>) {
        super.onSuccess(s, response)

        val result = GetAppConfigResponse(s)
        if (Utils.isStringEquals(result.mCode, "1")) {
            val appConfigItem = result.appConfigItem
            // A missing config item skips only the preference writes; the type updates below still
            // run.
            if (appConfigItem != null) {
                SharedPreferencesManager.putString("common_setting", "share_title", appConfigItem.shareLinkTitle)
                SharedPreferencesManager.putString("common_setting", "share_link", appConfigItem.mobilePortalUrl)
                SharedPreferencesManager.putString("common_setting", "share_content", appConfigItem.shareLinkContent)
                SharedPreferencesManager.putInt("common_setting", "flash_timeout", appConfigItem.flashPicTimeout)
            }

            // Each dictionary is updated on its own, and an empty or missing string leaves the
            // stored one unchanged.
            if (!Utils.isStringEmpty(result.postTypeString)) {
                PostTypeManager.getInstance().insertOrReplace(result.postTypeString)
            }

            if (!Utils.isStringEmpty(result.wikiTypeDictString)) {
                WikiTypeManager.getInstance().insertOrReplace(result.wikiTypeDictString)
            }
        }
    }

    override fun onFailure(e: HttpException, response: Response<String>) {
        super.onFailure(e, response)
    }
}
