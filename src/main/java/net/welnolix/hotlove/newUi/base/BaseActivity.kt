/*
 * Sets up and tears down every screen built on it, in a fixed order. onCreate registers with
 * ActivityLifecycleManager, creates the permission handler and a main-thread coroutine scope, and
 * inflates the layout. It then binds views, wraps the content frame in a status handler, and calls
 * initData, optional EventBus registration and initView. Page states go through the status
 * handler, presenters added through addPresenter are destroyed in onDestroy, and login changes
 * observed with this activity as owner reach overridable hooks.
 */
package net.welnolix.hotlove.newUi.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import butterknife.ButterKnife
import com.gyf.barlibrary.ImmersionBar
import app.core.shared.user.session.AccountManager
import io.reactivex.functions.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean
import net.welnolix.hotlove.newUi.login.fragment.event.ForceLogoutEvent
import net.welnolix.hotlove.newUi.pageStatus.DefaultStatusHandler
import net.welnolix.hotlove.newUi.pageStatus.StatusHandler
import net.welnolix.hotlove.newUi.permission.PermissionFail
import net.welnolix.hotlove.newUi.permission.PermissionHandler
import net.welnolix.hotlove.newUi.search.IPresenter
import net.welnolix.hotlove.newUi.search.IView
import net.welnolix.hotlove.newUi.search.common.CollectionUtils
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : HlTitleBarBaseActivity(), CoroutineScope, IView {

    /**
     * Null until onCreate, so the show methods below throw NullPointerException if called earlier.
     */
    var statusHandler: StatusHandler? = null
    /**
     * Insertion-ordered, so presenters are destroyed in the order added; adding the same presenter
     * twice keeps one entry and one onDestroy call.
     */
    private var mPresenters: MutableSet<IPresenter>? = null

    override fun getContext(): Context {
        return this
    }

    /**
     * Must run after setContentView and view binding, since it wraps whatever android.R.id.content
     * holds; the click listener calls reloadData.
     */
    private fun createStatusHandler(): StatusHandler = DefaultStatusHandler(
            findViewById<View>(android.R.id.content) as FrameLayout, View.OnClickListener {
        reloadData()
    })

    override fun showContent() {
        statusHandler!!.showContent()
    }

    override fun showEmpty() {
        statusHandler!!.showEmpty()
    }

    override fun showError() {
        statusHandler!!.showError()
    }

    // The reload data callback of activity.
    fun reloadData() {}

    private var permissionHandler: PermissionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleManager.getInstance().addActivity(this)
        permissionHandler = PermissionHandler(this)
        // The job is created first because the scope's context is built from it, and cancelling it
        // in onDestroy stops coroutines launched here.
        job = Job()
        coroutineContext = Dispatchers.Main + job as CompletableJob

        // A layout id of 0 skips inflation, but the status handler still wraps the content frame.
        if (getlayoutResID() != 0) {
            setContentView(getlayoutResID())
        }
        ButterKnife.bind(this)
        statusHandler = createStatusHandler()
        mPresenters = LinkedHashSet<IPresenter>()
        // initData runs before EventBus registration and initView, so it cannot depend on either.
        initData(savedInstanceState)
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initView(savedInstanceState)

        LoginStateHolder.getInstance().observe(this, Observer<LoginBean> {
            // A null LoginBean means logged out; any non-null value is passed to onUserLogin.
            when (it) {
                null -> onUserLogout()
                else -> onUserLogin(it)
            }

        })
        // A session that ends while this screen is open reaches onForceLogout.
        LoginStateHolder.forceLogout().observe(this, Observer<ForceLogoutEvent> { onForceLogout(it) })
    }

    override fun onDestroy() {
        // Presenters are torn down first, then the set is cleared so a repeated call does not
        // destroy them twice.
        if (!CollectionUtils.isEmpty(mPresenters)) {
            mPresenters!!.forEach {
                it.onDestroy()
            }

            mPresenters!!.clear()
        }
        // The null-safe call covers an onDestroy reached before onCreate assigned the job.
        job?.cancel()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // Mirrors the addActivity call at the start of onCreate and runs after super.onDestroy.
        ActivityLifecycleManager.getInstance().removeActivity(this as Activity)
    }

    /**
     * Return 0 to skip setContentView in onCreate.
     */
    abstract fun getlayoutResID(): Int

    open fun useEventBus(): Boolean {
        return false
    }

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded so requests made through requestPermission get their outcome.
        permissionHandler!!.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with onActivityStopped in onStop.
        ActivityLifecycleManager.getInstance().onActivityStarted()
    }

    override fun onStop() {
        super.onStop()
        ActivityLifecycleManager.getInstance().onActivityStopped()
    }

    fun showPageLoading() {
        statusHandler!!.showPageLoading()
    }

    /**
     * 前往系统设置权限页面
     */
    open fun startToSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package-scheme URI with this app's package name opens its details page in system
        // settings.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Tells that a permission was refused for good and offers the system settings.
     */
    open fun showPermissionSettingDialog() {
        // The positive button calls startToSettings; the negative button only dismisses.
        AlertDialog.Builder(this)
                .setMessage("请在系统设置中开启存储权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置") { _, _ -> startToSettings() }
                .show()
    }

    var job: Job? = null
    /**
     * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
     */
    override lateinit var coroutineContext: CoroutineContext

    /**
     * Called when a logged-in user is reported.
     * @param loginBean
     */
    protected open fun onUserLogin(loginBean: LoginBean?) {

    }

    /**
     * White status bar with dark icons at alpha 0.2, fitting system windows and without keyboard
     * adjustment.
     */
    override fun setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff)
        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(
                true,
                0.2f
        )
        mImmersionBar.init()
    }

    open fun requestPermission(consumer: Consumer<List<PermissionFail?>?>?, vararg permissions: String) {
        // Requires onCreate to have run, since permissionHandler is only created there.
        permissionHandler!!.requestPermission(consumer, *permissions)
    }

    open fun hasPermission(vararg permissions: String): Boolean {
        return permissionHandler!!.hasPermission(*permissions)
    }

    override fun addPresenter(presenter: IPresenter): IPresenter {
        // Before onCreate the set is null, so the presenter is returned without being tracked for
        // teardown.
        mPresenters?.add(presenter)
        return presenter
    }

    protected open fun onUserLogout() {

    }

    /**
     * Called when the session ends while this screen is open (LoginStateHolder.forceLogout()).
     */
    protected open fun onForceLogout(event: ForceLogoutEvent?) {
    }
    /**
     * Finishes every activity in AccountManager's list whose exact class is cls and removes it;
     * null entries are pruned along the way.
     */
    open fun finishActivity(cls: Class<*>){
        AccountManager.getInstance().activityList?.let {
            // Removing through the iterator lets entries be dropped during the walk without a
            // ConcurrentModificationException.
            val iterator:MutableIterator<Activity?> = it.iterator()
            while(iterator.hasNext()){
                val tmp:Activity?=iterator.next()
                if (tmp == null) {
                    iterator.remove()
                    continue
                }
                // Exact class equality, so subclasses of cls are not finished.
                if(tmp.javaClass == cls){
                    iterator.remove()
                    tmp.finish()
                }
            }
        }

    }
}
