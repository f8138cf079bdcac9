// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.activity_nation_code

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.welnolix.hotlove.R

/* The views of the layout activity_nation_code that its screens use, found by id. */
val Activity.rv_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_list)
val Activity.im_finsh: ImageView get() = findViewById<ImageView>(R.id.im_finsh)
