/*
 * Shows another user's profile page in a single RecyclerView. A grouped adapter stacks a header
 * view, a horizontal strip of liked types and a diff-updated feed of dynamics. initView builds
 * these three sections and attaches the group adapter. initData then gets a MeHomeViewModel keyed
 * by the session id that start puts in the intent, observes its values to fill the sections and
 * drive the SmartRefreshLayout footer, and starts the loads. A separate request sets the
 * online-status line. A companion list tracks open pages so that the oldest is released once more
 * than six exist.
 */
package net.welnolix.hotlove.newUi.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.barlibrary.ImmersionBar
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.LinkedList

import net.welnolix.android.MessageApi
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.base.BaseActivity
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.base.adapter.HeaderFooterItem
import net.welnolix.hotlove.newUi.groupAdapter.RecyclerGroupAdapter
import net.welnolix.hotlove.newUi.groupAdapter.bindDiff
import net.welnolix.hotlove.newUi.groupAdapter.setDiffData
import net.welnolix.hotlove.newUi.me.adapter.DynamicAdapter
import net.welnolix.hotlove.newUi.me.adapter.LikelistAdapter
import net.welnolix.hotlove.newUi.me.bean.LikeEntity
import net.welnolix.hotlove.newUi.me.model.MeHomeViewModel
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity
import net.welnolix.hotlovesdk.utils.base.DScreenUtil
import net.welnolix.hotlovesdk.utils.base.FPhotoTool

import org.json.JSONObject

class UserPageActivity : BaseActivity() {
    /**
     * Sections appear in the order they are added, so the calls in initView fix the display order
     * as header, like list, then feed.
     */
    var groupAdapter: RecyclerGroupAdapter = RecyclerGroupAdapter()

    lateinit var dynamicAdapter: DynamicAdapter

    lateinit var likelistAdapter: LikelistAdapter
    private lateinit var headView: View
    private lateinit var likeListView: View
    /**
     * Stays empty until initData reads the intent extra. It is then passed to both the view model
     * and the online-status request.
     */
    private var sessionId: String = ""
    lateinit var model: MeHomeViewModel

