package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/**
 * The feed's match card: pick the liked photo (MatchSigenPhotoActivity), which the server keeps,
 * then the four faces of the match (Match4ImageHeadActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPhotoTest extends FeedFixture {

    @Test
    public void likedPhotoIsKeptAndShowsAmongTheFourFaces() {
        Accounts.Account her = FeedFixture.signUp("+86-13900000021");
        Accounts.Account him = FeedFixture.signUp("+86-13900000022");
        String photo = FeedFixture.upload(her, "face.jpg", new byte[]{7, 8, 9});
        FeedFixture.publishPhoto(her, "新头像", photo);
        String his = FeedFixture.upload(him, "his.jpg", new byte[]{6});
        FeedFixture.publishPhoto(him, "我", his);
        FeedFixture.call("/upload/samples", her, "samples=" + android.net.Uri.encode("[{\"like\":\"1\",\"self\":\"2\",\"url\":\"" + his + "\"}]"));
        FeedFixture.logInAs(him);
        NewMainEntity.DataBean card = new Gson().fromJson(FeedFixture.call("/dynamic/list", him, "page=1"),
                NewMainEntity.class).getData().get(0);
        assertEquals(2, card.getType());

        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MatchSigenPhotoActivity.class)
                .putExtra("NewMainEntity.DataBean", card);
        ActivityController<MatchSigenPhotoActivity> picker = Robolectric.buildActivity(MatchSigenPhotoActivity.class, pick).setup();
        assertEquals("1/1", ((TextView) picker.get().findViewById(R.id.tv_title)).getText().toString());
        picker.get().findViewById(R.id.btn_match).performClick();
        waitFor(picker.get()::isFinishing);
        picker.pause().stop().destroy();

        Intent faces = new Intent(RuntimeEnvironment.getApplication(), Match4ImageHeadActivity.class)
                .putExtra("oppositeAccid", her.accid);
        ActivityController<Match4ImageHeadActivity> four = Robolectric.buildActivity(Match4ImageHeadActivity.class, faces).setup();
        waitFor(() -> ((TextView) four.get().findViewById(R.id.tv_4)).length() > 0);
        // His liked face is hers, hers is his.
        assertEquals("用户" + her.id, ((TextView) four.get().findViewById(R.id.tv_1)).getText().toString());
        assertEquals("用户" + him.id, ((TextView) four.get().findViewById(R.id.tv_3)).getText().toString());
        assertEquals("用户" + him.id, ((TextView) four.get().findViewById(R.id.tv_4)).getText().toString());
        assertTrue(FeedFixture.call("/match/fourImage", him, "oppositeAccid=" + her.accid).contains(photo));
        four.pause().stop().destroy();
    }
}
