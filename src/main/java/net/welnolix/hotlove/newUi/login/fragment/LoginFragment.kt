/*
 * Phone-number step of sign-in. The user picks a country code in NationCodeActivity, and the code
 * comes back through onActivityResult into the code label. The user then types a number, and the
 * next button validates it. A valid number leads to the verification-code destination with code
 * and number joined in one "phone" argument. The info text also gets a black clickable link that
 * opens the agreement page.
 */
package net.welnolix.hotlove.newUi.login.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import net.welnolix.hotlove.R
import net.welnolix.hotlove.config.UrlConfig
import net.welnolix.hotlove.utils.AppCache
import net.welnolix.hotlove.utils.ClickableLinkListener
import net.welnolix.hotlove.newUi.base.BaseFragment
import net.welnolix.hotlove.newUi.login.nationCode.NationCodeActivity
import net.welnolix.hotlovesdk.utils.base.GToastUtils
import net.welnolix.hotlovesdk.utils.base.ZCommonTools

class LoginFragment : BaseFragment() {


    override fun getlayoutResID(): Int {
        return R.layout.fragment_login
    }

    override fun getUmengPageName(): String {
        return "LoginFragment"
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.im_back).setOnClickListener { activity!!.finish() }
        requireView().findViewById<TextView>(R.id.sp_phone_code).setOnClickListener {
            // Passing the fragment lets the picker's result be delivered to this fragment's
            // onActivityResult.
            NationCodeActivity.start(this)
        }
        // Adds a clickable span to the info text. It is drawn in black instead of the default link
        // colour, and a click opens the agreement URL in an in-app page via h5Go.
        AppCache.setClickableLink(
            "了解电话号码变化时会发生什么事情",
            requireView().findViewById<TextView>(R.id.tv_info),
            "我们会向你发送一条包含验证码的短信。",
            object : ClickableLinkListener() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mContext, R.color.black)
                }

                override fun onClick(widget: View, text: String?) {
                    h5Go("示例服务协议", UrlConfig.agreementUrl)
                }
            })
        requireView().findViewById<Button>(R.id.btn_next).setOnClickListener {
            var phone = requireView().findViewById<AppCompatEditText>(R.id.ed_phone).text.toString()
            // Validation is done by ZCommonTools on the edit field itself; an invalid number only
            // shows a toast and stays on this screen.
            if (ZCommonTools.checkPhone(requireView().findViewById<AppCompatEditText>(R.id.ed_phone))) {
                // The argument joins the label text, a hyphen and the raw number, e.g. code text
                // "X" and number "123" give "X-123". The next step has to split on the hyphen.
                navigateTo(
                    R.id.vercode_fm,
                    bundleOf(
                        "phone" to requireView().findViewById<TextView>(R.id.sp_phone_code).text.toString() + "-" + phone
                    )
                )
            } else {
                GToastUtils.showShortToast("请输入正确手机号码")
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 with data changes the label, so backing out of the picker keeps the
        // previous code.
        if (resultCode == 1 && data != null) {
            requireView().findViewById<TextView>(R.id.sp_phone_code).text = data.getStringExtra("code")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
