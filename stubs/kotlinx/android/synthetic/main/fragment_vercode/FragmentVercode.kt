// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.fragment_vercode

import android.view.View
import androidx.fragment.app.Fragment
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import net.welnolix.hotlove.newUi.login.view.VerificationCodeEditText
import net.welnolix.hotlove.R

/* The views of the layout fragment_vercode that its screens use, found by id. */
val Fragment.tv_phone: TextView get() = view!!.findViewById<TextView>(R.id.tv_phone)
val Fragment.im_back: ImageView get() = view!!.findViewById<ImageView>(R.id.im_back)
val Fragment.btn_next: Button get() = view!!.findViewById<Button>(R.id.btn_next)
val Fragment.am_et: VerificationCodeEditText get() = view!!.findViewById<VerificationCodeEditText>(R.id.am_et)
val Fragment.tv_re_send: TextView get() = view!!.findViewById<TextView>(R.id.tv_re_send)
val Fragment.loading: View get() = view!!.findViewById<View>(R.id.loading)