    /**
     * The status is read only when the response has code 1. Data values 1, 2 and 3 each show the
     * line and set its own text and background drawable. Any other value leaves the line as the
     * layout defines it. A malformed body only prints its exception.
     */
    private fun isOnline() {
        MessageApi.isOnline(this, sessionId, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                try {
                    val jsonObject = JSONObject(response.body().toString())
                    if (jsonObject.getInt("code") == 1) {
                        val online_status = jsonObject.getInt("data")
                        when (online_status) {
                            1 -> {
                                findViewById<View>(R.id.lin_online_line).visibility = View.VISIBLE
                                (findViewById<View>(R.id.tv_online_text) as TextView).text = "当前在线"
                                (findViewById<View>(R.id.tv_online_logo) as TextView).setBackgroundResource(R.drawable.shap_online_state_1)
                            }
                            2 -> {
                                findViewById<View>(R.id.lin_online_line).visibility = View.VISIBLE
                                (findViewById<View>(R.id.tv_online_text) as TextView).text = "近期活跃"
                                (findViewById<View>(R.id.tv_online_logo) as TextView).setBackgroundResource(R.drawable.shap_online_state_2)
                            }
                            3 -> {
                                findViewById<View>(R.id.lin_online_line).visibility = View.VISIBLE
                                (findViewById<View>(R.id.tv_online_text) as TextView).text = "当前离线"
                                (findViewById<View>(R.id.tv_online_logo) as TextView).setBackgroundResource(R.drawable.shap_online_state_3)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initDynamic() {
        dynamicAdapter = DynamicAdapter(this, false)
        // Items are matched by id, but contents always compare as different, so every matched item
        // is rebound on each update. The resulting list is handed to setNewData.
        dynamicAdapter.bindDiff(emptyList<DynamicEntity.DataBean>())
                .itemsTheSame { a, b -> a.id == b.id }
                .contentsTheSame { _, _ -> false }
                .onUpdate { a, resultList -> a.setNewData(resultList as MutableList<DynamicEntity.DataBean>) }
        groupAdapter.add(dynamicAdapter)
    }

    private fun initHead() {
        // The view is inflated against rv_list for its layout params but not attached, because the
        // group adapter adds it as an item.
        headView = LayoutInflater.from(this).inflate(R.layout.user_home_head_layout, findViewById(R.id.rv_list), false)
        val item: HeaderFooterItem = HeaderFooterItem(headView)
        groupAdapter.add(item)
    }

    private fun initLikeList() {
        likeListView = LayoutInflater.from(this).inflate(R.layout.me_home_like_layout, findViewById(R.id.rv_list), false)
        (likeListView.findViewById<View>(R.id.tv_text) as TextView).text = "他喜欢的类型"
        val rv_like_list = likeListView.findViewById<RecyclerView>(R.id.rv_like_list)
        // Horizontal layout, so the liked types scroll sideways inside the vertical page list.
        rv_like_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        likelistAdapter = LikelistAdapter()
        // Same diff setup as the feed, except items are matched by userId.
        likelistAdapter.bindDiff(emptyList<LikeEntity>())
                .itemsTheSame { a, b -> a.userId == b.userId }
                .contentsTheSame { _, _ -> false }
                .onUpdate { a, resultList -> a.setNewData(resultList as MutableList<LikeEntity>) }
        rv_like_list.adapter = likelistAdapter
        val item: HeaderFooterItem = HeaderFooterItem(likeListView)
        groupAdapter.add(item)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun releaseOld() {
        //超过6个时释放最早的实例
        if (detailActivities.size > 6) {
            // onCreate calls this right after adding the new page. When the seventh page opens,
            // the size is 7, which is above 6, so the first page in the list is released. That
            // page leaves the list only when its own onDestroy runs.
            detailActivities.first.releaseInstance()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scrolling to the end asks the view model for the next page. The observers in initData
        // close the footer again.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                model.loadMoreDynamic()
            }
        })
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        initHead()
        initLikeList()
        initDynamic()
        findViewById<RecyclerView>(R.id.rv_list).adapter = groupAdapter
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The page is added before the check, so the count includes it. All of this runs before
        // super.onCreate.
        detailActivities.add(this)
        releaseOld()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        detailActivities.remove(this)
    }

    override fun setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff)
        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(MeHomeViewModel::class.java)
        // The key matches the one start writes, so a page opened through start gets the session id
        // it was given.
        sessionId = intent.getStringExtra(Extra_sessionId)
        model.setSessionId(sessionId)
        isOnline()
        // The observers below use adapters and views created in initView. Each feed emission
        // replaces the feed through the diff and ends the load-more animation.
        LifecycleBinder.observe(model.dynamicList, this) { datas ->
            if (datas != null) {
                dynamicAdapter.setDiffData(datas)
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            }
        }
        LifecycleBinder.observe(model.isLoadAll, this) { isLoadAll ->
            if (isLoadAll != null) {
                // Any pending refresh is closed. When everything is loaded, the footer switches to
                // its no-more-data state so further load-more requests stop.
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(false)
                if (isLoadAll) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
        }
        LifecycleBinder.observe(model.likeList, this) { datas ->
            if (datas != null) {
                // The like section stays as laid out until the first non-null list arrives, and is
                // then made visible.
                likeListView.findViewById<LinearLayout>(R.id.lin_content_like_list).visibility = View.VISIBLE
                likelistAdapter.setDiffData(datas)
            }
        }
        LifecycleBinder.observe(model.userInfo, this) { infoBean ->
            if (infoBean != null) {
                (findViewById<View>(R.id.tv_title) as TextView).text = infoBean.user_nick
                // The avatar is loaded as a circle at 160dp, converted to pixels for the current
                // screen density.
                FPhotoTool.displayCircleImage(mContext, infoBean.user_photo, headView.findViewById<ImageView>(net.caiyixui.hotlovesdk.R.id.im_head), DScreenUtil.dip2px(160f))
            }
        }
        // These loads start only after every observer is registered, so results from the first
        // load reach the views.
        model.loadUserInfo()
        model.loadLikeList()
        model.loadDynamic()
    }

    override fun getlayoutResID(): Int {
        return R.layout.activity_user_page
    }

    override fun getUmengPageName(): String {
        return "userPage"
    }

    companion object {
        /**
         * This extra key is shared by start and initData.
         */
        private const val Extra_sessionId = "sessionId"
        /**
         * The open user pages, oldest first: onCreate appends the activity and onDestroy removes it.
         */
        private val detailActivities = LinkedList<UserPageActivity>()
        @JvmStatic
        fun start(context: Context, sessionId: String) {
            context.startActivity(Intent(context, UserPageActivity::class.java).putExtra(Extra_sessionId, sessionId))
        }
    }
}
