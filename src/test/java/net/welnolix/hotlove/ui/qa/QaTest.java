/*
 * Drives the question-and-answer screens against the test server. Each test signs up a fresh
 * opposite user (Ann) and a current user (Bob), and seeds Ann's answers through ProfileTestData.
 * It then opens CommQaActivity for Ann and hands its loaded top question to QaActivity the way a
 * launch would. The answer chosen in QaActivity is checked against Ann's, and the common list is
 * re-read after a simulated return. MyQaActivity is checked on its own: it should move on after an
 * answer and list the answered question once reopened with is_complete.
 */
package net.welnolix.hotlove.ui.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;


import net.welnolix.hotlove.R;

import net.welnolix.hotlove.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ProfileTestData;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class QaTest extends ServerTest {
    /**
     * Static so the counter survives the new instance JUnit makes for each test; each setup takes
     * two numbers, so phones never repeat within a run of this class.
     */
    private static int users;
    private Accounts.Account ann;

    @Before
    public void users() {
        // With users at 0, Ann gets "+86-13910000000" and Bob "+86-13910000001"; only Bob becomes
        // the app's user, so Ann is the opposite side that every screen is opened against.
        ann = TestAccounts.signedUp("+86-1391000" + String.format("%04d", users++), "Ann");
        TestAccounts.useApp(TestAccounts.signedUp("+86-1391000" + String.format("%04d", users++), "Bob"));
    }


    /**
     * Throws a ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView with exactly this text; isShown also needs every ancestor
     * to be visible, so text in a hidden row does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ActivityController<CommQaActivity> openCommonQa() {
        Intent intent = new Intent().putExtra("oppositeId", ann.id);
        // setup() runs create, start and resume, so the screen's loading requests are already
        // under way when this returns.
        return Robolectric.buildActivity(CommQaActivity.class, intent).setup();
    }

    @Test
    public void aQuestionAnsweredAgainstTheUserCountsInTheCommonAnswers() {
        // Ann answers question 1 with option 0 and question 3 with option 2, while Bob has
        // answered nothing, so nothing is common yet and question 1 comes up first.
        ProfileTestData.answer(ann, 1, 0);
        ProfileTestData.answer(ann, 3, 2);
        ActivityController<CommQaActivity> common = openCommonQa();
        CommQaActivity comm = common.get();
        Wait.until(() -> comm.tvSum.getVisibility() == View.VISIBLE && comm.linTop.getVisibility() == View.VISIBLE);
        assertEquals("TA与我共答：0题", comm.tvSum.getText().toString());
        assertEquals(ProfileTestData.title(1), comm.tvMessage.getText().toString());

        // What QaActivity.launch hands over (its route table is not built yet).
        Intent launch = new Intent().putExtra("mQaEntity", new Gson().toJson(comm.topQaData))
                .putExtra("oppositeId", ann.id).putExtra("remain_question", comm.remainQuestion);
        ActivityController<QaActivity> qa = Robolectric.buildActivity(QaActivity.class, launch).setup();
        View page = qa.get().getWindow().getDecorView();
        // Progress reads "1/2": the first of Ann's two answered questions.
        assertEquals("1/2", text(page, R.id.tv_qa_sum));
        RecyclerView options = page.findViewById(R.id.recy_qa_option);
        Wait.until(() -> options.getChildCount() == 4);
        // Bob picks option 0, the same as Ann, so the result panel shows her answer and the
        // same-opinion text.
        options.getChildAt(0).performClick();
        Wait.until(() -> page.findViewById(R.id.lin_reust).getVisibility() == View.VISIBLE);
        assertEquals(ProfileTestData.option(1, 0), text(page, R.id.tv_she_aw));
        assertEquals("你俩观点相同，如此默契可以聊一聊哦", text(page, R.id.tv_buttom_text));
        qa.get().onBackPressed();
        qa.pause().stop().destroy();

        // Calls the result handler directly with 100 as both the request and the result code; the
        // list is expected to reload after it.
        comm.onActivityResult(100, 100, new Intent());
        // the question left is the next one the user answered (its own request answers it)
        Wait.until(() -> "TA与我共答：1题".equals(comm.tvSum.getText().toString()) && comm.adapter.getData().size() == 1
                && ProfileTestData.title(3).equals(comm.tvMessage.getText().toString()));
        // The one common entry holds option 0 of question 1 on both sides, Bob's answer and Ann's.
        assertEquals(ProfileTestData.option(1, 0), comm.adapter.getData().get(0).owner);
        assertEquals(ProfileTestData.option(1, 0), comm.adapter.getData().get(0).opposite);
        common.pause().stop().destroy();
    }

    @Test
    public void aDifferentOptionIsShownAsADifferentView() {
        // Ann picks option 1 of question 2; Bob then picks option 0, so the two answers differ.
        ProfileTestData.answer(ann, 2, 1);
        ActivityController<CommQaActivity> common = openCommonQa();
        CommQaActivity comm = common.get();
        // Both fields are filled by the activity's own request, so the launch intent has to wait
        // for them.
        Wait.until(() -> comm.topQaData != null && comm.remainQuestion != null);
        Intent launch = new Intent().putExtra("mQaEntity", new Gson().toJson(comm.topQaData))
                .putExtra("oppositeId", ann.id).putExtra("remain_question", comm.remainQuestion);
        ActivityController<QaActivity> qa = Robolectric.buildActivity(QaActivity.class, launch).setup();
        View page = qa.get().getWindow().getDecorView();
        RecyclerView options = page.findViewById(R.id.recy_qa_option);
        Wait.until(() -> options.getChildCount() == 3);
        options.getChildAt(0).performClick();
        Wait.until(() -> page.findViewById(R.id.lin_reust).getVisibility() == View.VISIBLE);
        assertEquals(ProfileTestData.option(2, 0), text(page, R.id.tv_my_aw));
        assertEquals(ProfileTestData.option(2, 1), text(page, R.id.tv_she_aw));
        assertEquals("你俩观点不太相同，可以考虑聊一聊哦", text(page, R.id.tv_buttom_text));
        qa.pause().stop().destroy();
        common.pause().stop().destroy();
    }

    @Test
    public void aUserWithoutAnswersShowsNoQuestionAndTheEmptyList() {
        ActivityController<CommQaActivity> common = openCommonQa();
        CommQaActivity comm = common.get();
        // Even with no answers topQaData is expected to be set, and the empty-list text must be
        // visibly shown inside the list.
        Wait.until(() -> comm.topQaData != null && shows(comm.recyList, "你们还没有共同答题哟~"));
        assertEquals(View.GONE, comm.linTop.getVisibility());
        common.pause().stop().destroy();
    }

    @Test
    public void aQuestionAnsweredInMyQaIsListedAsFinished() {
        // remain_question arrives as a string; "10" makes progress start at "1/10".
        Intent intent = new Intent().putExtra("remain_question", "10");
        ActivityController<MyQaActivity> mine = Robolectric.buildActivity(MyQaActivity.class, intent).setup();
        View page = mine.get().getWindow().getDecorView();
        RecyclerView options = page.findViewById(R.id.recy_qa_option);
        Wait.until(() -> options.getChildCount() > 0 && text(page, R.id.tv_qa_sum).equals("1/10"));
        // Captured before answering, so it can be looked for in the finished list.
        String title = text(page, R.id.tv_message);
        options.getChildAt(0).performClick();
        // the next question comes once the answer is in
        Wait.until(() -> text(page, R.id.tv_qa_sum).equals("2/10"));
        // Lets the answer's request complete before the activity is destroyed and reopened.
        Wait.requestsDone();
        mine.pause().stop().destroy();

        ActivityController<MyQaActivity> finished = Robolectric.buildActivity(MyQaActivity.class,
                new Intent().putExtra("remain_question", "10").putExtra("is_complete", 1)).setup();
        Wait.until(() -> shows(finished.get().getWindow().getDecorView(), title));
        assertEquals(1, finished.get().viewpage.getCurrentItem());
        Wait.requestsDone();
        finished.pause().stop().destroy();
    }
}
