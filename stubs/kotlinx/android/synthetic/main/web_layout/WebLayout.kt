// Stand-in for the Kotlin Android Extensions synthetic view properties (a Gradle-only compiler plugin).
package kotlinx.android.synthetic.main.web_layout

import android.app.Activity
import android.widget.RelativeLayout
import net.welnolix.hotlove.R
import net.welnolix.hotlove.newUi.view.comment.SocialCommentBar

/* The views of the layout web_layout that its screens use, found by id. */
val Activity.rela_content: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rela_content)
val Activity.commentBar: SocialCommentBar get() = findViewById<SocialCommentBar>(R.id.commentBar)
