/*
 * Shows a pull-to-refresh, pageable list of feed items backed by MeHomeViewModel, with
 * HomeFeedViewModel used only to save collect-flag changes. The refresh and load-more listeners
 * and the item actions read the lateinit view models, which initData assigns before it starts the
 * first automatic refresh. Integer page states from the model drive the refresh layout and the
 * retry and empty overlays, while feed lists are passed to the adapter through AdapterBinder.
 * Main-thread HomeFeedMessage events replace one item in the model's list and publish the list
 * again.
 */
package net.welnolix.hotlove.newUi.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import lib.common.base.prefs.UserPrefs
import net.welnolix.hotlove.R
import net.welnolix.hotlove.ext.adapter.AdapterBinder
import net.welnolix.hotlove.share.ShareHelper
import net.welnolix.hotlove.newUi.base.BaseActivity
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.newUi.home.adapter.HomeFeedAdapter
import net.welnolix.hotlove.newUi.home.bean.HomeFeed
import net.welnolix.hotlove.newUi.home.bean.HomeFeedMessage
import net.welnolix.hotlove.newUi.home.model.HomeFeedViewModel
import net.welnolix.hotlove.newUi.me.model.MeHomeViewModel
import net.welnolix.hotlove.newUi.web.WeBActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectActivity : BaseActivity() {


    /**
     * Supplies page state, feed LiveData and the mutable feed list; lateinit and assigned in
     * initData, so reading it earlier throws.
     */
    lateinit var model: MeHomeViewModel

    /**
     * Only used to save a toggled collect value from the item action listener.
     */
    lateinit var homeModel: HomeFeedViewModel
    override fun getlayoutResID(): Int {
        return R.layout.activity_collect
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).setText("收藏")

        // Both listeners only forward to the model; completion is signalled back through the
        // page-state observer in initData.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                model.refresh()
            }

        })

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object :
                OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                model.loadMore()
            }

        })


        homeFeedAdapter = HomeFeedAdapter()
        findViewById<RecyclerView>(R.id.rv_dynamic_list)
                .layoutManager = LinearLayoutManager(this)


        // Items match by id, but contents never compare equal, so every matched item is rebound on
        // each update; onUpdate casts the list and replaces the adapter's data.
        AdapterBinder.bind(homeFeedAdapter, listOf())
                .areItemsTheSame { a, b -> a.id == b.id }
                .areContentsTheSame { _, _ -> false }
                .onUpdate { adapter, b -> adapter.setNewData(b as MutableList<HomeFeed>) }
        findViewById<RecyclerView>(R.id.rv_dynamic_list)
                .adapter = homeFeedAdapter

        // Action types 0, 1 and 3 are handled; any other type does nothing.
        homeFeedAdapter.setOnActionListener { position: Int, v: HomeFeed, type: Int ->

            when (type) {
                0 -> {
                    WeBActivity.launch(mContext, position, v)
                }
                1 -> {

                    // Swaps the flag between 1 and 2: a value of 1 becomes 2, and any other value,
                    // including 0, becomes 1.
                    if (v.collect == 1) {
                        v.collect = 2
                    } else {
                        v.collect = 1
                    }
                    // The local item is changed before the save call, so the redraw below shows
                    // the new value without waiting for the model.
                    homeModel.updateCollect(v.id, v.collect)

                    homeFeedAdapter.notifyItemChanged(position)

                }
                3 -> {
                    // Items with a null or empty image list share the stored user photo instead;
                    // otherwise the first image's URL is used, and both branches build the link
                    // from the item id.
                    if (v.image == null || v.image.isEmpty()) {
                        ShareHelper.share(
                                this
                                , v.title
                                , v.description
                                , UserPrefs.getString("UserData_user_photo")
                                , "https://admin.app.example/index#/${v.id}")
                    } else {
                        ShareHelper.share(
                                this
                                , v.title
                                , v.description
                                , v.image[0].img_url
                                , "https://admin.app.example/index#/${v.id}")
                    }

                }

            }

        }

    }

    private lateinit var homeFeedAdapter: HomeFeedAdapter

    override fun initData(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(MeHomeViewModel::class.java)
        homeModel = ViewModelProviders.of(this).get(HomeFeedViewModel::class.java)
        // Null states are ignored; values not listed in the when leave the UI unchanged.
        LifecycleBinder.observe(model.getPageState(), this) { it: Int? ->

            if (it != null) {
                when (it) {
                    -1 -> {
                        // State -1 disables load-more, ends both refresh and load-more as failed
                        // and shows the retry overlay.
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(false)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore(false)

                        findViewById<RelativeLayout>(R.id.page_retry).visibility = View.VISIBLE

                    }
                    // Same as -1 but shows the empty overlay; the retry overlay keeps its current
                    // visibility.
                    2 -> {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(false)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore(false)

                        findViewById<RelativeLayout>(R.id.page_empty).visibility = View.VISIBLE
                    }
                    // State 0 re-enables load-more, ends both actions as successful and hides both
                    // overlays.
                    0 -> {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                        findViewById<RelativeLayout>(R.id.page_retry).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.page_empty).visibility = View.GONE
                    }
                    3 -> {

                        // State 3 ends load-more after 200 ms as successful and marks that there
                        // is no more data.
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore(200, true, true)

                    }
                    4 -> {
                        // State 4 only ends refresh as failed; load-more stays as it was.
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(false)

                    }

                }
            }
        }


        LifecycleBinder.observe(model.getFeedData(), this) {

            AdapterBinder.submit(
                    homeFeedAdapter,
                    it
            )
        }
        // Runs after both observers are registered; it fires the refresh listener, which calls
        // model.refresh.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeFeedMessage(messageEvent: HomeFeedMessage) {


        // Overwrites the item at the event's position; a position outside the list throws.
        model.getFeedList().set(messageEvent.position, messageEvent.homeFeed)
        // Publishes the same list object again so the feed observer resubmits it; setValue needs
        // the main thread, which ThreadMode.MAIN provides.
        model.getFeedData().setValue(model.getFeedList())


    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CollectActivity::class.java))
        }
    }
    override fun getUmengPageName(): String {
        return "CollectActivity"

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Sets the bar options one by one; init applies them, so it stays the last call.
     */
    override fun setImmersionBar() {
        mImmersionBar = com.gyf.barlibrary.ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff) //设置状态栏颜色，默认白色

        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(true, 0.2f)


        mImmersionBar.init()
    }
}
