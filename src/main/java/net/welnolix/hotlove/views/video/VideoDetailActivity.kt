/*
 * Shows one HomeFeed video in a SwitchVideo player, with buttons to collect it and share it. start
 * puts the feed into the intent as a serialized extra and launches the screen with a
 * shared-element transition. onCreate reads that extra back, then prepares the player: cover
 * thumbnail, cache, orientation helper and callbacks. onPause and onResume pause and restart
 * playback and toggle isPause, and onConfigurationChanged reads isPause. onDestroy restores the
 * manager's previous listener, then releases the players, the orientation listener and VideoCache.
 */
package net.welnolix.hotlove.views.video

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import com.gyf.barlibrary.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import lib.common.base.prefs.UserPrefs
import net.welnolix.hotlove.R
import net.welnolix.hotlove.login.LoginChecker
import net.welnolix.hotlove.share.ShareHelper
import net.welnolix.hotlove.newUi.home.AssetFileReader
import net.welnolix.hotlove.newUi.home.bean.HomeFeed
import net.welnolix.hotlove.newUi.home.model.HomeFeedViewModel
import net.welnolix.hotlove.newUi.pop.SharePopup
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity

/**
 * 详细播放界面，对于从列表界面跳转过来的优化
 */
class VideoDetailActivity : HlTitleBarBaseActivity() {
    /**
     * Assigned in onCreate from the "homeFeed" extra. The collect button changes its collect field
     * in place, so the icon and later toggles use the latest value.
     */
    lateinit var homeFeed: HomeFeed

    lateinit var model: HomeFeedViewModel
    private val isPlay = true
    /**
     * Is true from onPause until the next onResume. While it is true, onConfigurationChanged does
     * not pass rotations to the player.
     */
    private var isPause = false
    private var orientationUtils: OrientationUtils? = null

    /**
     * A collect value of exactly 2 shows the plain icon, and any other value, such as 1, shows the
     * selected icon. Call it only after homeFeed has been assigned.
     */
    private fun updateCollectIcon() {
        if (homeFeed.collect == 2) {
            findViewById<ImageView>(R.id.im_support).setImageResource(R.drawable.home_feed_collect)
        } else {
            findViewById<ImageView>(R.id.im_support).setImageResource(R.drawable.home_feed_collect_selected)
        }
    }

