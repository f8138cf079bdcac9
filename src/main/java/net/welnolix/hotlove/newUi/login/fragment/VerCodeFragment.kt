/*
 * Verification-code step of phone login: requests an SMS code for the phone number passed in, runs
 * a 60-second resend countdown and submits a 4-character code to LoginViewModel.login. LiveData
 * observers on the model drive the rest: loading and progress toggle indicators, loginState
 * NO_REGISTER forwards the bean to the sex step, and loginSuccess stores the account and finishes
 * the activity. initView reads the lateinit cellPhone and model that only initData assigns, so
 * initData must run first.
 */
package net.welnolix.hotlove.newUi.login.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import kotlinx.android.synthetic.main.fragment_vercode.*
import net.welnolix.hotlove.R
import net.welnolix.hotlove.account.AccountLogout
import net.welnolix.hotlove.newUi.base.BaseFragment
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.newUi.login.model.LoginViewModel
import net.welnolix.hotlove.newUi.login.fragment.bean.RegisterBean
import net.welnolix.hotlove.newUi.login.view.VerificationCodeActions
import net.welnolix.hotlovesdk.utils.base.EStringUtils
import net.welnolix.hotlovesdk.utils.base.GToastUtils

class VerCodeFragment : BaseFragment() {
    override fun getlayoutResID(): Int {
        return R.layout.fragment_vercode
    }

    lateinit var cellPhone: String
    lateinit var model: LoginViewModel
    /**
     * Created here, not received: this fragment fills cellphone and verifyCode before handing it
     * on to the sex step.
     */
    var registerBean = RegisterBean()
    private var countDownTimer: CountDownTimer? = null
    override fun initView(savedInstanceState: Bundle?) {
        sendCode()

        tv_phone.text = cellPhone
        registerBean.cellphone = cellPhone

        im_back.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        btn_next.setOnClickListener {
            // Only an entry of exactly 4 characters is submitted; "123" or an empty field shows
            // the toast instead.
            if (am_et.text.toString().length == 4) {
                registerBean.verifyCode = am_et.text.toString()
                // The outcome is not returned here but arrives through the loginState and
                // loginSuccess observers registered in initData.
                model.login(cellPhone, registerBean.verifyCode)
            } else {
                GToastUtils.showShortToast("请输入验证码")
            }
        }

        // The countdown keeps tv_re_send disabled until it finishes, so a resend can only start
        // once the previous timer has ended.
        tv_re_send.setOnClickListener { sendCode() }
        am_et.setOnVerificationCodeChangedListener(object : VerificationCodeActions.VerificationCodeChangedListener {
            override fun onCodeChanged(content: CharSequence?) {
                // A complete 4-character code hides the soft keyboard.
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && content != null && content.length == 4) {
                    //强制隐藏键盘
                    imm.hideSoftInputFromWindow(am_et!!.windowToken, 0)

                }
            }

            override fun beforeCodeChanged(content: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
    }
    private fun sendCode() {
        model.requestVerCode(cellPhone)
        val tvSend = tv_re_send
        startCountdown(tvSend)
    }

    /**
     * Counts down 60 seconds in 1-second ticks with the view disabled and grey, then onFinish
     * re-enables it in black with the resend text.
     */
    private fun startCountdown(countdownView: TextView) {
        countdownView.setEnabled(false);
        // Stored so onDestroyView can cancel it; each resend replaces the reference with the new
        // timer.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownView.setTextColor(ContextCompat.getColor(mContext, R.color.colorc7c7c7))
                // Integer division truncates, e.g. 59400 ms left shows "59" followed by the
                // suffix.
                countdownView.text = EStringUtils.buffer((millisUntilFinished / 1000).toString(), "s后重新获取")
            }

            override fun onFinish() {
                countdownView.setEnabled(true)
                countdownView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                countdownView.text = "重新发送"
            }
        }.start()
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Throws if the "phone" argument is missing, since both the bundle and the value are
        // forced non-null.
        cellPhone = arguments!!.getString("phone")!!
        model = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        LifecycleBinder.observe(model.loading, this) {
            if (it != null) {
                // A false value while the loading view is still visible is handled as a failed
                // code request, showing a toast and going back; a true value hides the loading
                // view.
                if (loading.visibility == View.VISIBLE && !it) {
                    GToastUtils.showShortToast("获取验证码失败")
                    NavHostFragment.findNavController(this).navigateUp()
                } else if (it) {
                    loading.visibility = View.GONE
                }
            }
        }

        // Only NO_REGISTER acts, sending the bean with phone and code to the sex step; FAILED and
        // any other state do nothing here.
        LifecycleBinder.observe(model.loginState, this) { state ->
            if (state != null) {
                when (state) {
                    "FAILED" -> {
                    }
                    "NO_REGISTER" -> navigateTo(R.id.sex_fm, registerBean)

                }
            }
        }
        // progress drives the base class's showLoading and dismissLoading, separate from the
        // layout's loading view handled above.
        LifecycleBinder.observe(model.progress, this) {
            if (it != null) {
                if (it) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        }

        LifecycleBinder.observe(model.loginSuccess, this) {
            if (it != null) {
                // On success the user is stored by AccountLogout.login and then the hosting
                // activity is finished.
                AccountLogout.login(it)

                activity!!.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the model's requests in flight when the view is destroyed.
        model.clearData()
        // Cancelling stops onTick and onFinish from writing to views that no longer exist; nulling
        // lets the next view start fresh.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
