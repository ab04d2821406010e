/*
 * Shows an exchange-mall product page by loading the "open_url" extra into a JavaScript-enabled
 * web view, and makes this activity available to page scripts under the name "Android". A native
 * redeem button asks the server for the product's specifications; when the reply succeeds it opens
 * a bottom dialog with a spec grid, and confirming a choice opens ExchangeOrderActivity. Page
 * scripts can call back to share, read user details, store one string, start payment requests or
 * open an image picker, whose result goes back through onActivityResult to whichever ValueCallback
 * is waiting. Five seconds after creation a handler message sends one browse request, unless
 * onPause clears it first. Pay results arrive as event 30030, which is registered in initView and
 * removed in onDestroy.
 */
package com.landalix.mobile.module.mine.exchange_mall

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.landalix.mobile.App
import com.landalix.mobile.MyBaseActivity
import com.landalix.mobile.R
import com.landalix.mobile.activity.chat.FeedBackActivity
import com.landalix.mobile.activity.mine.MineWelfareActivity
import com.landalix.mobile.activity.news.ShareNewsPopupActivity
import com.landalix.mobile.adapter.ExchangeDetailAdapters
import com.landalix.mobile.dialog.PayResultDialogFragment
import com.landalix.mobile.inter.MyOnClickListener
import com.landalix.mobile.manager.ConfigerManagner
import com.landalix.mobile.manager.EventCenterManager
import com.landalix.mobile.manager.LoginStateManager
import com.landalix.mobile.manager.SharedPreferencesManager
import com.landalix.mobile.manager.UserInfoData
import com.landalix.mobile.module.login.LoginActivity
import com.landalix.mobile.module.popup.share_game_invite_popup.ShareH5GameInvitePopup
import com.landalix.mobile.module.popup.share_invite_popup.ShareInvitePopupActivity
import com.landalix.mobile.module.webview.JsWebViewActivity
import com.landalix.mobile.net.ApiContant
import com.landalix.mobile.net.LiteHttpManager
import com.landalix.mobile.net.MyHttpListener
import com.landalix.mobile.net.bean.FreshNewItem
import com.landalix.mobile.net.parameter.RequesAliPayOrderInfoApiParameter
import com.landalix.mobile.net.parameter.ShopProdDetailApiParameter
import com.landalix.mobile.net.parameter.UserScoredApiParameter
import com.landalix.mobile.net.response.ShopProdDetailItemRes
import com.landalix.mobile.statistics.StatisticsManager
import com.landalix.mobile.utils.Constants
import com.landalix.mobile.utils.GsonUtils
import com.landalix.mobile.utils.Utils
import com.landalix.mobile.widget.CommonToast
import com.landalix.mobile.widget.CustomDialog
import com.landalix.mobile.widget.MyWebView
import com.landalix.mobile.widget.SquareImageView
import com.landalix.mobile.widget.TitleBarView
import com.elvitor.baselibrary.util.NumberUtil
import com.litesuits.http.exception.HttpException
import com.litesuits.http.request.StringRequest
import com.litesuits.http.request.param.HttpMethods
import com.litesuits.http.response.Response
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import crossoverone.statuslib.StatusUtil

import org.jetbrains.anko.startActivity

/**
 * Implements OnHandleEventListener so EventCenterManager can deliver event 30030 to onHandleEvent
 * while this activity is registered.
 */
class ExchangeMallDetailActivity : MyBaseActivity(), EventCenterManager.OnHandleEventListener {
    /**
     * Built again on every setShowDialog call; the spec-selection callbacks are attached to the
     * newest instance.
     */
    var exchangeDetailAdapter: ExchangeDetailAdapters? = null
    private var exchangeImg: SquareImageView? = null
    private var exchangeStock: TextView? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Holds the single-URI callback from the openFileChooser overloads; it is cleared after one
     * value is delivered.
     */
    private var uploadFile: ValueCallback<Uri>? = null
    /**
     * Holds the multi-URI callback from onShowFileChooser; onActivityResult checks it before
     * uploadFile.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null

    var context: Context? = null
    private var mUrl: String? = null
    private var mPrePage: String? = null
    private var isShowTitleBar = true
    private var mParams: String? = null

    private var configerManagner: ConfigerManagner? = null

    private var title: String? = null
    private var dialog: Dialog? = null
    private var view: View? = null

    /**
     * Passed by reference to every ExchangeDetailAdapters instance, so refilling this list and
     * calling notifyDataSetChanged updates the grid without a new adapter.
     */
    private var mList: ArrayList<ShopProdDetailItemRes.CommodityItem> = ArrayList()
    var money: String? = null
    /**
     * Read from the "prodId" extra, or 54 when the extra is absent, and sent as a string in the
     * spec request and on to the order screen.
     */
    private var prodId: Int? = null
    /**
     * Handled as a value in hundredths, since setShowDialog divides it by 100 before display.
     */
    private var mPrice: Int? = null
    private var mTitle: String? = null
    private var merId: Int? = null

