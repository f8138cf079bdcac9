/*
 * Shows a notice screen that closes on either of two taps, and one of those taps also stores a
 * flag in UserPrefs. Layout, analytics page name and status-bar styling are supplied through
 * BaseActivity hooks, and callers open the screen through the static start helper.
 */
package net.welnolix.hotlove.newUi.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import lib.common.base.prefs.UserPrefs
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.base.BaseActivity

class NoticeActivity : BaseActivity() {

  override fun getUmengPageName(): String ="NoticeActivity"

  override fun getlayoutResID(): Int = R.layout.activity_notice

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<Button>(R.id.btn_next).setOnClickListener {
      finish()
    }
    findViewById<TextView>(R.id.tv_durp).setOnClickListener {
      // Only this tap records the flag; the btn_next tap closes without storing anything.
      UserPrefs.putBoolean("UserData_NOTIE",true)
      finish()
    }
  }

  override fun initData(savedInstanceState: Bundle?) {
  }

  override fun setImmersionBar() {
    // Sets a white status bar with dark icons.
    mImmersionBar = ImmersionBar.with(this)
    mImmersionBar.fitsSystemWindows(true)
    mImmersionBar.statusBarColor(R.color.cyx_color_ffffff)
    mImmersionBar.keyboardEnable(false)
    mImmersionBar.statusBarDarkFont(true,0.2f)
    mImmersionBar.init()
  }

  companion object {
    @JvmStatic
    fun start(context: Context) {
      // No intent flags are added, so the context passed in is expected to be an Activity.
      val intent = Intent(context, NoticeActivity::class.java)
      context.startActivity(intent)
    }
  }
}
