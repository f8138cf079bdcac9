/*
 * Shows the signed-in user's own home page as one RecyclerView list. A RecyclerGroupAdapter
 * stacks, in order, a profile header, a photo banner, a horizontal like list and a feed of
 * dynamics. MeHomeViewModel loads the likes and dynamics, and LiveData observers push each result
 * into the matching adapter. Pull-to-refresh calls model.reload(). EventBus messages either reload
 * the feed or add one to a single item's comment count. onCreate must build the views and adapters
 * before initData registers the observers, because those observers write into dynamicAdapter,
 * likelistAdapter and likeListView.
 */
package net.welnolix.hotlove.newUi.me

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.common.base.prefs.UserPrefs
import com.gyf.barlibrary.ImmersionBar
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_me_home.*
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.newUi.base.StatusBarUtil
import net.welnolix.hotlove.base.adapter.HeaderFooterItem
import net.welnolix.hotlove.newUi.groupAdapter.RecyclerGroupAdapter
import net.welnolix.hotlove.newUi.groupAdapter.bind
import net.welnolix.hotlove.newUi.me.adapter.BannerAdapter
import net.welnolix.hotlove.newUi.me.adapter.DynamicAdapter
import net.welnolix.hotlove.newUi.me.adapter.LikelistAdapter
import net.welnolix.hotlove.newUi.me.bean.BannerItem
import net.welnolix.hotlove.newUi.me.model.MeHomeViewModel
import net.welnolix.hotlove.newUi.permission.Permission
import net.welnolix.hotlove.newUi.permission.PermissionHandler
import net.welnolix.hotlove.newUi.view.RoundImageView
import net.welnolix.hotlove.ui.dynamic.entity.CommentDataMessage
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity
import net.welnolix.hotlove.ui.personal.PersonalActivity
import net.welnolix.hotlove.ui.personal.SettingActivity
import net.welnolix.hotlove.views.video.ShotVideoActivity
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity
import net.welnolix.hotlovesdk.utils.base.DScreenUtil
import net.welnolix.hotlovesdk.utils.base.FPhotoTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class MeHomeActivity : HlTitleBarBaseActivity() {
    /**
     * Created in onCreate before initViews, so the header's release button always has a handler to
     * query.
     */
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Inflated in initHead and read again in every onResume to redraw the avatar, so initHead must
     * run before the first onResume.
     */
    private lateinit var headView: View
    private lateinit var photoView: View
    /**
     * Its lin_content_like_list container becomes visible only once like data arrives.
     */
    private lateinit var likeListView: View
    lateinit var model: MeHomeViewModel

    private lateinit var dynamicAdapter: DynamicAdapter
    /**
     * The order of the addItem calls made by the init methods sets the order of the rows on
     * screen.
     */
    var groupAdapter = RecyclerGroupAdapter()
    private lateinit var likelistAdapter: LikelistAdapter

    private fun initData() {
        model = ViewModelProviders.of(this).get(MeHomeViewModel::class.java)
        // A non-null refreshDone value stops the pull-to-refresh animation, passing false as its
        // success flag.
        LifecycleBinder.observe(model.refreshDone(), this, {
            if (it != null) {
                smartRefreshLayout.finishRefresh(false)
            }
        })
        // Each non-null list is rebound into the feed adapter, and it also ends any pending
        // load-more.
        LifecycleBinder.observe(model.dynamicLiveData(), this, {
            if (it != null) {
                dynamicAdapter.bind(it)
                smartRefreshLayout.finishLoadMore()
            }
        })
        LifecycleBinder.observe(model.errorLiveData(), this, { })
        LifecycleBinder.observe(model.likeLiveData(), this, {
            if (it != null) {
                // The like section is revealed here, so it stays hidden while no like data has
                // come.
                likeListView.findViewById<LinearLayout>(R.id.lin_content_like_list).visibility = View.VISIBLE
                likelistAdapter.bind(it)
            }
        })
        // Each of the three loads runs once at creation. Later refreshes go through
        // model.reload().
        model.loadLikes()
        model.loadBanners()
        model.loadDynamic()
    }

    private fun initDynamic() {
        dynamicAdapter = DynamicAdapter(this, true)
        // The adapter is bound to an empty list so it sits in groupAdapter before any data exists.
        // Later dynamicLiveData values rebind it.
        dynamicAdapter.bind(listOf())
                .onLoad { }
                .onEmpty { }
                .onError { }
        groupAdapter.addItem(dynamicAdapter)
    }

    private fun initHead() {
        // Inflating against rv_list with attachToRoot false gives the row RecyclerView layout
        // params without adding it to the list directly.
        headView = LayoutInflater.from(this).inflate(R.layout.me_home_head_layout, rv_list, false)

        headView.findViewById<LinearLayout>(R.id.lin_history).setOnClickListener {
            CollectActivity.start(this)
        }
        headView.findViewById<LinearLayout>(R.id.lin_release).setOnClickListener {
            // The chooser dialog opens only when both camera and audio permission are already
            // held. Otherwise the request flow decides what happens.
            if (permissionHandler.hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                showChosePhotoDialogPlus(this)
            } else {
                requestPermission()
            }
        }
        headView.findViewById<LinearLayout>(R.id.lin_edit).setOnClickListener {
            startActivity(Intent(this, PersonalActivity::class.java))
        }
        headView.findViewById<RoundImageView>(R.id.im_head).setOnClickListener { }
        headView.findViewById<RoundImageView>(R.id.im_kt_head).setOnClickListener { }
        // The nickname is set only here, while the avatar is also redrawn in onResume.
        headView.findViewById<TextView>(R.id.tv_nick).text = UserPrefs.getString("UserData_user_nick_new")
        FPhotoTool.displayCircleImage(mContext, UserPrefs.getString("UserData_user_photo_new"),
                headView.findViewById<ImageView>(R.id.im_head),
                DScreenUtil.dip2px(72f)
        )

        groupAdapter.addItem(HeaderFooterItem(headView))
    }

    private fun initLikeList() {
        likeListView = LayoutInflater.from(this).inflate(R.layout.me_home_like_layout, rv_list, false)
        val rvLikelist = likeListView.findViewById<RecyclerView>(R.id.rv_like_list)
        rvLikelist.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        likelistAdapter = LikelistAdapter()
        likelistAdapter.bind(listOf())
                .onLoad { }
                .onEmpty { }
                .onError { }
        rvLikelist.adapter = likelistAdapter

        groupAdapter.addItem(HeaderFooterItem(likeListView))
    }

    private fun initPhoto() {
        photoView = LayoutInflater.from(this).inflate(R.layout.me_home_photo_layout, rv_list, false)
        //轮播
        val banner = photoView.findViewById<Banner<BannerItem, BannerAdapter>>(R.id.banner)
        // The banner shows five identical BannerItem(0, 1, "", "") entries built locally. No
        // observer in this class feeds it.
        val datas: MutableList<BannerItem> = ArrayList()
        for (i in 1..5) {
            datas.add(BannerItem(0, 1, "", ""))
        }
        //设置适配器
        banner.setAdapter(BannerAdapter(datas))
        //设置指示器
        banner.setIndicator(CircleIndicator(this))

        groupAdapter.addItem(HeaderFooterItem(photoView))
    }

    private fun requestPermission() {
        // The callback branches on its list: a null list asks again, an empty list opens the
        // chooser dialog, and a list whose first entry reports isGranted opens the app settings
        // page. Any other list does nothing.
        permissionHandler.requestPermission(Consumer<List<Permission>> {
            if (it == null) {
                requestPermission()
            } else if (it.isEmpty()) {
                showChosePhotoDialogPlus(this@MeHomeActivity)
            } else if (it[0]?.isGranted!!) {
                startToSettings()
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private fun startToSettings() {
        // Opens the system details page for this app, using a package-scheme URI built from
        // packageName.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val url = Uri.fromParts("package", packageName, null)
        intent.data = url
        startActivity(intent)
    }

    fun initViews() {
        im_back.setOnClickListener {
            finish()
        }
        im_setting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        // model.reload() starts the refresh, and the refreshDone observer in initData ends it.
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                model.reload()
            }
        })


        rv_list.layoutManager = LinearLayoutManager(this)
        initHead()
        initPhoto()
        initLikeList()
        initDynamic()

        // The adapter is attached only after all four sections have been added.
        rv_list.adapter = groupAdapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes first so that no message posted during setup is missed. onDestroy
        // removes it.
        EventBus.getDefault().register(this)
        // The layout must be inflated before initViews, because the synthetic accessors such as
        // rv_list and smartRefreshLayout read views from it.
        setContentView(R.layout.activity_me_home)
        permissionHandler = PermissionHandler(this)
        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded so that PermissionHandler can run the Consumer passed in
        // requestPermission.
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so an avatar changed elsewhere shows up on return.
        FPhotoTool.displayCircleImage(mContext, UserPrefs.getString("UserData_user_photo_new"),
                headView.findViewById<ImageView>(R.id.im_head),
                DScreenUtil.dip2px(72f)
        )
    }

    override fun getUmengPageName(): String {
        return "MeHomeActivity"
    }

    override fun setImmersionBar() {
        // Sets a white status bar with dark icons.
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff)
        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.init()
    }

    private fun showChosePhotoDialogPlus(context: Context) {
        // The dialog cannot be dismissed by touching outside it. While it is open the status bar
        // takes the dialog shadow colour, and the dismiss listener sets it back to light.
        val dialog = DialogPlus.newDialog(context)
                .setContentHolder(ViewHolder(R.layout.dialog_chose_photo_type))
                .setCancelable(false)
                .setOnDismissListener {
                    StatusBarUtil.setStatusBarLight(window)
                }
                .create()
        val view = dialog.holderView

        view.findViewById<View>(R.id.lin_take).setOnClickListener {
            // Only this option starts ShotVideoActivity, with argument 0. The gallery and cancel
            // options just close the dialog.
            ShotVideoActivity.launch(this, 0)
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.lin_grall).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        StatusBarUtil.setStatusBarColor(window, ContextCompat.getColor(this, R.color.dialogplus_card_shadow))
    }

    /**
     * Any posted DynamicEntity.DataBean reloads the whole feed on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDynamicReleaseMessage(messageEvent: DynamicEntity.DataBean) {
        //更新用户动态
        model.loadDynamic()
    }

    /**
     * messageEvent.position indexes dynamicAdapter.data directly, so it must be a position inside
     * the feed adapter and not the group list. For example, with position 3 and a commentCount of
     * 4, that item becomes 5 and only row 3 of the feed is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCommentData(messageEvent: CommentDataMessage) {
        //更新用户动态
        (dynamicAdapter.data[messageEvent.position] as DynamicEntity.DataBean).let {
            it.commentCount = (dynamicAdapter.data[messageEvent.position] as DynamicEntity.DataBean).commentCount + 1
            dynamicAdapter.notifyItemChanged(messageEvent.position)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MeHomeActivity::class.java))
        }
    }

}