    /**
     * Message what == 1 triggers browseMall. Returning false means the message is not consumed
     * here.
     */
    val handler = Handler(Handler.Callback {
        if (it?.what == 1) {
            browseMall()
        }
        return@Callback false
    })

    /**
     * Acts only on event 30030; the event object is read as PayResultInfo, and its payResult and
     * money go to the result dialog.
     */
    override fun onHandleEvent(eventMessage: EventCenterManager.EventMessage?) {
        val payResultInfo = eventMessage?.mObject as PayResultInfo
        if (eventMessage.mEvent == 30030) {
            showPayResultDialog(payResultInfo.payResult, payResultInfo.money)
        }
    }

    companion object {
        /**
         * Request code for the image chooser; onActivityResult handles only results that carry
         * this code.
         */
        private var FILE_CHOOSER_RESULT_CODE = 10000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_mall_detail)
        StatusUtil.setUseStatusBarColor(this, Color.WHITE, Color.parseColor("#ffffff"))
        StatusUtil.setSystemStatus(this, false, true)

        mUrl = intent.getStringExtra("open_url")
        mParams = intent.getStringExtra("js_web_view_param")
        mPrePage = intent.getStringExtra("prePage")
        isShowTitleBar = intent.getBooleanExtra("web_show_title_bar", true)
        title = intent.getStringExtra("intent_title_bar_title")
        money = intent.getStringExtra("pay_total_money")
        // Integer extras fall back to fixed defaults: prodId 54, mPrice 0, merId 0.
        prodId = intent.getIntExtra("prodId",54)
        mPrice = intent.getIntExtra("mPrice",0)
        mTitle = intent.getStringExtra("title")
        merId = intent.getIntExtra("merId",0)
        // Sends browseMall once, 5000 ms from now. onPause removes the message, so leaving within
        // five seconds cancels it, and onResume does not post it again.
        handler.sendEmptyMessageDelayed(1,5000)
        Log.e("TAG","url::"+mUrl)
        // finish() does not return early, so initView below still runs when the URL is empty.
        if (Utils.isStringEmpty(mUrl)) {

            finish()
        }

