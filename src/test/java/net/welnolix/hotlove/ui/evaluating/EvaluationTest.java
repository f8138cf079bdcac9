/*
 * Runs the character test end to end against the test server. One user answers the four questions
 * through direct server calls. A second user walks the intro, question and match screens, and the
 * match screen must show the first user with a match reason and open a chat with that account. A
 * second test checks that a user with no answers sees no match.
 */
package net.welnolix.hotlove.ui.evaluating;

import static net.welnolix.hotlove.ui.main.Matching.call;
import static net.welnolix.hotlove.ui.main.Matching.click;
import static net.welnolix.hotlove.ui.main.Matching.user;
import static net.welnolix.hotlove.ui.main.Matching.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.Matching;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;

/** The character test, and the user it matches with the reason of the match. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends ServerTest {

    @Test
    public void theTestAnsweredShowsTheUserOfTheSameCharacterToChatWith() {
        Accounts.Account hong = user("13900000051", "小红", "2");
        // Each pair is a question id and an answer id sent straight to the server, so the user to
        // be matched already has answers before any screen starts.
        for (String[] answer : new String[][]{{"1", "11"}, {"2", "21"}, {"3", "31"}, {"4", "42"}}) {
            call(server, hong, "/evaluating/question", Map.of("questionId", answer[0], "answerId", answer[1]));
        }
        // From here on the screens act as the second account.
        Matching.useApp(user("13900000052", "阿明", "1"));

        ActivityController<StartEvaluatingActivity> intro = Robolectric.buildActivity(StartEvaluatingActivity.class).setup();
        // The start button is tapped only after the intro screen has loaded its question from the
        // server.
        waitFor(() -> intro.get().question != null);
        click(intro.get().findViewById(R.id.tv_start_evaluating));
        Intent test = shadowOf(intro.get()).getNextStartedActivity();
        assertEquals(EvaluatingActivity.class.getName(), test.getComponent().getClassName());
        intro.pause().stop().destroy();

        ActivityController<EvaluatingActivity> questions = Robolectric.buildActivity(EvaluatingActivity.class, test).setup();
        LinearLayout answers = questions.get().findViewById(R.id.lin_answers);
        // Each round waits for the counter to read n/4 (1/4, then 2/4, and so on) before tapping
        // the first answer, so a tap never lands on the previous question.
        for (int n = 1; n <= 4; n++) {
            String tab = n + "/4";
            waitFor(() -> tab.equals(((TextView) questions.get().findViewById(R.id.tv_tab)).getText().toString()));
            click(answers.getChildAt(0));
        }
        // After the fourth answer the question screen finishes itself.
        waitFor(() -> questions.get().isFinishing());
        questions.pause().stop().destroy();

        ActivityController<ThreeViewsAnalysisActivity> match = Robolectric.buildActivity(ThreeViewsAnalysisActivity.class).setup();
        TextView nick = match.get().findViewById(R.id.tv_nick);
        // The match screen loads from the server; its reason text is read only once the matched
        // user's nickname appears.
        waitFor(() -> "小红".equals(nick.getText().toString()));
        assertTrue(((TextView) match.get().findViewById(R.id.tv_match_text)).getText().toString().startsWith("你们都外向开朗"));
        click(match.get().findViewById(R.id.btn_chat));
        Intent chat = shadowOf(match.get()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the matched user's IM account id, passed as the account extra.
        assertEquals(hong.accid, chat.getStringExtra("account"));
        match.pause().stop().destroy();
    }

    @Test
    public void beforeTheTestIsDoneTheMatchPageOffersToRetry() {
        Matching.useApp(user("13900000053", "阿明", "1"));
        ActivityController<ThreeViewsAnalysisActivity> match = Robolectric.buildActivity(ThreeViewsAnalysisActivity.class).setup();
        View content = match.get().findViewById(R.id.btn_chat);
        // Without answers the chat button ends up hidden and no nickname is filled in.
        waitFor(() -> !content.isShown());
        assertEquals("", ((TextView) match.get().findViewById(R.id.tv_nick)).getText().toString());
        match.pause().stop().destroy();
    }
}
