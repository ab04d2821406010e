/*
 * Lets the user write a post, attach up to nine images or one video through PictureSelector,
 * optionally tag a topic, and publish it to the server. Publishing happens in two stages. First,
 * the upload methods copy the paths from selectList into mImagePathList, post the local files to
 * the upload endpoint from a worker thread, and collect the returned URLs in mUploadUrls. Then
 * startNewPost or updateNewPost sends the text, those URLs and the intent extras with the stored
 * session token. Intent extras read in initView choose between the plain post endpoint and the
 * event endpoint, while isVideo, set from the picker result, picks the upload method, the preview
 * layout and the type field sent. A topic arrives as a MyTopic EventBus event while the activity
 * is registered, between onCreate and onDestroy.
 */
package com.landalix.mobile.module.home.release.post

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.landalix.mobile.MyBaseActivity
import com.landalix.mobile.R
import com.landalix.mobile.adapter.GridImageAdapter
import com.landalix.mobile.image_select.common.Constant
import com.landalix.mobile.manager.CacheManager
import com.landalix.mobile.manager.EventCenterManager
import com.landalix.mobile.manager.FullyGridLayoutManager
import com.landalix.mobile.manager.SharedPreferencesManager
import com.landalix.mobile.module.home.club.activity.TopicOfConversationActivity
import com.landalix.mobile.module.home.club.bean.MyTopic
import com.landalix.mobile.module.home.club.mvp.utils.CommitUtils
import com.landalix.mobile.module.home.club.mvp.widget.RObject
import com.landalix.mobile.module.home.club.mvp.widget.TEditText
import com.landalix.mobile.net.ApiContant
import com.landalix.mobile.net.LiteHttpManager
import com.landalix.mobile.net.MyHttpListener
import com.landalix.mobile.net.ResponseData
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter
import com.landalix.mobile.net.parameter.UpdateNewPostApiParameter
import com.landalix.mobile.net.response.UpLoadFilesResponse
import com.landalix.mobile.utils.PictureUtils
import com.landalix.mobile.utils.Utils
import com.landalix.mobile.widget.CommonToast
import com.landalix.mobile.widget.CustomDialog
import com.landalix.mobile.widget.GridSpacesItemDecoration
import com.landalix.mobile.widget.TitleBarView
import com.litesuits.http.exception.HttpException
import com.litesuits.http.request.StringRequest
import com.litesuits.http.request.content.multi.FilePart
import com.litesuits.http.request.param.HttpMethods
import com.litesuits.http.response.Response
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DateUtils
import com.luck.picture.lib.tools.StringUtils
import com.orhanobut.logger.Logger

import crossoverone.statuslib.StatusUtil

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener itself, so the release button, the video play and delete buttons
 * and the add-topic row all go through one onClick that switches on the view id.
 */
class ShopMallReleasePostActivity : MyBaseActivity(),View.OnClickListener {
    // the views of activity_release_post, looked up by their ids
    private val title_bar get() = findViewById<TitleBarView>(R.id.title_bar)
    /**
     * Each getter calls findViewById on every access, so these work only after setContentView in
     * onCreate and always return the view currently in the layout rather than a cached one.
     */
    private val tv_release get() = findViewById<View>(R.id.tv_release)
    private val iv_play get() = findViewById<View>(R.id.iv_play)
    private val iv_del_video get() = findViewById<View>(R.id.iv_del_video)
    private val view_1 get() = findViewById<View>(R.id.view_1)
    private val rel_add_topic get() = findViewById<View>(R.id.rel_add_topic)
    private val recycler get() = findViewById<RecyclerView>(R.id.recycler)
    private val tv_duration get() = findViewById<android.widget.TextView>(R.id.tv_duration)
    private val iv_video get() = findViewById<android.widget.ImageView>(R.id.iv_video)
    private val rl_video get() = findViewById<View>(R.id.rl_video)

    /**
     * Set from the editor text just before a post request is built; the release click uses its own
     * local copy for the empty-text check.
     */
    private var mContent: String? = null
    /**
     * When true, the image upload methods call updateNewPost instead of startNewPost, both after a
     * successful upload and when there is no local file to upload.
     */
    var isEdit = false
    private var isVideo = false//是否为视频帖子
    /**
     * Paths of the selected media, rebuilt from selectList on each release tap; only entries
     * starting with "/storage" are treated as local files by the upload loops.
     */
    val mImagePathList = ArrayList<String>()
    /**
     * Server URLs returned by the upload, in response order; cleared on each release tap and sent
     * as the media list of the post.
     */
    val mUploadUrls = ArrayList<String>()
    /**
     * Pairs each uploaded local path with its returned URL by position in the response.
     */
    val mUploadMap = HashMap<String,String>()
    /**
     * Stays empty unless the intent's activityType is 1; together with mActivityItem it decides in
     * onClick whether the event endpoint is used.
     */
    private var activityUuid: String = ""


