// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.fragment_sex

import androidx.fragment.app.Fragment
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import net.welnolix.hotlove.R

/* The views of the layout fragment_sex that its screens use, found by id. */
val Fragment.im_back: ImageView get() = view!!.findViewById<ImageView>(R.id.im_back)
val Fragment.radio_sex: RadioGroup get() = view!!.findViewById<RadioGroup>(R.id.radio_sex)
val Fragment.radio_boy: RadioButton get() = view!!.findViewById<RadioButton>(R.id.radio_boy)
val Fragment.radio_female: RadioButton get() = view!!.findViewById<RadioButton>(R.id.radio_female)
val Fragment.radio_show: CheckBox get() = view!!.findViewById<CheckBox>(R.id.radio_show)
val Fragment.btn_next: Button get() = view!!.findViewById<Button>(R.id.btn_next)
