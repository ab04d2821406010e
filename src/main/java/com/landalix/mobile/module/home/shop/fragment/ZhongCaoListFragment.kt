/*
 * Shows a two-column grid of followed items that is filled page by page from a POST endpoint.
 * mLikeList is owned here and shared by reference with the adapter, so it is changed in place and
 * then the adapter is notified. mStuffNextPage holds the page to ask for next. refresh() resets it
 * to 0 and clears the list, while loadMore() continues from it. After each response, an optional
 * LoadMoreStatusInterface is told whether a further page seems to exist.
 */
package com.landalix.mobile.module.home.shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landalix.mobile.R
import com.landalix.mobile.inter.LoadMoreStatusInterface
import com.landalix.mobile.manager.UserInfoData
import com.landalix.mobile.module.home.shop.mvp.parameter.GetZhongCaoApiParameter
import com.landalix.mobile.module.home.shop.zhongcao.RequestZhongCaoListResponse
import com.landalix.mobile.module.home.shop.zhongcao.ZhongCaoItem
import com.landalix.mobile.module.home.shop.zhongcao.ZhongCaoListAdapter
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

class ZhongCaoListFragment : LazyLoadBaseFragment() {

    /**
     * Zero-based page to request next. It advances only after a non-empty page arrives.
     */
    private var mStuffNextPage: Int = 0
    private lateinit var mAdapter: ZhongCaoListAdapter
    private var mLoadMoreStatusInterface: LoadMoreStatusInterface? = null

    private val mLikeList = ArrayList<ZhongCaoItem>()

    private val pageSize : Int = 20

    /**
     * True when the last non-empty page was full. For example, 20 items gives true and 13 gives
     * false. An empty page leaves this value as it was.
     */
    var isLoadMoreEnable : Boolean = false

    override fun lazyLoad() {
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_other_zhongcao_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gridLayoutManager = GridLayoutManager(activity, 2)
        // The list shows two items per row.
        requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).isNestedScrollingEnabled = true

        mAdapter = ZhongCaoListAdapter(mLikeList)
        requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).adapter = mAdapter

        // The first page is fetched as soon as the view exists, with no call from lazyLoad.
        requestLikeList()
    }

    /**
     * With reset, paging restarts at page 0 and the shown list is emptied first. The isInitialized
     * check lets this run before onViewCreated has created the adapter.
     */
    fun requestLikeList(reset: Boolean) {
        if (reset) {
            mStuffNextPage = 0;
            mLikeList.clear()
            if (::mAdapter.isInitialized) mAdapter.notifyDataSetChanged()
        }

        requestLikeList()
    }

    private fun requestLikeList() {
        val postRequest = StringRequest(
            ApiContant.URL_HEAD + "/api/server/product/queryProductFollowList"
        )
        postRequest.method = HttpMethods.Post

        // The page number and page size are sent as strings, together with the current user's
        // uuid.
        postRequest.setHttpBody(GetZhongCaoApiParameter( "" + mStuffNextPage.toString() + "",  pageSize.toString(), UserInfoData.getInstance().getUserInfoItem().uuid).requestBody)

        postRequest.setHttpListener(object : MyHttpListener<String>(activity) {
            override fun onSuccess(data: String?, response: Response<String>?) {
                super.onSuccess(data, response)

                val res = RequestZhongCaoListResponse(data)

                // A response code of "1" means success. Any other code shows the server message in
                // a toast.
                if (Utils.isStringEquals(res.mCode, "1")) {
                    // success

                    if (mStuffNextPage == 0) {
                        mLikeList.clear()
                    }

                    if (res.stuffListItem.list != null && res.stuffListItem.list?.isNotEmpty()!!) {
                        mLikeList.addAll(res.stuffListItem.list!!)
                        isLoadMoreEnable = res.stuffListItem.list!!.size >= pageSize

                        mStuffNextPage++

                        mAdapter.notifyDataSetChanged()
                    }

                    // This runs after every successful response, so an empty first page shows the
                    // placeholder.
                    updateNullView(mLikeList.size)
                } else {
                    CommonToast.getInstance(res.mMsg, Toast.LENGTH_SHORT).show()
                }

                // This is reported on success, error and failure alike, so the caller can always
                // end its load-more state.
                mLoadMoreStatusInterface?.onFinishLoadMore(isLoadMoreEnable)
            }

            override fun onFailure(e: HttpException?, response: Response<String>?) {
                super.onFailure(e, response)
                mLoadMoreStatusInterface?.onFinishLoadMore(isLoadMoreEnable)
            }
        })

        LiteHttpManager.getInstance().executeAsync(postRequest)
    }

    private fun updateNullView(count : Int){
        // The response may arrive after the view is destroyed, so the view is checked before it is
        // touched.
        if (view == null) return
        // With items, the list is shown and the placeholder is hidden; with none, the reverse.
        if(count > 0){
            requireView().findViewById<LinearLayout>(R.id.m_others_zhongcao_null_lp).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.m_others_zhongcao_null_lp).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.m_others_zhongcao_list).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Video playback is paused whenever the fragment is paused.
        GSYVideoManager.onPause()
    }

    fun setLoadMoreStatusInterface(loadMoreStatusInterface: LoadMoreStatusInterface){
        mLoadMoreStatusInterface = loadMoreStatusInterface
    }

    fun refresh(){
        requestLikeList(true)
    }

    fun loadMore(){
        requestLikeList(false)
    }
    companion object{
        @JvmStatic
        fun newInstance(): ZhongCaoListFragment {
            // The fragment is created without an arguments bundle.
            return ZhongCaoListFragment()
        }
    }
}
