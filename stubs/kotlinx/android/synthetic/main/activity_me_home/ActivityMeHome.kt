// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.activity_me_home

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import net.welnolix.hotlove.R

/* The views of the layout activity_me_home that its screens use, found by id. */
val Activity.smartRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
val Activity.rv_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_list)
val Activity.im_back: ImageView get() = findViewById<ImageView>(R.id.im_back)
val Activity.im_setting: ImageView get() = findViewById<ImageView>(R.id.im_setting)
