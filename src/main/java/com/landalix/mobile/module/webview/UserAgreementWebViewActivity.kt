/*
 * Shows a web page in a Tencent smtt SDK WebView, taking its URL and title from the launching
 * intent, and lets the page pick one image for file inputs. The chrome client stores the page's
 * pending upload callback in a field and opens a system content chooser. onActivityResult then
 * passes the chosen URI, or null on cancel, to whichever callback is stored and clears it. The
 * activity also registers itself with page scripts under the name "Android".
 */
package com.landalix.mobile.module.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import butterknife.ButterKnife
import com.landalix.mobile.MyBaseActivity
import com.landalix.mobile.R
import com.landalix.mobile.utils.Utils
import com.landalix.mobile.widget.MyWebView
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import crossoverone.statuslib.StatusUtil

class UserAgreementWebViewActivity : MyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_agreement_web_view)
        StatusUtil.setUseStatusBarColor(this, Color.WHITE, Color.parseColor("#ffffff"))
        StatusUtil.setSystemStatus(this, false, true)

        mUrl = intent.getStringExtra("open_url")
        // Sets the activity's own title from the second intent extra.
        title = this.intent.getStringExtra("intent_title_bar_title")
        if (Utils.isStringEmpty(mUrl)) {
            finish()
        }

        window.setFormat(PixelFormat.TRANSLUCENT)

        initView()

        findViewById<LinearLayout>(R.id.lin_back).setOnClickListener {
            finish()
        }
    }

    private fun initWebView() {
        val webView = findViewById<MyWebView>(R.id.m_js_webView)!!
        // The WebView calls different chooser entry points for different signatures; the
        // single-URI ones fill uploadFile and onShowFileChooser fills uploadFiles.
        webView.webChromeClient = object : WebChromeClient() {
            fun openFileChooser(valueCallback: ValueCallback<Uri>) {
                uploadFile = valueCallback
                openImageChooserActivity()
            }

            fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String) {
                uploadFile = valueCallback
                openImageChooserActivity()
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                uploadFile = valueCallback
                openImageChooserActivity()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                uploadFiles = filePathCallback
                openImageChooserActivity()
                // Returning true tells the WebView that filePathCallback will be answered later,
                // from onActivityResult.
                return true
            }
        }
    }

    private fun initView() {
        ButterKnife.bind(this)

        initWebView()

        findViewById<MyWebView>(R.id.m_js_webView).resumeTimers()
        // Page scripts reach this activity through the global name Android.
        findViewById<MyWebView>(R.id.m_js_webView).addJavascriptInterface(this, "Android")
        findViewById<MyWebView>(R.id.m_js_webView).loadUrl(mUrl)
    }

    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        // Only image types are offered, and CATEGORY_OPENABLE limits results to URIs that can be
        // opened as streams.
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A cancelled or empty pick gives null, which is still delivered so the page's pending
            // request completes.
            val result = if (resultCode == Activity.RESULT_OK) data?.data else null
            uploadFile?.onReceiveValue(result)
            uploadFile = null
            // Each callback is cleared after one delivery so a later result never reaches a stale
            // request; a pick of one URI becomes a one-element array.
            uploadFiles?.onReceiveValue(if (result != null) arrayOf(result) else null)
            uploadFiles = null
        }
    }

    companion object {
        /**
         * Request code that ties the chooser result back to onActivityResult.
         */
        private var FILE_CHOOSER_RESULT_CODE = 10000
    }

    /**
     * Set by the chrome client, held until onActivityResult delivers a value.
     */
    private var uploadFile: ValueCallback<Uri>? = null
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    private var mUrl: String? = null
}