    /**
     * Rotates back to portrait first. If backFromWindowFull returns true, back only left the
     * full-window player and the activity stays open.
     */
    override fun onBackPressed() {

        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils!!.backToProtVideo()
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // isPlay is always true, so only isPause decides whether the player gets the new
        // configuration.
        if (isPlay && !isPause) {
            findViewById<SwitchVideo>(R.id.sampleVideo).onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.switch_activity_detail_player)
        model = ViewModelProviders.of(this).get(HomeFeedViewModel::class.java)
        // The non-null cast throws if the extra is missing, so every launch has to go through
        // start or put the same extra.
        homeFeed = intent.getSerializableExtra("homeFeed") as HomeFeed
        findViewById<View>(R.id.view_pl_zan_line).visibility = View.GONE

        findViewById<View>(R.id.view_line).visibility = View.GONE

        findViewById<SwitchVideo>(R.id.sampleVideo).clickView.visibility = View.GONE
        orientationUtils = OrientationUtils(this, findViewById<SwitchVideo>(R.id.sampleVideo))
        VideoCache.attach(findViewById<SwitchVideo>(R.id.sampleVideo))
        findViewById<SwitchVideo>(R.id.sampleVideo).initPlayerView()
        //增加封面
        findViewById<SwitchVideo>(R.id.sampleVideo).loadThumb(
            homeFeed.videoFirstFrame,
            0,
            AssetFileReader.getScreenWidth(),
            AssetFileReader.getScreenHeight())
        GSYVideoManager.instance()
            .setNeedMute(false)
        // The name "view" must match the one passed to makeSceneTransitionAnimation in start, or
        // the shared-element animation has no target.
        ViewCompat.setTransitionName(findViewById<SwitchVideo>(R.id.sampleVideo), "view")
        findViewById<ImageView>(R.id.im_back).setOnClickListener { finish() }
        findViewById<SwitchVideo>(R.id.sampleVideo).setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String, vararg objects: Any) {
                super.onPrepared(url, *objects)
                // Turns mute off only when the player is not fullscreen. The fullscreen player
                // keeps its current mute setting.
                if (!this@VideoDetailActivity.findViewById<SwitchVideo>(R.id.sampleVideo)
                    .isIfCurrentIsFullscreen) {
                    GSYVideoManager.instance().isNeedMute = false
                }
            }
        })
        findViewById<LinearLayout>(R.id.lin_pl).setOnClickListener {
            SharePopup(this@VideoDetailActivity, homeFeed).show()
        }

        updateCollectIcon()
        findViewById<LinearLayout>(R.id.lin_collect).setOnClickListener {
            if (LoginChecker.isLoggedIn(mContext)) {
                // A value of 1 becomes 2, and any other value becomes 1. The local value changes
                // first, then it is sent to the model, and then the icon is redrawn. When the user
                // is not logged in, nothing happens.
                homeFeed.collect = if (homeFeed.collect == 1) 2 else 1
                model.updateCollect(homeFeed.id, homeFeed.collect)

                updateCollectIcon()
            }
        }
        findViewById<LinearLayout>(R.id.lin_share).setOnClickListener {


            // A feed with no images is shared with the stored user photo. Otherwise the first
            // image's img_url is used. Both cases share the same link, built from the feed id.
            if (homeFeed.image.isNullOrEmpty()) {
                ShareHelper.share(this@VideoDetailActivity,
                    homeFeed.title,
                    homeFeed.description,
                    UserPrefs.getString("UserData_user_photo"),
                    "https://share.example/index#/" + homeFeed.id)
            } else {
                ShareHelper.share(this@VideoDetailActivity,
                    homeFeed.title,
                    homeFeed.description,
                    homeFeed.image!![0].img_url,
                    "https://share.example/index#/" + homeFeed.id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts back the manager's previous listener and then clears it. This happens before
        // releaseAllVideos, so any other player's listener stays with the manager.
        findViewById<SwitchVideo>(R.id.sampleVideo).gsyVideoManager.setListener(
            findViewById<SwitchVideo>(R.id.sampleVideo).gsyVideoManager.lastListener())
        findViewById<SwitchVideo>(R.id.sampleVideo).gsyVideoManager.setLastListener(null)
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
        VideoCache.release()

    }

    override fun onPause() {

        // Pauses playback before super.onPause, and isPause is set only after the super call.
        findViewById<SwitchVideo>(R.id.sampleVideo).currentPlayer.onVideoPause()


        super.onPause()
        isPause = true
    }

    override fun onResume() {
        findViewById<SwitchVideo>(R.id.sampleVideo).currentPlayer.onVideoResume(false)


        // 2 is the player's "playing" state
        if (findViewById<SwitchVideo>(R.id.sampleVideo).currentPlayer.currentState !=
            2) {
            // If the player is in any state other than 2 after the resume attempt, playback starts
            // afresh through startPlayLogic. For example, a player that has never been started
            // gets its first start here.
            this@VideoDetailActivity.findViewById<SwitchVideo>(R.id.sampleVideo)
                .startPlayLogic()
        }

        super.onResume()
        isPause = false
    }

    override fun setImmersionBar() {
        // Sets a black status bar with light icons and fits the content to the system windows.
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.black)
        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(false, 0.2f)

        mImmersionBar.init()
    }

    override fun getUmengPageName(): String? {
        return "视频详情页"
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, homeFeed: HomeFeed, transitionView: View) {
            // Callers pass the view that shares the transition name "view" with the player in
            // onCreate.
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("homeFeed", homeFeed)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                transitionView,  //这里指定了共享的视图元素
                "view")
            ContextCompat.startActivity(activity, intent, options.toBundle())
        }
    }
}
