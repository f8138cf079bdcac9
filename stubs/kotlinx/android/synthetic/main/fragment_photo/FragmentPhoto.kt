// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.fragment_photo

import androidx.fragment.app.Fragment
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.welnolix.hotlove.R

/* The views of the layout fragment_photo that its screens use, found by id. */
val Fragment.im_back: ImageView get() = view!!.findViewById<ImageView>(R.id.im_back)
val Fragment.btn_next: Button get() = view!!.findViewById<Button>(R.id.btn_next)
val Fragment.rv_list: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rv_list)
