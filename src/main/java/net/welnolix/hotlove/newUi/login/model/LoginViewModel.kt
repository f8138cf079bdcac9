package net.welnolix.hotlove.newUi.login.model

import android.app.Application
import android.content.ContextWrapper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.Response
import lib.common.base.callback.DataCallback
import net.welnolix.android.BaseApplication
import net.welnolix.hotlove.api.LoginApi
import net.welnolix.hotlove.api.ProfileApi
import net.welnolix.hotlove.newUi.livedata.EventLiveData
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginResponse
import net.welnolix.hotlove.newUi.login.fragment.bean.RegisterBean
import net.welnolix.hotlovesdk.utils.base.GToastUtils

/**
 * The requests of the log-in and sign-up steps and what they report:
 * loading: the SMS code was sent (true) or could not be (false);
 * progress: a log-in or sign-up request is running (show the loading dialog);
 * loginState: "NO_REGISTER" (the phone has no account: sign up) or "FAILED";
 * loginSuccess: the logged-in user.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    val loading = EventLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()
    val loginState = EventLiveData<String>()
    val loginSuccess = EventLiveData<LoginBean>()

    /** The sign-up so far, as the photo step got it. */
    private var registerBean: RegisterBean? = null

    /** Tags this model's requests, so that clearData cancels only them. */
    private val requestTag = ContextWrapper(application)

    fun initData(registerBean: RegisterBean) {
        this.registerBean = registerBean
    }

    fun requestVerCode(phone: String) {
        ProfileApi.sendCode(requestTag, phone, object : DataCallback<LoginResponse>() {
            override fun onSuccess(response: Response<LoginResponse>) {
                val answer = response.body()
                if (answer?.code != 1) {
                    GToastUtils.showShortToast(answer?.msg ?: "获取验证码失败")
                }
                loading.value = answer?.code == 1
            }

            override fun onError(response: Response<LoginResponse>) {
                if (!isCancelled(response)) {
                    loading.value = false
                }
            }
        })
    }

    fun login(phone: String, verifyCode: String) {
        LoginApi.login(requestTag, phone, verifyCode, loginCallback())
    }

    fun register(registerBean: RegisterBean) {
        LoginApi.register(requestTag, registerBean, loginCallback())
    }

    /** The cartoon photos offered for the sex (1 boy, 2 girl): names of drawables. */
    fun getPhotoList(sex: Int): List<String> {
        val prefix = if (sex == 1) "cartoon_boy_" else "cartoon_girl_"
        return (1..CARTOON_PHOTOS).map { prefix + it }
    }

    /** Cancels this model's requests in flight: the screen that asked is going away. */
    fun clearData() {
        val dispatcher = BaseApplication.getHttpClient().dispatcher()
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().tag() === requestTag }
            .forEach { it.cancel() }
    }

    /** The answer of a log-in or sign-up: the user, the need to sign up, or a refusal. */
    private fun loginCallback() = object : DataCallback<LoginResponse>() {
        override fun onStart(request: com.lzy.okgo.request.base.Request<LoginResponse, out com.lzy.okgo.request.base.Request<*, *>>?) {
            progress.value = true
        }

        override fun onSuccess(response: Response<LoginResponse>) {
            val answer = response.body()
            val user = answer?.data
            when {
                answer?.code != 1 -> {
                    GToastUtils.showShortToast(answer?.msg ?: "请求失败")
                    loginState.value = "FAILED"
                }
                user == null || user.isRegister == 0 -> loginState.value = "NO_REGISTER"
                else -> loginSuccess.value = user
            }
        }

        override fun onError(response: Response<LoginResponse>) {
            if (!isCancelled(response)) {
                GToastUtils.showShortToast("网络错误")
                loginState.value = "FAILED"
            }
        }

        override fun onFinish() {
            progress.value = false
        }
    }

    private fun isCancelled(response: Response<*>) = response.exception?.message == "Canceled"

    companion object {
        const val CARTOON_PHOTOS = 3
    }
}