        window.setFormat(PixelFormat.TRANSLUCENT)
        initView()
    }

    private fun browseMall() {
        // Sends a POST with the stored session token as the authToken header. The listener
        // overrides nothing, so this class never reads the response.
        val request = StringRequest(ApiContant.URL_HEAD + "/api/user/sign/selectShopIntegral")
        request.method = HttpMethods.Post
        val userToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "")
        request.httpBody = UserScoredApiParameter().requestBody
        request.addHeader("authToken", userToken)
        request.httpListener = object : MyHttpListener<String?>(App.mContext) {}
        LiteHttpManager.getInstance().executeAsync(request)
    }

    /**
     * The chrome client and the "Android" interface are both set before loadUrl, so file choosers
     * and bridge calls work from the first load.
     */
    private fun initView() {
        initTitleBar()
        initWebView()

        findViewById<MyWebView>(R.id.m_js_webview).resumeTimers()
        findViewById<MyWebView>(R.id.m_js_webview).addJavascriptInterface(this, "Android")
        findViewById<MyWebView>(R.id.m_js_webview).loadUrl(mUrl)
        // Paired with deleteEventListener in onDestroy, so no events reach the activity after it
        // is destroyed.
        EventCenterManager.addEventListener(30030, this)

        //弹框显示
        var bt_redeem_now: Button = findViewById(R.id.bt_redeem_now)
        // Each tap sends a fresh spec request; the dialog only appears if that request succeeds
        // with code "1".
        bt_redeem_now.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                initSpecifications()
            }

        })
    }

    /**
     * 商品规格弹框展示
     */
    fun setShowDialog() {
        // Creates a new dialog and view on every call and replaces the references to the earlier
        // ones.
        dialog = Dialog(this, R.style.DialogTheme)
        view = View.inflate(this, R.layout.exchange_mall_detail_pop, null)
        dialog!!.setContentView(view!!)
        //设置显示位置
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.show()
        // Resizes the shown dialog's window to full screen width and half the screen height.
        setDialogSize()

        exchangeImg = view!!.findViewById(R.id.exchange_img)
        var exchangePrice: TextView = view!!.findViewById(R.id.exchange_price)
        exchangeStock = view!!.findViewById(R.id.exchange_stock)
        var exchangeRecycle: RecyclerView = view!!.findViewById(R.id.exchange_recycle)
        var exchangeDetermine: Button = view!!.findViewById(R.id.exchange_determine)

        // The price is divided by 100 before formatting, so an mPrice of 1999 is formatted as
        // 19.99 after the "￥ " prefix.
        exchangePrice.setText("￥ " + NumberUtil.getAmountValue(mPrice!!.toDouble()/100))


        layoutManager = GridLayoutManager(applicationContext, 2)
        exchangeRecycle.setLayoutManager(layoutManager)
        exchangeDetailAdapter = ExchangeDetailAdapters(this, mList)
        exchangeRecycle.setAdapter(exchangeDetailAdapter)

        // These locals are shared by the item listener and the confirm listener of this one
        // dialog; specId stays null until a spec is tapped.
        var specId: Int? = null
        var prodSpecUrl: String? = null
        var prodName: String? = null

        exchangeDetailAdapter!!.setOnAddClickListener(object : ExchangeDetailAdapters.OnAddClickListener {
            override fun onItemClick(position: Int, id: Int) {
                // Shows the stock of the tapped entry in mList and records its image and name. The
                // id argument becomes the specId sent to the order screen.
                exchangeStock!!.setText("库存:" + mList.get(position).stock + "件")
                prodSpecUrl = mList.get(position).specImgs
                prodName = mList.get(position).name
                exchangeDetailAdapter!!.setSelectItem(position)
                specId = id
            }
        })

        exchangeDetermine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The order screen opens only after a spec is chosen; otherwise a toast asks the
                // user to pick one.
                if (specId != null) {
                    var intent = Intent(this@ExchangeMallDetailActivity,ExchangeOrderActivity::class.java)
                    intent.putExtra("prodId",prodId)
                    intent.putExtra("title",mTitle)
                    intent.putExtra("price",mPrice!!)
                    intent.putExtra("specId",specId!!)
                    intent.putExtra("merId",merId)
                    // The "url" extra is added only for a non-empty spec image, so the order
                    // screen does not receive it for a null or empty value.
                    if (null != prodSpecUrl && prodSpecUrl!!.length>0){
                        intent.putExtra("url",prodSpecUrl)
                    }
                    intent.putExtra("name",prodName!!)
                    startActivity(intent)
                } else {
                    CommonToast.getInstance("请选择商品规格").show()
                }
            }
        })

    }

    /**
     * 设置dialog显示的大小
     */
    private fun setDialogSize() {
        // Takes the screen size from the activity's display. For example, a 1080×1920 screen gives
        // a dialog of 1080×960.
        val dialogWindow = if (dialog != null) dialog!!.window else null
        val m = window.windowManager
        val d = m.defaultDisplay  //为获取屏幕宽、高
        val p = dialogWindow!!.attributes  //获取对话框当前的参数值
        p.width = d.width    //宽度设置为全屏
        p.height = (d.height * 0.5).toInt()  //高度设置为屏幕的0.5
        dialogWindow.attributes = p
    }

    /**
     * 商品规格请求网络数据
     */
    private fun initSpecifications() {
        // POSTs prodId as a string with the session token; the reply fills the dialog that
        // setShowDialog builds.
        var request = StringRequest(ApiContant.URL_HEAD + "/api/server/prod/selectProdDetailByProdId")
        request.method = HttpMethods.Post
        var userToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "")
        request.httpBody = ShopProdDetailApiParameter("" + prodId).requestBody
        request.addHeader("authToken", userToken)

        request.httpListener = object : MyHttpListener<String?>(App.mContext) {
            override fun onSuccess(data: String?, response: Response<String?>?) {
                super.onSuccess(data, response)
                Log.i("ttt", "${data}______$response")
                var result = ShopProdDetailItemRes(data);
                if (Utils.isStringEquals(result.mCode, "1")) {
                    // The dialog is built first so that exchangeImg and exchangeDetailAdapter
                    // exist before the code below fills them.
                    setShowDialog()

                    if (result.communityListItem.specList != null) {

                        // Clearing first stops specs from piling up when the redeem button is
                        // tapped more than once.
                        if (mList.size > 0) {
                            mList.clear()
                        }
                        mList.addAll(result.communityListItem?.specList!!)
                        var bigImg = result.communityListItem.img;
                        // The img field is read as a comma-separated list and only the first entry
                        // is shown. For example, "a.jpg,b.jpg" loads IMAGE_LOAD_HEADER + "a.jpg",
                        // and a value without commas is used whole.
                        var splitImg = bigImg.split(",");
                        //图片展示
                        val options = RequestOptions()
                                .placeholder(R.drawable.ic_default_image_007)
                                .error(R.mipmap.imgfail)
                                .dontAnimate()
                                .centerCrop()
                        exchangeImg?.let {
                            Glide.with(this@ExchangeMallDetailActivity)
                                    .load(Constants.IMAGE_LOAD_HEADER + splitImg[0])
                                    .apply(options)
                                    .into(it)
                        }
                        exchangeDetailAdapter?.notifyDataSetChanged()
                    }
                }
            }

            // Any network failure gives the same generic toast ("operation failed"), and no dialog
            // is shown.
            override fun onFailure(e: HttpException?, response: Response<String?>?) {
                super.onFailure(e, response)
                CommonToast.getInstance("操作失败").show()
            }


        }
        LiteHttpManager.getInstance().executeAsync(request)
    }


    // 设置屏幕透明度，0.0-1.0，1为完全不透明，0为完全透明。
    fun setBackgroundAlpha(bgAlpha: Float) {
        var lp: WindowManager.LayoutParams = getWindow().getAttributes()
        lp.alpha = bgAlpha

        // The changed alpha takes effect only when the modified attributes are set back on the
        // window.
        getWindow().setAttributes(lp)
    }

    private fun initWebView() {
        // The three openFileChooser overloads all store a single-URI callback, while
        // onShowFileChooser stores an array callback. All four open the same image chooser.
        findViewById<MyWebView>(R.id.m_js_webview).setWebChromeClient(object : WebChromeClient() {
            open fun openFileChooser(valueCallback: ValueCallback<Uri>) {
                uploadFile = valueCallback
                openImageChooserActivity()
            }

            open fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String) {
                uploadFile = valueCallback
                openImageChooserActivity()
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                uploadFile = valueCallback
                openImageChooserActivity()
            }

            override fun onShowFileChooser(
                    webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                uploadFiles = filePathCallback
                openImageChooserActivity()
                // Returning true means a value will be passed to filePathCallback later, which
                // onActivityResultAboveL does.
                return true
            }
        })
    }

    private fun initTitleBar() {
        // Hidden when the "web_show_title_bar" extra is false; it is shown by default.
        findViewById<TitleBarView>(R.id.m_js_common_title).visibility = if (isShowTitleBar) View.VISIBLE else View.GONE

        if (!StringUtils.isEmpty(title)) {
            findViewById<TitleBarView>(R.id.m_js_common_title).title = title!!
        }

        // The bar is white only when prePage is exactly "NewsFragmentPresenter" and black in every
        // other case.
        if (!Utils.isStringEmpty(mPrePage) && Utils.isStringEquals(mPrePage, "NewsFragmentPresenter")) {
            findViewById<TitleBarView>(R.id.m_js_common_title).setBackgroundColor(Color.WHITE)
        } else {
            findViewById<TitleBarView>(R.id.m_js_common_title).setBackgroundColor(Color.BLACK)
        }

        findViewById<TitleBarView>(R.id.m_js_common_title).setOnBackListener(object : MyOnClickListener() {
            override fun performRealClick(v: View) {
                onBackPressed()
            }
        })

        // The share icon sends a fixed FreshNewItem with bizType 2 and a preset title and image
        // list, not data from the loaded page.
        findViewById<TitleBarView>(R.id.m_js_common_title).registerRightImage(R.drawable.icon_list_share, object : View.OnClickListener {
            override fun onClick(v: View?) {
                val newsFreshNews = FreshNewItem()
                newsFreshNews.bizType = 2
                newsFreshNews.title = "次元PLUS"
                newsFreshNews.imgs = "a.img,b.img"

                // 调用新闻分享
                val shareIntent = Intent(this@ExchangeMallDetailActivity, ShareNewsPopupActivity::class.java)
                shareIntent.putExtra("news_item", newsFreshNews)
                startActivity(shareIntent)
            }
        })
    }

    private fun openFileChooseProcess() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
                Intent.createChooser(i, "test"),
                0
        )
    }

    /**
     * Limits the picker to images and uses FILE_CHOOSER_RESULT_CODE so onActivityResult sends the
     * pick to the waiting callback.
     */
    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // If no page is waiting on a chooser, the result is dropped.
            if (null == uploadFile && null == uploadFiles) return

            // A cancelled or empty pick becomes null, which tells the page that nothing was
            // chosen.
            val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            // The array callback is checked first; the single callback is used only when no array
            // callback is waiting.
            if (uploadFiles != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadFile != null) {
                uploadFile!!.onReceiveValue(result)
                // Cleared after delivery so that the next chooser request can store a new
                // callback.
                uploadFile= null
            }
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadFiles == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                // With multiple selection, every clip item's URI is collected.
                if (clipData != null) {
                    results = Array(clipData.itemCount) { Uri.EMPTY }
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        results[i] = item.uri
                    }
                }
                // If dataString is present, it replaces the clip results with one URI. A single
                // pick usually arrives this way.
                if (dataString != null) {
                    results = arrayOf<Uri>(Uri.parse(dataString))
                }
            }
        }
        // Delivers exactly once, with null on cancel, and then clears the callback so the page can
        // request again.
        uploadFiles!!.onReceiveValue(results)
        uploadFiles = null
    }

    override fun onPause() {
        findViewById<MyWebView>(R.id.m_js_webview).onPause()
        super.onPause()
        // Removing every pending message cancels the delayed browse request if it has not fired
        // yet.
        handler.removeCallbacksAndMessages(null);
    }

    override fun onResume() {
        findViewById<MyWebView>(R.id.m_js_webview).onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Destroys the web view and unregisters from event 30030 before the base class tears the
        // activity down.
        destroyWebView()
        EventCenterManager.deleteEventListener(30030, this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back moves through the page's web history first and leaves the activity only when no
        // history is left.
        if (findViewById<MyWebView>(R.id.m_js_webview).canGoBack()) {
            findViewById<MyWebView>(R.id.m_js_webview).goBack()
        } else {
            super.onBackPressed()
        }
    }

    @JavascriptInterface
    fun onBackImagePress() {
        // Bridge calls do not arrive on the main thread, so the toast and finish are posted to the
        // UI thread.
        runOnUiThread {
            CommonToast.getInstance("成功调用了 原生的接口，如果没有关闭页面是原生的bug").show()
            finish()
        }
    }

    @JavascriptInterface
    fun startFunction() {
        runOnUiThread { }
    }

    //H5页面调用分享功能
    @JavascriptInterface
    fun popInviteShareActivity(urls: String, icon: String, title: String, desc: String) {
        // Users who are not logged in are sent to LoginActivity; otherwise the page's share data
        // opens the invite popup with request code 10012.
        runOnUiThread {
            if (!LoginStateManager.isLogin()) {
                val intent =
                    Intent(this@ExchangeMallDetailActivity, LoginActivity::class.java)
                startActivity(intent)
            } else {
                val screenInviteShareIntent =
                    Intent(this@ExchangeMallDetailActivity, ShareInvitePopupActivity::class.java)
                screenInviteShareIntent.putExtra("url", urls)
                screenInviteShareIntent.putExtra("icon", icon)
                screenInviteShareIntent.putExtra("title", title)
                screenInviteShareIntent.putExtra("desc", desc)
                startActivityForResult(
                    screenInviteShareIntent,
                    10012
                )
            }
        }
    }

    /**
     * Same login rule as popInviteShareActivity but opens ShareH5GameInvitePopup. The parameters
     * come in the order title, desc, urls, icon, which differs from popInviteShareActivity.
     */
    @JavascriptInterface
    fun doShare(title: String, desc: String, urls: String, icon: String) {
        runOnUiThread {
            if (!LoginStateManager.isLogin()) {
                val intent =
                    Intent(this@ExchangeMallDetailActivity, LoginActivity::class.java)
                startActivity(intent)
            } else {
                val screenInviteShareIntent = Intent(
                    this@ExchangeMallDetailActivity,
                    ShareH5GameInvitePopup::class.java
                )
                screenInviteShareIntent.putExtra("url", urls)
                screenInviteShareIntent.putExtra("icon", icon)
                screenInviteShareIntent.putExtra("title", title)
                screenInviteShareIntent.putExtra("desc", desc)
                startActivityForResult(
                    screenInviteShareIntent,
                    10012
                )
            }
        }
    }

    @JavascriptInterface
    fun sendProgramSession() {
        runOnUiThread {
            val intent = Intent(
                this@ExchangeMallDetailActivity,
                FeedBackActivity::class.java
            )
            startActivity(intent)
        }
    }


    @JavascriptInterface
    fun setTopBarCenterText(text: String) {
        runOnUiThread {
            // Sets the title bar text from the page, replacing any title given in the intent.
            findViewById<TitleBarView>(R.id.m_js_common_title).title=text!!
        }
    }

    //调用JS方法，设置当前用户信息
    @JavascriptInterface
    fun getCurrentUserInfo() {
        // 调用当前获取用户信息的Js代码
        val userNickName: String? = UserInfoData.getInstance().getUserInfoItem().nickname
        // User fields are read on the calling thread; only the script injection is posted to the
        // UI thread.
        val userUuid: String? = UserInfoData.getInstance().getUserInfoItem().uuid
        val userPhoto: String? = UserInfoData.getInstance().getUserInfoItem().photo
        // Login state is passed to the page as "1" for logged in and "2" for not logged in.
        val isLogin = if (LoginStateManager.isLogin()) "1" else "2"

        val JS_METHOD_SET_CURRENT_USER_INFO: String = "setCurrentUserInfo"
        // 桥接方法在后台线程被调用，WebView 只能在 UI 线程操作
        runOnUiThread {
            // Builds a call such as javascript:setCurrentUserInfo("nick","uuid","photo","1"), with
            // each argument encoded by jsString.
            findViewById<MyWebView>(R.id.m_js_webview).loadUrl("javascript:" + JS_METHOD_SET_CURRENT_USER_INFO + "(" + jsString(userNickName) + ","
                    + jsString(userUuid) + "," + jsString(userPhoto) + ","
                    + jsString(isLogin) + ")")
        }
    }

    // 支付调用
    @JavascriptInterface
    fun PayOrder(merId: String, orderId: String, payType: Int) {
        // Passes the page's payment request straight to getAliPayOrderInfo; this method produces
        // no value for the page.
        getAliPayOrderInfo(merId, orderId, payType)
    }

    // H5页面调用，获取用户的UUID
    @JavascriptInterface
    fun getUserUuidAndUserGiftId() {
        var userUuid: String? = UserInfoData.getInstance().getUserInfoItem().uuid
        var idAndGiftInfo: String = "setUserUuidAndUserGiftId"
        runOnUiThread {
            // Returns the user's uuid together with the "js_web_view_param" extra stored in
            // mParams.
            findViewById<MyWebView>(R.id.m_js_webview).loadUrl("javascript:" + idAndGiftInfo + "(" + jsString(userUuid) + "," + jsString(mParams) + ")")
        }
    }

    // 值作为 JS 字符串字面量传入脚本（JSON 编码，页面读到的值不变；javascript: 地址会先做 URL 解码，% 也要转义）
    private fun jsString(value: String?): String = GsonUtils.getGsson().toJson("$value").replace("%", "\\u0025")

    // 检查奖品信息
    @JavascriptInterface
    fun checkGift(type1: String, alert: String) {
        // The type text must be an integer, or toInt throws NumberFormatException. A value of -1
        // is only logged, a positive value offers to open MineWelfareActivity, and zero or any
        // other negative shows a "share succeeded" notice.
        var type = type1.toInt()
        if (type == -1) {
            StatisticsManager.onErrorInfo("" + type, "" + alert)
        } else runOnUiThread {
            val dialog = CustomDialog.Builder(this)
            if (type > 0) {
                dialog.setMessage("" + alert)
                dialog.setPositiveButton("立刻查看", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        var intent: Intent = Intent(this@ExchangeMallDetailActivity, MineWelfareActivity::class.java)
                        startActivity(intent)
                        dialog?.dismiss()
                    }
                })

                dialog.setNegativeButton("取消", DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
            } else {
                dialog.setMessage("分享成功")
                dialog.setNegativeButton("确定", DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
            }
            val alertDialog = dialog.create()
            // The dialog closes only through its buttons, not by touching outside it.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }
    }

    // 销毁wwebview
    private fun destroyWebView() {
        // Destroys the web view; onDestroy calls this before unregistering the event listener.
        findViewById<MyWebView>(R.id.m_js_webview)?.let {
            it.destroy()
        }
    }

    // 获取支付宝订单并且调用支付页面
    private fun getAliPayOrderInfo(merId: String, orderId: String, payType: Int) {
        (App.mContext as App).setOderId(orderId)
        // A payType of 1 selects the Alipay payment-info path; every other value uses the general
        // one. The order id was already stored on App for showPayResultDialog.
        var urlApi: String = if (1 == payType) "/api/prodOrder/getPaymentInfoAlipay" else "/api/prodOrder/getPaymentInfo"
        val request = StringRequest(ApiContant.URL_HEAD + urlApi)
        request.method = HttpMethods.Post
        request.httpBody = RequesAliPayOrderInfoApiParameter(merId, orderId).requestBody

        val userToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "")
        // The authToken header is added only when a session token is stored.
        if (!Utils.isStringEmpty(userToken)) {
            request.addHeader("authToken", userToken)
        }
        // The listener is bound to this activity and overrides nothing, so this class does not
        // handle the response.
        request.httpListener = object : MyHttpListener<String?>(this@ExchangeMallDetailActivity) {}
        LiteHttpManager.getInstance().executeAsync(request)
    }

    // 显示支付结果
    private fun showPayResultDialog(payResult: Int, money: String?) {
        // When the dialog's listener fires, it builds WEB_DETAIL_VIEW_URL +
        // "cyplus-share/order.html?userUuid=U&authToken=T&orderId=O". The token comes from a
        // separate preference key and the order id from App. It then opens JsWebViewActivity and
        // finishes this screen.
        val dialogFragment = PayResultDialogFragment.newInstance(payResult, money)
        dialogFragment.show(supportFragmentManager, "F**k")
        dialogFragment.addListener(object : Function1<Unit, Unit> {
            override fun invoke(p1: Unit) {
                val userUuid = UserInfoData.getInstance().getUserInfoItem().uuid
                val authToken =
                        SharedPreferencesManager.getString("common_setting", "temp_user_rong_session_key", "")
                var url = StringBuilder().append(ApiContant.WEB_DETAIL_VIEW_URL)
                        .append("cyplus-share/order.html?userUuid=")
                        .append(userUuid).append("&authToken=").append(authToken).append("&orderId=")
                        .append((App.mContext as App).getOderId()).toString()
                startActivity<JsWebViewActivity>("open_url" to url)
                finish()
            }
        })
    }

    @JavascriptInterface
    fun openAndroid(msg: String) {
        runOnUiThread {
            // Shows a toast and then runs onBackPressed, so web history is used before the
            // activity closes.
            Toast.makeText(this, "返回按钮监控", Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    // 保存H5页面传入的数据
    @JavascriptInterface
    fun writeData(msg: String) {
        // Stores the page's string under the single key "js"; each call overwrites the previous
        // value.
        configerManagner = ConfigerManagner.getInstance(this)
        configerManagner!!.setString("js", msg)
    }

    // 返回保存的H5页面数据
    @JavascriptInterface
    fun giveInformation(msg: String): String {
        configerManagner = ConfigerManagner.getInstance(this)
        // Returns the last value saved by writeData; the msg argument is not used.
        return configerManagner!!.getString("js")
    }

    @JavascriptInterface
    fun goBack() {
        // Closes the activity directly without going through web history, unlike onBackPressed.
        finish()
    }

    // H5页面调用分享功能
    @JavascriptInterface
    fun share(title: String, desc: String, img: String, prodId: String) {
        // The prodId parameter hides the field of the same name and becomes the item's postUuid.
        var freshNew: FreshNewItem = FreshNewItem();
        freshNew.title = title
        freshNew.description = desc
        freshNew.imgs = img
        freshNew.postUuid = prodId
        val screenInviteShareIntent = Intent(this, ShareNewsPopupActivity::class.java)
        screenInviteShareIntent.putExtra("news_item", freshNew)
        startActivity(screenInviteShareIntent)
    }

    /**
     * Only payResult and money are read by onHandleEvent; url and orderId are carried but unused
     * in this class.
     */
    data class PayResultInfo(
            var payResult: Int,
            var money: String?,
            var url: String,
            var orderId: String
    )
}
