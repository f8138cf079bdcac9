package net.welnolix.hotlove.newUi.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import j.b.a.c_2
import kotlinx.android.synthetic.main.web_layout.*
import net.welnolix.hotlove.R
import net.welnolix.hotlove.login.LoginChecker
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.newUi.home.bean.HomeFeed
import net.welnolix.hotlove.newUi.home.bean.HomeFeedMessage
import net.welnolix.hotlove.newUi.home.model.HomeFeedViewModel
import net.welnolix.hotlove.newUi.pop.SharePopup
import net.welnolix.hotlove.newUi.view.comment.SocialBarInterface
import net.welnolix.hotlove.share.ShareHelper
import net.welnolix.hotlove.ui.personal.FeedBookActivity
import net.welnolix.hotlovesdk.base.activity.H5Activity

class WeBActivity : H5Activity() {
    var position: Int = -1
    lateinit var model: HomeFeedViewModel
    lateinit var homeFeed: HomeFeed

    override fun getContentViewId(): Int = R.layout.web_layout

    override fun getWebContent(): RelativeLayout {
        return rela_content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tvRight = findViewById<TextView>(com.netease.nim.uikit.R.id.tv_right_text)
        tvRight.text = "举报"
        tvRight.isEnabled = true
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.black))
        tvRight.visibility = View.VISIBLE
        tvRight.setOnClickListener {
            startActivity(Intent(this, FeedBookActivity::class.java))
        }

        // Stays -1 when started through launchShare, which puts no position, so initLikeComment
        // then skips the list notification.
        position = intent.getIntExtra(POSITION_KEY, -1)

        model = ViewModelProviders.of(this).get(HomeFeedViewModel::class.java)
        // Throws if the extra is missing or is not a HomeFeed; both launch and launchShare always
        // put one.
        homeFeed = intent.getSerializableExtra(HOME_FEED_KEY) as HomeFeed
        // A null value is skipped. Otherwise only the counters and the like and collect flags are
        // copied onto homeFeed before the bar is redrawn; other fields keep the values from the
        // intent.
        LifecycleBinder.observe(model.getCommentNumLiveData(), this) {
            if (it == null) {
                return@observe
            }
            homeFeed.commentCount = it.commentCount
            homeFeed.like = it.like
            homeFeed.likeCount = it.likeCount
            homeFeed.collect = it.collect
            initLikeComment()
        }

        commentBar.listener = CommentBarClickListener(this)
        // Runs after the observer and the bar listener are set up.
        model.loadCommentNum(homeFeed.id)
    }

    private fun initLikeComment() {
        commentBar.setLiked(homeFeed.like == 1)
        commentBar.setCollected(homeFeed.collect == 1)
        commentBar.commentNum = homeFeed.commentCount
        commentBar.likeNum = homeFeed.likeCount
        // Only notify the feed list when the page was opened from a list position
        if (position > -1) {
            c_2.e().c(HomeFeedMessage(position, homeFeed))
        }
    }

    companion object Companion {
        const val URL_KEY = "url"
        const val BASE_URL = "https://admin.webapp.example/index#/"

        const val POSITION_KEY = "position"
        const val HOME_FEED_KEY = "homeFeed"

        @JvmStatic
        fun launch(context: Context, position: Int, homeFeed: HomeFeed) {
            // The page URL is BASE_URL followed by the feed id, the same string onShareClick
            // shares.
            with(StringBuilder()) {
                append(BASE_URL)
                append(homeFeed.id)
                context.startActivity(
                    Intent(context, WeBActivity::class.java)
                        .putExtra(URL_KEY, toString())
                        .putExtra(POSITION_KEY, position)
                        .putExtra(HOME_FEED_KEY, homeFeed)
                )
            }
        }

        @JvmStatic
        fun launchShare(context: Context, id: String, title: String, des: String, image: List<HomeFeed.ImageInfo>) {
            with(StringBuilder()) {
                append(BASE_URL)
                append(id)
                val homeFeed = HomeFeed()
                homeFeed.id = id
                homeFeed.title = title
                homeFeed.description = des
                homeFeed.image = image
                context.startActivity(
                    Intent(context, WeBActivity::class.java)
                        .putExtra(URL_KEY, toString())
                        .putExtra(HOME_FEED_KEY, homeFeed)
                )
            }
        }
    }

    class CommentBarClickListener(private val host: WeBActivity) : SocialBarInterface.CommentBarListener {

        override fun onToComment() {
            // Writing a comment needs a login, while viewing comments in onToViewComment does not.
            if (LoginChecker.checkLogin(host.mContext)) {
                SharePopup(host.mContext, host.homeFeed) { host.initLikeComment() }.showPopup(true)
            }
        }

        override fun onShareClick() {
            val image = host.homeFeed.image
            // With no images the share uses the value stored under "UserData_user_photo";
            // otherwise it uses the first image.
            if (image == null || image.isEmpty()) {
                ShareHelper.share(
                    host.mContext as AppCompatActivity,
                    host.homeFeed.title,
                    host.homeFeed.description,
                    i.a.a.c.c_2.d("UserData_user_photo"),
                    BASE_URL + host.homeFeed.id
                )
            } else {
                ShareHelper.share(
                    host.mContext as AppCompatActivity,
                    host.homeFeed.title,
                    host.homeFeed.description,
                    image[0].img_url,
                    BASE_URL + host.homeFeed.id
                )
            }
        }

        override fun onLikeClick() {
            if (LoginChecker.checkLogin(host.mContext)) {
                // like toggles between 1 and 2, and only 1 shows as liked. The count is changed on
                // the spot, for example 1 with likeCount 10 becomes 2 with likeCount 9, before
                // updateLike is called.
                if (host.homeFeed.like == 1) {
                    host.homeFeed.like = 2
                    host.homeFeed.likeCount--
                } else {
                    host.homeFeed.like = 1
                    host.homeFeed.likeCount++
                }
                host.model.updateLike(host.homeFeed.id, host.homeFeed.like)
                host.initLikeComment()
            }
        }

        override fun onToViewComment() {
            SharePopup(host.mContext, host.homeFeed) { host.initLikeComment() }.showPopup()
        }

        override fun onCollectClick() {
            if (LoginChecker.checkLogin(host.mContext)) {
                // collect uses the same 1 and 2 toggle as like, with no count to adjust.
                if (host.homeFeed.collect == 1) {
                    host.homeFeed.collect = 2
                } else {
                    host.homeFeed.collect = 1
                }
                host.model.updateCollect(host.homeFeed.id, host.homeFeed.collect)
                host.initLikeComment()
            }
        }

    }

}
