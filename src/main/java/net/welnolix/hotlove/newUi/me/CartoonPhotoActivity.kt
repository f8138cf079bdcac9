/*
 * Shows the activity_cartoon_photo layout as a screen that callers open for a result through the
 * companion start method, with a white status bar and dark status icons.
 */
package net.welnolix.hotlove.newUi.me

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.barlibrary.ImmersionBar
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.base.BaseActivity

class CartoonPhotoActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: AppCompatActivity) {
            val intent = Intent(context, CartoonPhotoActivity::class.java)
            // Request code 10 comes back to the caller's onActivityResult, so the caller must
            // check for that same value.
            context.startActivityForResult(intent, 10)
        }
    }


    override fun getlayoutResID(): Int {
        return R.layout.activity_cartoon_photo
    }

    override fun initView(savedInstanceState: Bundle?) {


    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getUmengPageName(): String {
        return "CartoonPhotoActivity"
    }


    override fun setImmersionBar() {
        // Each setting below goes onto this builder and takes effect only when init() runs, so
        // init() must stay last.
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff)
        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.init()
    }

}
