/*
 * Second step of registration: receives the RegisterBean from the fragment arguments, lets the
 * user choose a gender, and writes the gender code and the show-gender choice onto the bean as
 * strings before navigating to the birthday step with it. registerBean is lateinit and only
 * initData assigns it, so the Next click relies on initData having run first.
 */
package net.welnolix.hotlove.newUi.login.fragment

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import kotlinx.android.synthetic.main.fragment_sex.*
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.base.BaseFragment
import net.welnolix.hotlove.newUi.login.fragment.bean.RegisterBean
import net.welnolix.hotlovesdk.utils.base.GToastUtils

class SexFragment : BaseFragment() {
    override fun getlayoutResID(): Int {
        return R.layout.fragment_sex
    }

    lateinit var registerBean: RegisterBean
    override fun initView(savedInstanceState: Bundle?) {
        im_back.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // Next is enabled whenever either gender radio is checked, reading the two buttons
        // directly rather than checkedId.
        radio_sex.setOnCheckedChangeListener { group, checkedId ->
            btn_next.isEnabled =  radio_boy.isChecked || radio_female.isChecked
        }

        btn_next.setOnClickListener {
            //1，男 2，女
            if (!radio_boy.isChecked && !radio_female.isChecked) {
                GToastUtils.showShortToast("请选择性别")
                return@setOnClickListener

            }
            // Any selection other than radio_boy maps to 2; the guard above means that can only be
            // radio_female.
            val sex = if (radio_boy.isChecked) 1 else 2
            // Both values are stored as strings, e.g. a checked radio_show with a boy selection
            // gives "true" and "1".
            registerBean.showUserGender = radio_show.isChecked.toString()
            registerBean.sex = sex.toString()
            navigateTo(R.id.birthday_fm, registerBean)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {


        val bundle = arguments
        // Throws if there are no arguments or no bean under the key "RegisterBean", the class's
        // simple name.
        registerBean = bundle!!.getSerializable(RegisterBean::class.java!!.getSimpleName()) as RegisterBean
    }

    override fun getUmengPageName(): String {
        return "SexFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
