/*
 * A registration step reads an 8-character birthday from a VerifyCodeView, writes it as
 * year/month/day into the RegisterBean received in the fragment arguments, and navigates to the
 * photo step with that same bean. The code view's completion callbacks enable or disable the next
 * button and hide the keyboard once input is complete. initData must run before the next button is
 * tapped, because registerBean is lateinit.
 */
package net.welnolix.hotlove.newUi.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.base.BaseFragment
import net.welnolix.hotlove.newUi.login.fragment.bean.RegisterBean
import net.welnolix.hotlove.newUi.login.view.VerifyCodeView
import net.welnolix.hotlovesdk.utils.base.GToastUtils

class BirthdayFragment : BaseFragment() {

  /**
   * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var  registerBean:RegisterBean

  override fun initView(savedInstanceState: Bundle?) {
    requireView().findViewById<ImageView>(R.id.im_back).setOnClickListener{
      NavHostFragment.findNavController(this).navigateUp()
    }
    requireView().findViewById<Button>(R.id.btn_next).setOnClickListener {
      val codeView = requireView().findViewById<VerifyCodeView>(R.id.v_code)
      val editContent = codeView.editContent
      // Only the length is checked, not digits or date validity; for example "19900521" becomes
      // "1990/05/21".
      if (editContent!=null&&editContent.length==8){
        val year = editContent.substring(0,4)
        val month = editContent.substring(4,6)
        val day = editContent.substring(6,8)
        registerBean.birth=year+"/"+month+"/"+day
        // Forwards the same mutated bean, so later steps see the birth value.
        navigateTo(R.id.photo_fm,registerBean)
      }else{
        // Shown when the input is null or not exactly 8 characters long.
        GToastUtils.showShortToast("请输入生日")
      }
    }
    requireView().findViewById<VerifyCodeView>(R.id.v_code).setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
      override fun onInputComplete() {
        requireView().findViewById<Button>(R.id.btn_next).isEnabled=true
        // Hides the soft keyboard once every slot is filled.
        val imm: InputMethodManager? =
          activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(
          requireView().findViewById<VerifyCodeView>(R.id.v_code).getWindowToken(),
          0
        )
      }

      override fun onInputIncomplete() {
        // Re-disables the button when a character is removed.
        requireView().findViewById<Button>(R.id.btn_next).isEnabled=false
      }

    })
  }

  override fun initData(savedInstanceState: Bundle?) {
    // The bean is looked up under RegisterBean's simple class name, and missing arguments throw
    // through the !! operator.
    registerBean =arguments!!.getSerializable(RegisterBean::class.java.simpleName) as RegisterBean
  }

  override fun getUmengPageName(): String="BirthdayFragment"

  override fun getlayoutResID(): Int=R.layout.fragment_birthday

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
