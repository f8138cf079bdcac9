/*
 * Shows the current meipo's photo, nickname and job, or empty-state panels when none was passed
 * in, and handles the screen's buttons. navigateTo opens this screen through its ARouter path with
 * an optional serialized Matcher and an int under isBook. onCreate reads the Matcher back from the
 * intent and picks showMeipo or showNullMeipo. bookState is loaded from UserDataStore on creation,
 * set to 1 by onImportFinished, and handed to pageBookGo when opening the friend-meipo route. The
 * permission check, pageBookGo and setText are inherited from BaseContactsActivity.
 */
package net.welnolix.hotlove.ui.persional.mymeipo;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.persional.Matcher;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;

@Route(path = "/persional/MyMeipoActivity_url")
public class MyMeipoActivity extends BaseContactsActivity {
    @Bind(R.id.im_meipo_bg)
    ImageView imMeipoBg;
    @Bind(R.id.im_meipo_head)
    ImageView tvMeipoHead;
    @Bind(R.id.im_meipo_nick)
    TextView tvMeipoNick;
    @Bind(R.id.im_meipo_job)
    TextView tvMeipoJob;
    @Bind(R.id.lin_meipo_top)
    LinearLayout linMeipoTop;
    @Bind(R.id.lin_null_meipo_top)
    LinearLayout linNullMeipoTop;
    @Bind(R.id.btn_chage_meipo)
    Button btnChageMeipo;
    @Bind(R.id.btn_fun_meipo)
    Button btnFunMeipo;
    @Bind(R.id.tv_chose_frid)
    TextView tvChoseFrid;
    @Bind(R.id.lin_null_meipo_buttom)
    LinearLayout linNullMeipoButtom;
    @Bind(R.id.btn_cellphone)
    Button btnCellPhone;

    /**
     * Null when the screen was opened without a matcher, which is why the click handlers check it
     * before reading its fields.
     */
    Matcher matcherEntity;
    /**
     * Mirrors the UserData_user_book entry: read in onCreate, and both updated and written back in
     * onImportFinished.
     */
    int bookState;

    @Override
    public String getUmengPageName() {
        return "我的媒婆页面";
    }

    //跳转方法
    public static void navigateTo(Matcher matcherEntity, int isBook) {
        // A null matcher is left out of the extras entirely, so getSerializableExtra in onCreate
        // returns null and the empty state is shown.
        if (matcherEntity == null) {
            ARouter.getInstance().build("/persional/MyMeipoActivity_url").withInt("isBook", isBook).navigation();
        } else
            ARouter.getInstance().build("/persional/MyMeipoActivity_url").withSerializable("mMatcherEntity", matcherEntity).withInt("isBook", isBook).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meipo);
        ButterKnife.bind(this);
        setTitle("我的媒婆");

        bookState = UserDataStore.getInt("UserData_user_book");
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // it to the existing flags.
        tvChoseFrid.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Must run after ButterKnife.bind, because both show methods below touch bound views.
        matcherEntity = (Matcher) getIntent().getSerializableExtra("mMatcherEntity");

        if (matcherEntity == null) {
            showNullMeipo();
        } else {
            showMeipo();
        }
    }

    /**
     * Reveals only the top and bottom empty-state panels; the meipo header, background and change
     * button keep their layout visibility.
     */
    private void showNullMeipo() {
        linNullMeipoTop.setVisibility(View.VISIBLE);
        linNullMeipoButtom.setVisibility(View.VISIBLE);

        if (bookState == 2) {
        }
    }

    /**
     * Requires matcherEntity to be non-null. It reveals the background, header row and change
     * button, fills the job and nickname texts, and loads user_photo into the head image at 89dp
     * converted to pixels.
     */
    private void showMeipo() {
        imMeipoBg.setVisibility(View.VISIBLE);
        linMeipoTop.setVisibility(View.VISIBLE);
        btnChageMeipo.setVisibility(View.VISIBLE);

        setText(tvMeipoJob, matcherEntity.vocation);
        setText(tvMeipoNick, matcherEntity.user_nick);
        ImageLoader.loadImage(this, matcherEntity.user_photo, tvMeipoHead, CommonUtils.dp2px(89f));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, which relies on it to complete the flows it started
        // for a result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onImportFinished() {
        btnCellPhone.setVisibility(View.GONE);
        bookState = 1;
        UserDataStore.putInt("UserData_user_book", bookState);
    }

    /**
     * A single handler serves all five ids listed here; the view binder attaches it to each of
     * them.
     */
    @OnClick({R.id.btn_fun_meipo, R.id.tv_chose_frid, R.id.btn_cellphone, R.id.btn_chage_meipo, R.id.lin_meipo_top})
    public void onViewClicked(View view) {
        String meipoName = null;
        switch (view.getId()) {
            case R.id.lin_meipo_top:
                // The header row can only be clicked after showMeipo has made it visible, but the
                // null check keeps the tap from failing if matcherEntity is absent.
                if (matcherEntity != null) {
                    MeipoHomeActivity.launch(matcherEntity.user_id);
                }
                break;
            case R.id.btn_fun_meipo:
                AccountBindDialog.show(this);
                break;
            case R.id.btn_chage_meipo:
                // The change button and the choose-friend text open the same route with the
                // current bookState; meipoName stays null when there is no meipo.
                meipoName = matcherEntity != null ? matcherEntity.user_nick : null;
                pageBookGo("/persional/MyFriendMeipoActivity_url", bookState, meipoName);
                break;
            case R.id.tv_chose_frid:
                meipoName = matcherEntity != null ? matcherEntity.user_nick : null;
                pageBookGo("/persional/MyFriendMeipoActivity_url", bookState, meipoName);
                break;
            case R.id.btn_cellphone:
                // Starts the contacts-permission flow defined in BaseContactsActivity.
                checkContactsPermission();
                break;
        }
    }
}
