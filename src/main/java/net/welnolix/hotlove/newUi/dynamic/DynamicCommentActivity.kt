/*
 * Shows the comments of one post (the "moodId" extra) and lets the user add one. start() passes
 * moodId and a list position as extras. initData reads them, creates the CommentViewModel and
 * observes its status, comment-list and delete LiveData. initView wires pull-to-refresh and
 * load-more to the ViewModel, and the send button to DynamicApi.sendComment; a successful post is
 * appended to viewModel.commentList and republished. The listeners in initView read viewModel and
 * moodId, so both must be assigned before a refresh or click fires.
 */
package net.welnolix.hotlove.newUi.dynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.alibaba.fastjson.JSON
import com.gyf.barlibrary.ImmersionBar
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import net.welnolix.hotlovesdk.callback.LoadingCallback
import lib.common.base.prefs.UserPrefs

import j.b.a.c_2

import kotlinx.android.synthetic.main.activity_dynamic_comment.*

import net.welnolix.hotlove.R
import net.welnolix.hotlove.api.DynamicApi
import net.welnolix.hotlove.extension.adapter.AdapterBinder
import net.welnolix.hotlove.newUi.base.BaseActivity
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.newUi.me.model.CommentViewModel
import net.welnolix.hotlove.ui.dynamic.adapter.CommentAdatpter
import net.welnolix.hotlove.ui.dynamic.entity.CommentDataMessage
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity
import net.welnolix.hotlovesdk.utils.LjUtils
import net.welnolix.hotlovesdk.utils.base.DScreenUtil
import net.welnolix.hotlovesdk.utils.base.EStringUtils
import net.welnolix.hotlovesdk.utils.base.FPhotoTool
import net.welnolix.hotlovesdk.utils.base.GToastUtils
import net.welnolix.hotlovesdk.utils.base.NUmengTools
import net.welnolix.hotlovesdk.utils.base.ZCommonTools
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager

import org.json.JSONObject

class DynamicCommentActivity : BaseActivity() {
    /**
     * Read from the "position" extra, defaulting to 0; it is only used again when it is passed on
     * in the CommentDataMessage after a successful post.
     */
    var position = 0
    /**
     * May be null: refresh and load-more then do nothing, but sendComment still receives the null
     * value.
     */
    var moodId: String? = null
    lateinit var viewModel: CommentViewModel
    lateinit var commentAdatpter: CommentAdatpter

    companion object {
        @JvmStatic
        fun start(context: Context, moodId: String?, position: Int) {
            context.startActivity(Intent(context, DynamicCommentActivity::class.java)
                .putExtra("moodId", moodId)
                .putExtra("position", position))
            (context as Activity).overridePendingTransition(R.anim.activity_open, R.anim.activity_close)
        }
    }

    override fun getlayoutResID(): Int {
        return R.layout.activity_dynamic_comment
    }

