/*
 * Shows a two-column grid of items fetched page by page from a POST endpoint for the user whose
 * uuid the hosting OthersActivity supplies. onViewCreated wires the grid and adapter over the
 * shared mLikeList, then fetches the first page, and refresh and loadMore reuse the same request
 * path. Each successful reply appends items, advances mStuffNextPage, decides whether more pages
 * may exist and toggles an empty placeholder. Every reply, success or failure, is reported through
 * the optional LoadMoreStatusInterface. The host must be an OthersActivity, since the request and
 * both callbacks cast to it.
 */
package com.landalix.mobile.module.home.shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landalix.mobile.R
import com.landalix.mobile.inter.LoadMoreStatusInterface
import com.landalix.mobile.module.home.shop.mvp.parameter.GetZhongCaoApiParameter
import com.landalix.mobile.module.home.shop.zhongcao.RequestZhongCaoListResponse
import com.landalix.mobile.module.home.shop.zhongcao.ZhongCaoItem
import com.landalix.mobile.module.home.shop.zhongcao.ZhongCaoListAdapter
import com.landalix.mobile.module.others.new_others.OthersActivity
import com.landalix.mobile.net.ApiContant
import com.landalix.mobile.net.LiteHttpManager
import com.landalix.mobile.net.MyHttpListener
import com.landalix.mobile.utils.Utils
import com.landalix.mobile.widget.CommonToast
import com.elvitor.baselibrary.base.LazyLoadBaseFragment
import com.litesuits.http.exception.HttpException
import com.litesuits.http.request.StringRequest
import com.litesuits.http.request.param.HttpMethods
import com.litesuits.http.response.Response
import com.shuyu.gsyvideoplayer.GSYVideoManager

class OtherZhongCaoListFragment:LazyLoadBaseFragment () {


    /**
     * Stays null until setLoadMoreStatusInterface is called, in which case replies notify no one.
     */
    private var mLoadMoreStatusInterface: LoadMoreStatusInterface? = null
    private lateinit var mAdapter: ZhongCaoListAdapter
    /**
     * True only when the last non-empty page held at least pageSize items, so 20 items gives true
     * and 13 gives false; an empty page leaves it unchanged.
     */
    var isLoadMoreEnable: Boolean = false
    /**
     * Zero-based index of the next page, so a failed or empty reply makes the next call ask for
     * the same page again.
     */
    private var mStuffNextPage: Int = 0
    private val pageSize: Int = 20
    /**
     * The adapter holds this same instance, so it is edited in place and never replaced.
     */
    private val mLikeList = ArrayList<ZhongCaoItem>()

    override fun getLayoutResId(): Int =0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_other_zhongcao_list, container, false)
    }

    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var gridLayoutManager = GridLayoutManager(this.activity, 2)

        requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).isNestedScrollingEnabled = true

        requireView().findViewById<TextView>(R.id.iv_top1).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).smoothScrollToPosition(0)
        }

        // Changes to mLikeList reach the grid only after notifyDataSetChanged.
        mAdapter = ZhongCaoListAdapter( mLikeList)
        requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).adapter = mAdapter

        // lazyLoad is empty, so this is the only load that starts on its own.
        requestLikeList()
    }

    /**
     * With reset the counter returns to 0 and the list is emptied before the request; without it
     * the next page is requested.
     */
    fun requestLikeList(reset: Boolean) {
        if (reset) {
            mStuffNextPage = 0
            mLikeList.clear()
        }

        requestLikeList()
    }

    private fun requestLikeList() {
        val postRequest = StringRequest("${ApiContant.URL_HEAD}/api/server/product/queryProductFollowList")

        postRequest.setMethod(HttpMethods.Post)
        // Page and size are sent as strings, e.g. "2" and "20" for the third page.
        val param = GetZhongCaoApiParameter(
            "$mStuffNextPage",
            "$pageSize",
            (activity as OthersActivity).getUserUuid()
        )
        postRequest.setHttpBody(param.requestBody)

        postRequest.setHttpListener(object : MyHttpListener<String>(activity) {
            override fun onSuccess(data: String, response: Response<String>) {
                super.onSuccess(data, response)
                // The page was left before the reply: no host and no view to update.
                if (!isAdded || view == null) return
                (activity as OthersActivity).stopLoadMoreAndRefresh()
                val res = RequestZhongCaoListResponse(data)
                // A code of "1" means success; any other code shows the server's message instead.
                if (Utils.isStringEquals(res.mCode, "1")) {
                    // A first-page reply replaces the list rather than appending to it.
                    if (mStuffNextPage == 0) {
                        mLikeList.clear()
                    }

                    if (res.stuffListItem.list != null && res.stuffListItem.list.isNotEmpty()) {
                        mLikeList.addAll(res.stuffListItem.list)
                        // A page shorter than pageSize is taken as the last one.
                        isLoadMoreEnable = res.stuffListItem.list.size >= pageSize
                        mStuffNextPage++
                        mAdapter.notifyDataSetChanged()
                    }

                    // The placeholder is decided from the whole list, so an empty later page keeps
                    // earlier items visible.
                    updateNullView(mLikeList.size)
                } else {
                    CommonToast.getInstance(res.mMsg, Toast.LENGTH_SHORT).show()
                }
                // This also runs for non-success codes, passing on the flag's previous value.
                mLoadMoreStatusInterface?.onFinishLoadMore(isLoadMoreEnable)
            }

            // 请求失败
            override fun onFailure(e: HttpException, response: Response<String>) {
                super.onFailure(e, response)
                if (!isAdded || view == null) return
                (activity as OthersActivity).stopLoadMoreAndRefresh()

                // Counter and flag stay as they were, so the next loadMore asks for the same page.
                mLoadMoreStatusInterface?.onFinishLoadMore(isLoadMoreEnable)

            }
        })


        // Returns at once; results arrive only through the listener above.
        LiteHttpManager.getInstance().executeAsync(postRequest)
    }

    /**
     * A size of 0 shows the placeholder and hides the grid; any positive size does the reverse.
     */
    private fun updateNullView(size: Int) {
        if (size > 0) {
            requireView().findViewById<LinearLayout>(R.id.m_others_zhongcao_null_lp).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).visibility= View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.m_others_zhongcao_null_lp).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).visibility= View.GONE

        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Pauses video playback managed by GSYVideoManager when this page is paused.
        GSYVideoManager.onPause()
    }


    fun setLoadMoreStatusInterface(loadMoreStatusInterface: LoadMoreStatusInterface) {
        mLoadMoreStatusInterface = loadMoreStatusInterface
    }

    fun refresh() {
        requestLikeList(true)
    }

    /**
     * isLoadMoreEnable is not checked here, so callers decide whether another page is worth
     * requesting.
     */
    fun loadMore() {
        requestLikeList(false)
    }

    companion object {
        @JvmStatic
        fun newInstance() = OtherZhongCaoListFragment()
    }
}
