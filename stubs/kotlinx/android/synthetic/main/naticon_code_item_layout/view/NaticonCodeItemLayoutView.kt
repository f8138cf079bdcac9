// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.naticon_code_item_layout.view

import android.view.View
import android.widget.TextView
import net.welnolix.hotlove.R

/* The views of the layout naticon_code_item_layout that its screens use, found by id. */
val View.tv_tile: TextView get() = findViewById<TextView>(R.id.tv_tile)
val View.tv_code: TextView get() = findViewById<TextView>(R.id.tv_code)
val View.viwe_line: View get() = findViewById<View>(R.id.viwe_line)