    override fun initView(bundle: Bundle?) {
        FPhotoTool.displayImage(mContext, UserPrefs.getString("UserData_user_photo_new"), im_user_photo, DScreenUtil.dip2px(50f))

        // 创建一个线性布局管理器
        rv_list_pl.isNestedScrollingEnabled = false
        val layoutManager = WrapContentLinearLayoutManager(mContext)
        // Anchoring the list to its end keeps the newest comments, which are appended last, in
        // view.
        layoutManager.stackFromEnd = true
        layoutManager.isAutoMeasureEnabled = true
        rv_list_pl.layoutManager = layoutManager
        //评论列表
        commentAdatpter = CommentAdatpter()
        commentAdatpter.setOnDeleteListener { commentId ->
            commentId?.let { viewModel.deleteComment(commentId) }
        }
        // Starts from an empty list and matches items by id. sameContent always returns false, so
        // an item whose id matches is still treated as changed.
        AdapterBinder.bind(commentAdatpter, emptyList())
                .sameItem { a, b -> a.id == b.id }
                .sameContent { a, b -> false }
                .submit { adapter, list -> adapter.submitList(list as MutableList<DynamicEntity.CommentsBean>) }
        rv_list_pl.adapter = commentAdatpter

        //打开键盘
        rv_list_pl.postDelayed({
            ZCommonTools.showKeyboard(ed_content)
        }, 500)
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                moodId?.let { viewModel.loadComments(it) }
            }
        })
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                moodId?.let { viewModel.loadMoreComments(it) }
            }
        })

        //发送评论
        im_send.setOnClickListener {
            NUmengTools.onEvent(mContext, "btn_moments_comment_click")
            // The text is run through LjUtils.getDynaci first. An empty result, or one that
            // isDyNull accepts, shows a toast and sends no request.
            val msg = LjUtils.getDynaci(ed_content.text.toString())
            if (EStringUtils.isEmpty(msg) || LjUtils.isDyNull(msg)) {
                GToastUtils.showShortToast("请输入评论的内容")
                return@setOnClickListener
            }
            DynamicApi.sendComment(this, moodId, msg, object : LoadingCallback<String>(this, "评论中...") {
                // The button is disabled while the request runs and re-enabled in onFinish, so it
                // cannot send the same comment twice.
                override fun onStart(request: Request<String, out Request<*, *>>?) {
                    super.onStart(request)
                    it?.isEnabled = false
                }

                override fun onFinish() {
                    super.onFinish()
                    it.isEnabled = true
                }

                override fun onSuccess(response: Response<String>) {
                    try {
                        // A success response has code 1 and a "data" object holding the new
                        // comment. Any other code shows the server's "msg" instead. Any exception,
                        // such as a body that is not JSON or a missing key, lands in the catch and
                        // shows a generic toast.
                        val jsonObject = JSONObject(response.body())
                        if (jsonObject.getInt("code") == 1) {
                            val json = jsonObject.getJSONObject("data")
                            val bean = JSON.parseObject(json.toString(), DynamicEntity.CommentsBean::class.java)
                            // The new comment goes into the ViewModel's list, and the whole list
                            // is handed to commentLiveData, whose observer in initData pushes it
                            // into the adapter.
                            viewModel.commentList.add(bean)
                            viewModel.commentLiveData.b(viewModel.commentList)
                            // Scrolls to the last index: with 5 items this is position 4.
                            rv_list_pl?.let { rv_list_pl.scrollToPosition(commentAdatpter.itemCount - 1) }
                        ed_content.setText("")
                            // Passes the position received from start() together with the new bean
                            // as a CommentDataMessage.
                            c_2.e().c(CommentDataMessage(position, bean))
                        } else {
                            GToastUtils.showShortToast(jsonObject.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        GToastUtils.showShortToast("参数异常");
                    }
                }
            });
        }
        // Fires the same onRefresh listener as a manual pull, so the first load goes through
        // viewModel.loadComments.
        smartRefreshLayout.autoRefresh()
    }

    override fun setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        //设置共同沉浸式样式
        mImmersionBar.fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this)[CommentViewModel::class.java]
        position = intent.getIntExtra("position", 0)
        moodId = intent.getStringExtra("moodId")
        LifecycleBinder.observe(viewModel.statusLiveData, this) {
            // -1 ends refresh and load-more as failed and disables load-more. 0 ends both
            // successfully and re-enables load-more. 3 ends load-more after 200 ms as successful,
            // with the no-more-data flag set. 4 fails only the refresh. Other values change
            // nothing.
            when (it) {
                -1 -> {
                    smartRefreshLayout.setEnableLoadMore(false)
                    smartRefreshLayout.finishRefresh(false)
                    smartRefreshLayout.finishLoadMore(false)
                }
                0 -> {
                    smartRefreshLayout.setEnableLoadMore(true)
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.finishRefresh()
                }
                3 -> {
                    smartRefreshLayout.finishLoadMore(200, true, true)
                }
                4 -> {
                    smartRefreshLayout.finishRefresh(false)
                }
            }
        }
        LifecycleBinder.observe(viewModel.commentLiveData, this) {
            // Each emission hands the full list to AdapterBinder.update, which uses the id
            // matching set up in initView.
            AdapterBinder.update(commentAdatpter, it)
        }
        LifecycleBinder.observe(viewModel.deleteLiveData, this) {
            // A null value shows nothing. true and false show the delete success and failure
            // toasts.
            it?.let {
                if (it) {
                    GToastUtils.showShortToast("删除评论成功")
                }else{
                    GToastUtils.showShortToast("删除评论失败")
                }
            }
        }
    }

    override fun getUmengPageName(): String {
        return "评论详情页面"
    }

}
