// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.naticon_code_1_item_layout.view

import android.view.View
import android.widget.TextView
import net.welnolix.hotlove.R

/* The views of the layout naticon_code_1_item_layout that its screens use, found by id. */
val View.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)
