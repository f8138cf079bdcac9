/*
 * Shows a three-column grid of photo choices and records the tapped position. The choices come
 * from LoginViewModel for a sex value. With a RegisterBean argument the fragment is a sign-up
 * step: the position goes into the bean and LoginViewModel.register is called. The observers set
 * up in initData then react to progress, success or failure. Without the argument, the position
 * goes back to the host activity as a result. initView hands the adapter whatever list holds at
 * that moment, so initData must fill list first.
 */
package net.welnolix.hotlove.newUi.login.fragment

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.common.base.prefs.UserPrefs
import net.welnolix.hotlove.R
import net.welnolix.hotlove.account.AccountLogout
import net.welnolix.hotlove.newUi.base.BaseFragment
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.newUi.login.NoticeActivity
import net.welnolix.hotlove.newUi.login.model.LoginViewModel
import net.welnolix.hotlove.newUi.login.fragment.adapter.CartoonPhotoAdapter
import net.welnolix.hotlove.newUi.login.fragment.bean.RegisterBean
import net.welnolix.hotlove.ui.main.NewMainActivity
import net.welnolix.hotlovesdk.utils.base.GToastUtils

class CartoonPhotoFragment : BaseFragment() {

    /**
     * Starts empty and is replaced in initData by the view model's list, so the adapter only sees
     * the photos if initData ran first.
     */
    var list: MutableList<String> = ArrayList()
    /**
     * Non-null means sign-up mode; null means a standalone pick whose answer is returned to the
     * calling activity.
     */
    var registerBean: RegisterBean? = null
    lateinit var model: LoginViewModel

    lateinit var photoAdapter: CartoonPhotoAdapter

    override fun getlayoutResID(): Int {
        return R.layout.fragment_cartoom_photo
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.im_back).setOnClickListener {
            // In standalone mode there is no earlier step to return to, so the whole activity
            // closes.
            if (registerBean == null) {
                activity!!.finish()
            } else {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            GridLayoutManager(activity!!, 3)
        photoAdapter = CartoonPhotoAdapter()
        photoAdapter.setData(list)
        photoAdapter.notifyDataSetChanged()
        // The item height depends on the list's measured height, so the adapter is attached once it is known
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // A zero height marks the first pre-draw, so the height is set and the adapter
                    // attached only once. Later passes skip this and just let drawing continue.
                    if (photoAdapter.getItemHeight() == 0) {
                        // The list's full measured height is handed over, since the adapter sizes
                        // its items from it.
                        photoAdapter.setItemHeight(requireView().findViewById<RecyclerView>(R.id.rv_list).measuredHeight)
                        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter =
                            photoAdapter
                    }
                    return true
                }
            })
        }
        photoAdapter.setOnItemClickListener { position ->
            if (registerBean == null) {
                // Result code 1 with the tapped position under "CartoonPhoto" is the answer the
                // caller reads.
                activity!!.setResult(
                    1,
                    Intent().putExtra("CartoonPhoto", position)
                )
                activity!!.finish()
            } else {
                // The choice is written into the shared bean before registering; the outcome
                // arrives through the observers in initData, not here.
                registerBean?.cartoonPhoto = position
                model.register(registerBean!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's state, which is created per fragment in initData.
        model.clearData()
    }

    override fun getUmengPageName(): String {
        return "PhotoFragment"
    }

    override fun initData(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // Overwritten on both branches below; the value is then passed to getPhotoList.
        var sex = -1
        // The bean is stored under its class's simple name. Without it, the saved user sex in
        // UserPrefs decides the photo list.
        arguments?.getSerializable(RegisterBean::class.java.simpleName)?.apply {
            registerBean = this as RegisterBean
            sex = registerBean!!.sex.toInt()
        } ?: kotlin.run {
            sex = UserPrefs.getString("UserData_user_sex").toInt()
        }
        list = model.getPhotoList(sex) as MutableList<String>

        // true shows the loading indicator and false hides it; a null value is ignored.
        LifecycleBinder.observe(model.progress, this) {
            it?.apply {
                if (it) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        }
        // A finished sign-up stores the new user, then opens the main screen and a notice before
        // this activity closes.
        LifecycleBinder.observe(model.loginSuccess, this) {
            it?.apply {
                AccountLogout.login(this)
                activity!!.startActivity(Intent(mContext, NewMainActivity::class.java))
                NoticeActivity.start(mContext)
                activity!!.finish()
            }
        }

        // Only two states are handled and any other value is ignored. "NO_REGISTER" moves on to
        // the sex step, carrying the same bean.
        LifecycleBinder.observe(model.loginState, this) {
            it?.apply {
                when (it) {
                    "FAILED" -> {
                        GToastUtils.showShortToast("注册失败")
                    }
                    "NO_REGISTER" -> {
                        navigateTo(R.id.sex_fm, registerBean!!)
                    }
                }
            }
        }
    }
}
