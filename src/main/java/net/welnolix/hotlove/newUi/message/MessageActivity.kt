/*
 * Hosts the message screen: it inflates the message layout, gives the status bar a white
 * background with dark icons, and closes itself when the hosted list reports a back tap. Other
 * screens open it through the static start helper, which sends a plain intent with no extras.
 */
package net.welnolix.hotlove.newUi.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.barlibrary.ImmersionBar
import net.welnolix.android.message.MessageFragmentListener
import net.welnolix.hotlove.R
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity

class MessageActivity : HlTitleBarBaseActivity(), MessageFragmentListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.message_activity)
    }

    /**
     * Each setting is queued on the same builder and init applies them, so init has to stay the
     * last call.
     */
    override fun setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff)
        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.init()
    }

    /** The list's back arrow closes the screen. */
    override fun onBackClick(index: Int) {
        finish()
    }

    override fun getUmengPageName(): String {
        return "messageActivity"
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

}