    /**
     * Created in initView; being lateinit, onActivityResult and the delete-video click rely on
     * initView having run first.
     */
    private lateinit var adapter: GridImageAdapter
    /**
     * Current picker selection; replaced by each picker result, passed back to the picker as its
     * starting selection, and cleared by the delete-video button.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    /**
     * Upper bound for both the picker and the grid adapter; with three columns, nine items fill
     * three rows.
     */
    private var maxSelectNum = 9
    /**
     * Picker theme, used for the gallery and for the image preview.
     */
    private var themeId: Int = R.style.picture_default_style

    /**
     * Read after a successful post: when true, a second event message follows the first.
     */
    var isWorldChecked = true

    /**
     * Order matters: the layout is set before initView looks up views, and EventBus registration
     * comes last, so a topic event can only reach setTopic once the editor exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_release_post)
        // Paints the status bar white; the next call switches its text to dark so it stays
        // readable on that background.
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
        StatusUtil.setSystemStatus(this, false, true)//状态栏字体设置为黑色
        initView()
        EventBus.getDefault().register(this)
    }



    /**
     * 0：官方，1：活动，默认为官方
     */
    private var mActivityItem: Int = 0
    /**
     * Extras forwarded into the post body; a missing link stays null and mProdId falls back to 0.
     */
    private var taobaoLink: String? = null
    private var couponLink: String? = null
    private var mProdId: Int? = 0
    /**
     * Reads the intent extras, wires the title bar and click listeners, and sets up the
     * three-column media grid backed by selectList.
     */
    private fun initView() {
        // activityUuid is read only for type 1, so any other nonzero type keeps an empty uuid but
        // still fails the mActivityItem == 0 test in onClick. Example: type 2 goes to the event
        // endpoint with an empty uuid.
        mActivityItem = intent.getIntExtra("activityType", 0)
        mProdId = intent.getIntExtra("pord_id", 0)
        taobaoLink = intent.getStringExtra("taobaoLink")
        couponLink = intent.getStringExtra("couponLink")
        if (mActivityItem == 1) {
            activityUuid = intent.getStringExtra("activityUuid")
        }
        //标题
        title_bar.setTitle("发布")
        // return back
        title_bar.setOnBackListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The release button, video play and video delete all land in onClick.
        tv_release.setOnClickListener(this)
        iv_play.setOnClickListener(this)
        iv_del_video.setOnClickListener(this)

        // Shows the divider and the add-topic row; tapping the row opens the topic list.
        view_1.visibility = View.VISIBLE
        rel_add_topic.visibility = View.VISIBLE
        rel_add_topic.setOnClickListener(this)

        // The spacing dimension, converted to whole pixels below, is the gap between grid cells.
        val px_height = resources.getDimension(R.dimen.spacing_tiny)

        // The span count 3 is written both here and in the layout manager, so changing the column
        // count means changing both.
        recycler.addItemDecoration(GridSpacesItemDecoration(3, px_height.toInt(), false))
        val manager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        recycler.layoutManager = manager
        // The adapter shares the selectList instance and calls onAddPicClickListener from its add
        // cell; that property is declared below but is initialised during construction, before
        // onCreate runs.
        adapter = GridImageAdapter(this, onAddPicClickListener)
        adapter.setMediaList(selectList)
        adapter.setSelectMax(maxSelectNum)
        recycler.adapter = adapter
        // Tapping a tile previews it with PictureSelector according to its media type: video and
        // audio play by path, and images open the preview at that position over the whole
        // selectList.
        adapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Guards the empty list; the tapped position is used directly as an index into
                // selectList.
                if (selectList.size > 0) {
                    val media = selectList[position]
                    val mimeType = media.pictureType
                    when (PictureMimeType.pictureToVideo(mimeType)) {
                        // pictureToVideo maps the media's picture type to one of the three TYPE
                        // constants; any other value matches no branch and nothing is previewed.
                        PictureConfig.TYPE_VIDEO ->
                            // 预览视频
                            PictureSelector.create(this@ShopMallReleasePostActivity).externalPictureVideo(media.path)
                        PictureConfig.TYPE_IMAGE ->
                            // 预览图片
                            PictureSelector.create(this@ShopMallReleasePostActivity).themeStyle(themeId).openExternalPreview(
                                position,
                                selectList
                            )
                        PictureConfig.TYPE_AUDIO ->
                            // 预览音频
                            PictureSelector.create(this@ShopMallReleasePostActivity).externalPictureAudio(media.getPath())
                    }
                }
            }
        })
    }

    /**
     * Opens the gallery for all media types and returns to onActivityResult with CHOOSE_REQUEST;
     * the current selectList is handed in as the picker's starting selection.
     */
    private val onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            PictureSelector.create(this@ShopMallReleasePostActivity)
                .openGallery(PictureMimeType.ofAll())//全部
                .theme(themeId)//需要注意入参我传的是样式
                .maxSelectNum(maxSelectNum)//最大显示图片数
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .videoSelectionMode(PictureConfig.SINGLE)//单选视频
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(40)//显示多少秒以内的视频
                .recordVideoSecond(10)//视频录制秒数
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
        }
    }

    /**
     * Only a successful CHOOSE_REQUEST is handled; the picker result replaces selectList and the
     * first item alone decides whether the post is a video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Logs the folder from the path getter; reading that getter also calls mkdirs on external
        // storage.
        Logger.d(path)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    // 例如 LocalMedia 里面返回三种path
                    val firstMedia = selectList[0]
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    isVideo = PictureMimeType.isVideo(firstMedia.pictureType)
                    if (isVideo) {
                        //单张视频
                        isVideo = true
                        Log.e("media路径-----》", firstMedia.path)
                        Log.e("media类型-----》", firstMedia.mimeType.toString())
                        Log.e("media类型-----》", firstMedia.pictureType.toString())
                        Log.e("media类型-----》", PictureMimeType.isVideo(firstMedia.pictureType).toString())

                        // Centre crop with no disk caching for the thumbnail loaded from the local
                        // video path.
                        val requestOptions = RequestOptions().centerCrop().diskCacheStrategy(
                            DiskCacheStrategy.NONE)

                        tv_duration.visibility = View.VISIBLE
                        // The duration label gets a video icon, added only when the drawable
                        // resource resolves.
                        tv_duration.text = DateUtils.timeParse(firstMedia.duration)
                        val drawable = ContextCompat.getDrawable(this@ShopMallReleasePostActivity, R.drawable.video_icon)
                        if (drawable != null) {
                            StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0)
                        }
                        Glide.with(this@ShopMallReleasePostActivity)
                            .load(firstMedia.path)
                            .apply(requestOptions)
                            .into(iv_video)
                        // Swaps the grid for the single video card; iv_play and iv_del_video act
                        // on this card.
                        rl_video.visibility = View.VISIBLE
                        recycler.visibility = View.GONE
                    } else {
                        // Image branch: hides the video card and clears its duration text before
                        // showing the grid.
                        rl_video.visibility = View.GONE
                        tv_duration.visibility = View.GONE
                        tv_duration.text = ""
                        recycler.visibility = View.VISIBLE
                        selectList.forEach {
                            Log.e("media路径-----》", it.path)
                            Log.e("media类型-----》", it.mimeType.toString())
                            Log.e("media类型-----》", it.pictureType.toString())
                            Log.e("media类型-----》", PictureMimeType.isVideo(it.pictureType).toString())
                        }
                        // Hands the new list to the adapter and redraws the whole grid.
                        adapter.setMediaList(selectList)
                        adapter.notifyDataSetChanged()
                    }

                }
            }
        }


    }

    /**
     * Dispatches every click registered with this listener, by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Starts the topic list without asking for a result; in this class, a topic reaches
            // the editor only through the setTopic subscriber.
            R.id.rel_add_topic -> {
                val intent = Intent(this, TopicOfConversationActivity::class.java)
                startActivity(intent)
            }

            R.id.tv_release -> {   //发布
                if (CommitUtils.isFastClick()) {

                    //开始执行上传任务
                    mImagePathList.clear()
                    mUploadUrls.clear()
                    // The editor is looked up by id here because it is not among the getters
                    // above.
                    val et_content_text = findViewById<TEditText>(R.id.et_content_text)
                    val mContent = et_content_text.text.toString()
                    // Empty text stops the release with a toast before any upload; text of only
                    // spaces still passes this check.
                    if (mContent.length == 0) {
                        CommonToast.getInstance("请描述这一刻的想法").show()
                        return
                    }
                        // Original paths are used, not the picker's compressed or cut paths; the
                        // image upload compresses files itself.
                        selectList.forEach {
                        mImagePathList.add(it.path)
                    }

                    // With no activityUuid and activityType 0, the plain post endpoint is used;
                    // otherwise the event endpoint gets the uuid and a flag of 1 for video or 0
                    // for images. Example: activityType 1 with a uuid and photos calls
                    // uploadImageFile with addEventInfo, 0, the uuid and 0.
                    if (isVideo) {
                        if (Utils.isStringEmpty(activityUuid) && mActivityItem == 0) {
                            uploadVideo("/api/posting/addPostInfo", 0)
                        }else{
                            uploadVideo("/api/posting/addEventInfo", 0, activityUuid, 1)
                        }
                    } else {
                        if (Utils.isStringEmpty(activityUuid) && mActivityItem == 0) {
                            uploadImageFile("/api/posting/addPostInfo", 0)
                        }else{
                            uploadImageFile("/api/posting/addEventInfo", 0, activityUuid, 0)
                        }
                    }
                }
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.left_back -> {
                finish()
            }
            // Plays the first selected item, which is the video while the video card is shown.
            R.id.iv_play -> {
                // 预览视频
                PictureSelector.create(this@ShopMallReleasePostActivity)
                    .externalPictureVideo(selectList[0].path)
            }
            // Returns to an empty selection with the grid visible, so the next picker call starts
            // with nothing preselected and the next release takes the image path.
            R.id.iv_del_video -> {
                //先删除之前选择的，回到没有选择的状态
                selectList.clear()
                isVideo = false
                rl_video.visibility = View.GONE
                recycler.visibility = View.VISIBLE
                adapter.setMediaList(selectList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Topic id as text, set by setTopic; stays null until a topic event arrives and is sent with
     * the post either way.
     */
    private var topicId: String? = null

    /**
     * Runs on the main thread because it edits the view; the topic name goes into the editor as an
     * object with the "#" rule. Example: a topic with id 12 stores topicId "12".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setTopic(topic: MyTopic) {
        var topicObject = RObject()
        topicObject.objectRule = "#"
        topicObject.objectText = topic.name
        (findViewById<TEditText>(R.id.et_content_text)).setObject(topicObject)
        topicId = "" + topic.id
    }

    /**
     * Matches the registration in onCreate, so no topic events are delivered to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the loading dialog, then on a new thread builds a multipart body with each local path
     * as a "files" part typed by createVideoType, posts it to the upload endpoint, and on success
     * calls startNewPost with the returned URLs.
     */
    private fun uploadVideo(url: String, bizType: Int) {
        showLoadingDialog()
        object : Thread() {
            override fun run() {
                // A new UpLoadFileApiParameter on each call gives every upload its own request
                // body.
                val paramer = UpLoadFileApiParameter()
                val requestBody = paramer.requestBody
                // build you file to upload.
                val needUploadFile = arrayListOf<String>()
                for (i in 0  until mImagePathList.size) {
                    // Only paths starting with "/storage" are added as parts; any other entry is
                    // not uploaded.
                    if (mImagePathList[i].startsWith("/storage")) {
                        Logger.d("视频帖子类型。。。。。。" + PictureMimeType.createVideoType(mImagePathList[i]))
                        requestBody.addPart(
                            FilePart(
                                "files",
                                File(mImagePathList[i]),
                                PictureMimeType.createVideoType(mImagePathList[i])
                            )
                        )
                        // needUploadFile keeps the part order so the returned URLs can be matched
                        // to paths by index.
                        needUploadFile.add(mImagePathList[i])
                    }
                }

                // The upload endpoint is the same for video and images; the post endpoint is
                // applied later through url.
                val request = StringRequest(ApiContant.URL_HEAD + "/api/files/uploads")
                request.method = HttpMethods.Post
                request.httpBody = requestBody
                request.setHttpListener(object : MyHttpListener<String>(this@ShopMallReleasePostActivity) {
                    //上传文件成功的回调。
                    override fun onSuccess(data: String?, response: Response<String>?) {
                        super.onSuccess(data, response)
                        dismissLoadingDialog()
                        val upLoadFilesResponse = UpLoadFilesResponse(data)
                        // Code "1" counts as success; any other code shows the server message and
                        // no post is sent.
                        if (Utils.isStringEquals(upLoadFilesResponse.mCode, "1")) {
                            mUploadMap.clear()
                            val fileList = upLoadFilesResponse.fileList
                            val length = fileList.url.size
                            // The loop runs over the returned URLs and indexes needUploadFile with
                            // the same i, so it relies on one URL per part, in the same order.
                            // Example: two parts give urls[0] for the first path and urls[1] for
                            // the second.
                            for (i in 0  until length) {
                                mUploadMap[needUploadFile[i]] = fileList.url[i]
                                mUploadUrls.add(fileList.url[i])
                            }
                            //开始发布帖子
                            startNewPost(url, bizType)
                        } else {
                            CommonToast.getInstance(upLoadFilesResponse.mMsg).show()
                        }
                    }

                    //上传文件失败的回调
                    override fun onFailure(e: HttpException?, response: Response<String>) {
                        super.onFailure(e, response)
                        // Shows the exception text and closes the loading dialog; the activity
                        // stays open.
                        CommonToast.getInstance(e.toString()).show()
                        dismissLoadingDialog()
                    }
                })


                // executeAsync returns before the response arrives, so the clear below runs while
                // the upload may still be in progress.
                LiteHttpManager.getInstance().executeAsync(request)

                // Clears the shared image list in Constant once the request is queued, whatever
                // the outcome.
                Constant.imageList.clear()
            }
        }.start()
    }

    /**
     * Same steps as the two-argument upload, but on success it hands activityUuid and type to the
     * four-argument startNewPost for the event endpoint.
     */
    private fun uploadVideo(url: String, bizType: Int, activityUuid: String, type: Int) {
        showLoadingDialog()
        object : Thread() {
            override fun run() {
                val paramer = UpLoadFileApiParameter()
                val requestBody = paramer.requestBody
                // build you file to upload.
                val needUploadFile = arrayListOf<String>()
                for (i in 0  until mImagePathList.size) {
                    if (mImagePathList[i].startsWith("/storage")) {
                        Logger.d("视频帖子类型。。。。。。" + PictureMimeType.createVideoType(mImagePathList[i]))
                        requestBody.addPart(
                            FilePart(
                                "files",
                                File(mImagePathList[i]),
                                PictureMimeType.createVideoType(mImagePathList[i])
                            )
                        )
                        needUploadFile.add(mImagePathList[i])
                    }
                }

                val request = StringRequest(ApiContant.URL_HEAD + "/api/files/uploads")
                request.method = HttpMethods.Post
                request.httpBody = requestBody
                request.setHttpListener(object : MyHttpListener<String>(this@ShopMallReleasePostActivity) {
                    //上传文件成功的回调。
                    override fun onSuccess(data: String?, response: Response<String>?) {
                        super.onSuccess(data, response)
                        dismissLoadingDialog()
                        val upLoadFilesResponse = UpLoadFilesResponse(data)
                        if (Utils.isStringEquals(upLoadFilesResponse.mCode, "1")) {
                            mUploadMap.clear()
                            val fileList = upLoadFilesResponse.fileList
                            val length = fileList.url.size
                            for (i in 0  until length) {
                                mUploadMap[needUploadFile[i]] = fileList.url[i]
                                mUploadUrls.add(fileList.url[i])
                            }
                            //开始发布帖子
                            startNewPost(url, bizType, activityUuid, type)
                        } else {
                            CommonToast.getInstance(upLoadFilesResponse.mMsg).show()
                        }
                    }

                    //上传文件失败的回调
                    override fun onFailure(e: HttpException?, response: Response<String>) {
                        super.onFailure(e, response)
                        CommonToast.getInstance(e.toString()).show()
                        dismissLoadingDialog()
                    }
                })


                LiteHttpManager.getInstance().executeAsync(request)

                Constant.imageList.clear()
            }
        }.start()
    }

    //上传图片文件，
    private fun uploadImageFile(url: String, bizType: Int) {
        // Compresses each local image to a JPEG in the app cache, uploads the parts, then posts;
        // when no entry is a local file, it skips the upload and posts at once.
        showLoadingDialog()
        object : Thread() {
            override fun run() {
                val paramer = UpLoadFileApiParameter()
                val requestBody = paramer.requestBody
                // build you file to upload.
                var needUpload = false
                val needUploadFile = arrayListOf<String>()
                for (i in 0  until mImagePathList.size) {
                    if (mImagePathList[i].startsWith("/storage")) {
                        val oldFile = File(mImagePathList[i])
                        val filename = oldFile.name
                        // Target name is the original name up to its last dot plus
                        // "compressImage.jpeg", inside the cache directory. Example: a.b.jpg
                        // becomes the cache path ending in a.bcompressImage.jpeg.
                        val pictureFile = PictureUtils.compressImage(mImagePathList[i], CacheManager.getInstance().getCacheDirectory() + filename.substring(0, filename.lastIndexOf(".")) + "compressImage.jpeg")
                        val file = File(pictureFile)
                        // Falls back to the original file when no compressed file was written;
                        // either way the part is labelled image/jpeg.
                        if (file.exists()) {
                            requestBody.addPart(FilePart("files", file, "image/jpeg"))
                        } else {
                            requestBody.addPart(
                                FilePart(
                                    "files",
                                    File(mImagePathList[i]),
                                    "image/jpeg"
                                )
                            )
                        }
                        needUploadFile.add(mImagePathList[i])
                        // A single local file is enough to take the upload route below.
                        needUpload = true
                    }
                }
                // No local file in the list means there was nothing new to upload, so the post is
                // sent directly: the edit endpoint when editing, otherwise a new post.
                if (!needUpload) {
                    val urls = arrayOfNulls<String>(mImagePathList.size)
                    for (i in 0  until mImagePathList.size) {
                        if (!mImagePathList[i].startsWith("/storage")) {
                            urls[i] = mImagePathList[i]
                        }
                    }


                    // startNewPost and updateNewPost touch views and dialogs, so the hand-off is
                    // posted to the UI thread from this worker thread.
                    this@ShopMallReleasePostActivity.runOnUiThread {
                        dismissLoadingDialog()
                        if (isEdit) updateNewPost() else startNewPost(url, bizType)
                    }
                    Constant.imageList.clear()
                    // Leaves before any request is built, so the upload endpoint is not called.
                    return
                }
                val request = StringRequest(ApiContant.URL_HEAD + "/api/files/uploads")
                request.method = HttpMethods.Post
                request.httpBody = requestBody
                request.setHttpListener(object : MyHttpListener<String>(this@ShopMallReleasePostActivity) {
                    //上传文件成功的回调。
                    override fun onSuccess(data: String?, response: Response<String>?) {
                        super.onSuccess(data, response)
                        dismissLoadingDialog()
                        val upLoadFilesResponse = UpLoadFilesResponse(data)
                        if (Utils.isStringEquals(upLoadFilesResponse.mCode, "1")) {
                            // For a new post the map is cleared before refilling; when editing,
                            // new pairs are added to the existing map and updateNewPost sends
                            // mUploadUrls.
                            if (!isEdit) {
                                mUploadMap.clear()
                                val fileList = upLoadFilesResponse.fileList
                                val length = fileList.url.size
                                for (i in 0  until length) {
                                    mUploadMap[needUploadFile[i]] = fileList.url[i]
                                    mUploadUrls.add(fileList.url[i])
                                }
                                //开始发布帖子
                                startNewPost(url, bizType)
                            } else {
                                val fileList = upLoadFilesResponse.fileList
                                val length = fileList.url.size
                                for (i in 0  until length) {
                                    mUploadMap[needUploadFile[i]] = fileList.url[i]
                                    mUploadUrls.add(fileList.url[i])
                                }
                                updateNewPost()
                            }
                        } else {
                            CommonToast.getInstance(upLoadFilesResponse.mMsg).show()
                        }
                    }

                    //上传文件失败的回调
                    override fun onFailure(e: HttpException?, response: Response<String>) {
                        super.onFailure(e, response)
                        dismissLoadingDialog()
                        CommonToast.getInstance(e.toString()).show()
                    }
                })


                LiteHttpManager.getInstance().executeAsync(request)

                Constant.imageList.clear()
            }
        }.start()
    }

    //上传图片文件，
    private fun uploadImageFile(url: String, bizType: Int, activityUuid: String, type: Int) {
        // Same compression and upload steps as the two-argument version; only the non-edit
        // hand-off differs, passing activityUuid and type on to the event endpoint.
        showLoadingDialog()
        object : Thread() {
            override fun run() {
                val paramer = UpLoadFileApiParameter()
                val requestBody = paramer.requestBody
                // build you file to upload.
                var needUpload = false
                val needUploadFile = arrayListOf<String>()
                for (i in 0  until mImagePathList.size) {
                    if (mImagePathList[i].startsWith("/storage")) {
                        val oldFile = File(mImagePathList[i])
                        val filename = oldFile.name
                        val pictureFile = PictureUtils.compressImage(mImagePathList[i], CacheManager.getInstance().getCacheDirectory() + filename.substring(0, filename.lastIndexOf(".")) + "compressImage.jpeg")
                        val file = File(pictureFile)
                        if (file.exists()) {
                            requestBody.addPart(FilePart("files", file, "image/jpeg"))
                        } else {
                            requestBody.addPart(
                                FilePart(
                                    "files",
                                    File(mImagePathList[i]),
                                    "image/jpeg"
                                )
                            )
                        }
                        needUploadFile.add(mImagePathList[i])
                        needUpload = true
                    }
                }
                // No local file: post straight away on the UI thread, just as in the two-argument
                // version.
                if (!needUpload) {
                    val urls = arrayOfNulls<String>(mImagePathList.size)
                    for (i in 0  until mImagePathList.size) {
                        if (!mImagePathList[i].startsWith("/storage")) {
                            urls[i] = mImagePathList[i]
                        }
                    }


                    this@ShopMallReleasePostActivity.runOnUiThread {
                        dismissLoadingDialog()
                        if (isEdit) updateNewPost() else startNewPost(url, bizType, activityUuid, type)
                    }
                    Constant.imageList.clear()
                    return
                }
                val request = StringRequest(ApiContant.URL_HEAD + "/api/files/uploads")
                request.method = HttpMethods.Post
                request.httpBody = requestBody
                request.setHttpListener(object : MyHttpListener<String>(this@ShopMallReleasePostActivity) {
                    //上传文件成功的回调。
                    override fun onSuccess(data: String?, response: Response<String>?) {
                        super.onSuccess(data, response)
                        dismissLoadingDialog()
                        val upLoadFilesResponse = UpLoadFilesResponse(data)
                        if (Utils.isStringEquals(upLoadFilesResponse.mCode, "1")) {
                            if (!isEdit) {
                                mUploadMap.clear()
                                val fileList = upLoadFilesResponse.fileList
                                val length = fileList.url.size
                                for (i in 0  until length) {
                                    mUploadMap[needUploadFile[i]] = fileList.url[i]
                                    mUploadUrls.add(fileList.url[i])
                                }
                                //开始发布帖子
                                startNewPost(url, bizType, activityUuid, type)
                            } else {
                                val fileList = upLoadFilesResponse.fileList
                                val length = fileList.url.size
                                for (i in 0  until length) {
                                    mUploadMap[needUploadFile[i]] = fileList.url[i]
                                    mUploadUrls.add(fileList.url[i])
                                }
                                updateNewPost()
                            }
                        } else {
                            CommonToast.getInstance(upLoadFilesResponse.mMsg).show()
                        }
                    }

                    //上传文件失败的回调
                    override fun onFailure(e: HttpException?, response: Response<String>) {
                        super.onFailure(e, response)
                        dismissLoadingDialog()
                        CommonToast.getInstance(e.toString()).show()
                    }
                })


                LiteHttpManager.getInstance().executeAsync(request)

                Constant.imageList.clear()
            }
        }.start()
    }

    /**
     * Posts the current editor text and mUploadUrls to the edit endpoint with the session token.
     * On code "1" it sends the event messages and finishes; any other code shows either the
     * violation dialog or a toast.
     */
    fun updateNewPost() {
        showLoadingDialog()
        val et_content_text = findViewById<TEditText>(R.id.et_content_text)
        mContent = et_content_text.text.toString()
        val request = StringRequest(ApiContant.URL_HEAD + "/api/posting/editPostInfo")
        request.method = HttpMethods.Post
        request.httpBody =
            UpdateNewPostApiParameter("", mContent, mUploadUrls, "0", "0", "", "", "", "13", "").requestBody
        // The authToken header is added only when a session key is stored; otherwise the request
        // goes out without it.
        val loginSessionKey =
            SharedPreferencesManager.getString("common_setting", "login_user_session_key", "")
        if (!Utils.isStringEmpty(loginSessionKey)) {
            request.addHeader("authToken", loginSessionKey)
        }
        request.setHttpListener(object : MyHttpListener<String>(this@ShopMallReleasePostActivity) {
            override fun onSuccess(data: String?, response: Response<String>?) {
                super.onSuccess(data, response)
                dismissLoadingDialog()
                val responseData = ResponseData(data)
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    // Event 30016 is sent on every success, and 30019 only while isWorldChecked is
                    // true; both are sent before finish.
                    EventCenterManager.synSendEvent(EventCenterManager.EventMessage(30016))
                    if (isWorldChecked) {
                        EventCenterManager.synSendEvent(EventCenterManager.EventMessage(30019))
                    }
                    finish()
                } else {
                    // Only this exact server message opens the dialog. Any other failure message
                    // becomes a short toast.
                    if (responseData.mMsg.equals("疑似或存在违规图片！请勿传播非法内容！")) {
                        val builder = CustomDialog.Builder(this@ShopMallReleasePostActivity)
                        builder.setMessage("发布存在违规图片，请重新发布")
                        builder.setPositiveButton(
                            "确定",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    dialog.dismiss()
                                    finish()
                                }
                            })
                        val myDialog = builder.create()
                        myDialog.setCanceledOnTouchOutside(false)
                        myDialog.show()
                    } else {
                        CommonToast.getInstance(responseData.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // A transport failure only closes the loading dialog, leaving the screen open for
            // another attempt.
            override fun onFailure(e: HttpException?, response: Response<String>) {
                super.onFailure(e, response)
                dismissLoadingDialog()
            }
        })
        LiteHttpManager.getInstance().executeAsync(request)
    }

    /**
     * Sends the post to url with the editor text, the uploaded URLs and the intent extras, plus
     * the session token when one is stored. On code "1" it sends the event messages, toasts the
     * server message and finishes; the violation message opens a dialog that also finishes on
     * confirm, and any other message is toasted.
     */
    fun startNewPost(url: String, bizType: Int) {
        showLoadingDialog()
        val et_content_text = findViewById<TEditText>(R.id.et_content_text)
        mContent = et_content_text.text.toString()
        // "1" marks a video post and "0" an image post.
        val type = if (isVideo) "1" else "0"
        val request = StringRequest(ApiContant.URL_HEAD + url)
        request.method = HttpMethods.Post
        // toString() on a null link yields the text "null", and mProdId 0 is sent as "0". topicId
        // stays null when no topic was chosen.
        request.httpBody =
            ShopMallReleasePostParameter(
                mContent, mUploadUrls, type,
                mProdId.toString(), "1", taobaoLink.toString(), couponLink.toString(), topicId
            ).requestBody
        // As in updateNewPost, the token header is added only when a session key is stored.
        val loginSessionKey =
            SharedPreferencesManager.getString("common_setting", "login_user_session_key", "")
        if (!Utils.isStringEmpty(loginSessionKey)) {
            request.addHeader("authToken", loginSessionKey)
        }
        request.setHttpListener(object : MyHttpListener<String>(this@ShopMallReleasePostActivity) {
            override fun onSuccess(data: String?, response: Response<String>?) {
                super.onSuccess(data, response)
                dismissLoadingDialog()
                val responseData = ResponseData(data)
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    EventCenterManager.synSendEvent(EventCenterManager.EventMessage(30016))
                    if (isWorldChecked) {
                        EventCenterManager.synSendEvent(EventCenterManager.EventMessage(30019))
                    }
                    CommonToast.getInstance(responseData.mMsg, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Matching is exact string equality against the server message.
                    if (responseData.mMsg.equals("疑似或存在违规图片！请勿传播非法内容！")) {
                        val builder = CustomDialog.Builder(this@ShopMallReleasePostActivity)
                        builder.setMessage("发布存在违规图片，请重新发布")
                        builder.setPositiveButton(
                            "确定",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    dialog.dismiss()
                                    finish()
                                }
                            })
                        val myDialog = builder.create()
                        // Touching outside does not close the dialog, so the only way out is the
                        // button, which also finishes the activity.
                        myDialog.setCanceledOnTouchOutside(false)
                        myDialog.show()
                    } else {
                        CommonToast.getInstance(responseData.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // A transport failure only closes the loading dialog; no message is shown.
            override fun onFailure(e: HttpException?, response: Response<String>) {
                super.onFailure(e, response)
                dismissLoadingDialog()
            }
        })
        LiteHttpManager.getInstance().executeAsync(request)
    }

    /**
     * Event version of startNewPost: the same request and response handling, with activityUuid
     * added to the body.
     */
    fun startNewPost(url: String, bizType: Int, activityUuid: String, type: Int) {
        showLoadingDialog()
        val et_content_text = findViewById<TEditText>(R.id.et_content_text)
        mContent = et_content_text.text.toString()
        // The type field sent is taken from isVideo: "1" for video, "0" for images.
        val type = if (isVideo) "1" else "0"

        val request = StringRequest(ApiContant.URL_HEAD + url)
        request.method = HttpMethods.Post
        // Same fields as the plain post, plus activityUuid, which the parameter takes before the type.
        request.httpBody =
            ShopMallReleasePostNewParameter(
                mContent, mUploadUrls, activityUuid,
                type, mProdId.toString(), "1", taobaoLink.toString(), couponLink.toString(), topicId
            ).requestBody
        val loginSessionKey =
            SharedPreferencesManager.getString("common_setting", "login_user_session_key", "")
        if (!Utils.isStringEmpty(loginSessionKey)) {
            request.addHeader("authToken", loginSessionKey)
        }
        request.setHttpListener(object : MyHttpListener<String>(this@ShopMallReleasePostActivity) {
            override fun onSuccess(data: String?, response: Response<String>?) {
                super.onSuccess(data, response)
                dismissLoadingDialog()
                val responseData = ResponseData(data)
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    EventCenterManager.synSendEvent(EventCenterManager.EventMessage(30016))
                    if (isWorldChecked) {
                        EventCenterManager.synSendEvent(EventCenterManager.EventMessage(30019))
                    }
                    CommonToast.getInstance(responseData.mMsg, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Only this exact message opens the dialog; every other failure message
                    // becomes a short toast.
                    if (responseData.mMsg.equals("疑似或存在违规图片！请勿传播非法内容！")) {
                        val builder = CustomDialog.Builder(this@ShopMallReleasePostActivity)
                        builder.setMessage("发布存在违规图片，请重新发布")
                        builder.setPositiveButton(
                            "确定",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    dialog.dismiss()
                                    finish()
                                }
                            })
                        val myDialog = builder.create()
                        myDialog.setCanceledOnTouchOutside(false)
                        myDialog.show()
                    } else {
                        CommonToast.getInstance(responseData.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // As in the other post methods, a transport failure only closes the loading dialog.
            override fun onFailure(e: HttpException?, response: Response<String>) {
                super.onFailure(e, response)
                dismissLoadingDialog()
            }
        })
        LiteHttpManager.getInstance().executeAsync(request)
    }


    /**
     * Builds the folder path under external storage and calls mkdirs on every read; the path
     * string is returned whether the folder was just created, already existed or could not be
     * made.
     */
    private val path: String
        get() {
            val path = Environment.getExternalStorageDirectory().toString() + "/Luban/image/"
            val file = File(path)
            if (file.mkdirs()) {
            }
            return path
        }
}
