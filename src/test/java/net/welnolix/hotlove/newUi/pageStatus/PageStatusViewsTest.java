/*
 * Checks that the empty and error status views show the tip text, header image and background set
 * on them.
 */
package net.welnolix.hotlove.newUi.pageStatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import net.welnolix.hotlove.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The empty and error pages show the tip, header image and background their callers set. */
@RunWith(RobolectricTestRunner.class)
public class PageStatusViewsTest {

    @Test
    public void theTipHeaderAndBackgroundSetOnTheEmptyAndErrorPagesShow() {
        Context context = RuntimeEnvironment.getApplication();
        EmptyView empty = new EmptyView(context);
        empty.setEmptyTip("还没有动态");
        // The image is checked by the resource id its drawable was made from, not by pixels.
        empty.setEmptyViewHead(R.mipmap.login_female);
        assertEquals("还没有动态", ((TextView) empty.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(R.mipmap.login_female,
                shadowOf(((ImageView) empty.findViewById(R.id.im_head)).getDrawable()).getCreatedFromResId());

        ErrorView error = new ErrorView(context);
        error.setErrorTip("网络不给力");
        error.setErrorViewHead(R.mipmap.login_male);
        // Only the error view takes a content background.
        error.setErrorContentBg(Color.LTGRAY);
        assertEquals("网络不给力", ((TextView) error.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(R.mipmap.login_male,
                shadowOf(((ImageView) error.findViewById(R.id.im_head)).getDrawable()).getCreatedFromResId());
        // The background lands on the view's first child, not on the view itself.
        assertEquals(Color.LTGRAY, ((ColorDrawable) error.getChildAt(0).getBackground()).getColor());
    }
}
