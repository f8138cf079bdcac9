/*
 * Tests two editors used by the profile data screen. The intro editor, opened with editType 1,
 * rejects a blank text with a toast. For real text it saves inner_word on the server and finishes
 * with RESULT_OK and the text as a result. The tag chooser, opened with choseType 1 and the
 * current tag, starts with that tag selected. It keeps just one selection, and on back it returns
 * the chosen tag's text.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static net.welnolix.hotlove.testing.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.ui.persional.perfect.ChoseTagActivity;
import net.welnolix.hotlove.ui.persional.perfect.IntroEditActivity;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;

/**
 * The texts and tags of the profile data: the intro editor saves on the server and hands the text
 * back; the tag screen hands back the one tag chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTextTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void aMonologueIsSavedAndHandedBack() {
        Accounts.Account me = signUp(server, "+86-13600000001", "小月");
        logIn(me);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), IntroEditActivity.class)
                .putExtra("editType", 1).putExtra("text", "");
        ActivityController<IntroEditActivity> edit = Robolectric.buildActivity(IntroEditActivity.class, start).setup();
        EditText content = edit.get().findViewById(R.id.ed_content);

        // Three spaces count as empty: the save is refused with a toast and the screen stays open.
        content.setText("   ");
        edit.get().findViewById(R.id.tv_right_text).performClick();
        assertEquals("保存内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.get().isFinishing());

        content.setText("喜欢安静地看书");
        edit.get().findViewById(R.id.tv_right_text).performClick();
        // The server field and the result are checked once the screen is finishing.
        until(() -> edit.get().isFinishing());
        assertEquals("喜欢安静地看书", me.fields.get("inner_word"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit.get()).getResultCode());
        assertEquals("喜欢安静地看书", shadowOf(edit.get()).getResultIntent().getStringExtra("text"));
        edit.pause().stop().destroy();
    }

    @Test
    public void oneTagIsChosenAndHandedBack() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChoseTagActivity.class)
                .putExtra("choseType", 1).putExtra("selectText", "性格");
        ActivityController<ChoseTagActivity> chose = Robolectric.buildActivity(ChoseTagActivity.class, start).setup();
        TagFlowLayout tags = chose.get().findViewById(R.id.tag_layout);
        assertEquals("[1]", tags.getSelectedList().toString());

        tags.getChildAt(0).performClick();
        // Tapping the first tag replaces the old selection, so only index 0 remains.
        assertEquals("[0]", tags.getSelectedList().toString());
        // Back alone, with no save button, sets the result with the selected tag's text.
        chose.get().onBackPressed();
        assertEquals("外貌", shadowOf(chose.get()).getResultIntent().getStringExtra("text"));
        chose.pause().stop().destroy();
    }
}
