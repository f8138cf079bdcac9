/*
 * Shows the user's task center: a seven-day sign-in row, the current points balance, and one row
 * per task with its reward text, progress count and action button. onCreate binds the views and
 * fills the nickname, avatar and points from values cached in UserPrefs. Each onResume refetches
 * the balance with loadIntegral and the task list with loadData, so the screen refreshes whenever
 * the user returns from a task page. Task buttons all go through onViewClicked, which opens the
 * matching page by route path or starts a share that reloads the task list on success.
 */
package net.welnolix.hotlove.ui.task;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import lib.common.base.callback.DataCallback;
import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlove.share.ShareHelper;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlovesdk.base.activity.TaskLoadingBaseActivity;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

import org.json.JSONObject;

/**
 * Routing annotation, so the activity can be opened by this path string rather than by its class.
 */
@Route(path = "/user/TaskActivity_url")
public class TaskActivity extends TaskLoadingBaseActivity {


    @Bind(R.id.tv_tomday_get_integral)
    TextView tvTomdayGetIntegral;
    @Bind(R.id.tv_share_sum)
    TextView tvShareSum;
    /**
     * Seven slot icons, index 0 to 6 matching ids _1 to _7. loadData indexes all three slot lists
     * with the same i, so their orders have to agree.
     */
    @Bind({R.id.im_sigen_icon_1, R.id.im_sigen_icon_2, R.id.im_sigen_icon_3, R.id.im_sigen_icon_4, R.id.im_sigen_icon_5, R.id.im_sigen_icon_6, R.id.im_sigen_icon_7})
    List<ImageView> imSigenIcon;
    /**
     * Set first from the cached score string in onCreate, then overwritten by loadIntegral when
     * the server answers with code 1.
     */
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    /**
     * Check marks per slot. loadData makes them visible for today and for past streak days, and
     * never hides them.
     */
    @Bind({R.id.im_sigen_ok_1, R.id.im_sigen_ok_2, R.id.im_sigen_ok_3, R.id.im_sigen_ok_4, R.id.im_sigen_ok_5, R.id.im_sigen_ok_6, R.id.im_sigen_ok_7})
    List<ImageView> imSigenOk;
    @Bind(2131297536)
    TextView tvTitle;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_head)
    ImageView imHead;
    @Bind(R.id.tv_share_text)
    TextView tvShareText;
    @Bind(R.id.tv_release_photo_text)
    TextView tvReleasePhotoText;
    @Bind(R.id.tv_release_photo_sum)
    TextView tvReleasePhotoSum;
    @Bind(R.id.tv_release_video_text)
    TextView tvReleaseVideoText;
    @Bind(R.id.tv_release_video_sum)
    TextView tvReleaseVideoSum;
    @Bind(R.id.tv_release_sendmessage_text)
    TextView tvReleaseSendmessageText;
    @Bind(R.id.tv_release_sendmessage_sum)
    TextView tvReleaseSendmessageSum;
    @Bind(R.id.tv_release_sendmessage10_text)
    TextView tvReleaseSendmessage10Text;
    @Bind(R.id.tv_release_sendmessage10_sum)
    TextView tvReleaseSendmessage10Sum;
    @Bind(R.id.tv_finsh_data_text)
    TextView tvFinshDataText;
    @Bind(R.id.tv_finsh_data_sum)
    TextView tvFinshDataSum;
    @Bind(R.id.tv_test_text)
    TextView tvTestText;
    @Bind(R.id.tv_test_sum)
    TextView tvTestSum;
    @Bind(R.id.tv_bindphone_text)
    TextView tvBindphoneText;
    @Bind(R.id.tv_bindphone_sum)
    TextView tvBindphoneSum;
    @Bind(R.id.tv_dynaic_support)
    TextView tvDynaicSupport;
    @Bind(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Each task button is disabled and relabelled 已完成 (done) by loadData once that task's count
     * reaches its cap; nothing in this class enables it again.
     */
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.btn_release_photo)
    Button btnReleasePhoto;
    @Bind(R.id.btn_release_video)
    Button btnReleaseVideo;
    @Bind(R.id.btn_sendmessage)
    Button btnSendmessage;
    @Bind(R.id.btn_sendmessage10)
    Button btnSendmessage10;
    @Bind(R.id.btn_finsh_data)
    Button btnFinshData;
    @Bind(R.id.btn_test)
    Button btnTest;
    @Bind(R.id.btn_bindphone)
    Button btnBindphone;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(net.caiyixui.hotlovesdk.R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_sigen_day_sum)
    TextView tvSigenDaySum;
    @Bind(R.id.tv_invite_two)
    TextView tvInviteTwo;
    @Bind({R.id.tv_sigen_text_1, R.id.tv_sigen_text_2, R.id.tv_sigen_text_3, R.id.tv_sigen_text_4, R.id.tv_sigen_text_5, R.id.tv_sigen_text_6, R.id.tv_sigen_text_7})
    List<TextView> tvSigenText;

    /**
     * Layout id handed to the base class. Every id bound above must exist in it, or
     * ButterKnife.bind in onCreate throws.
     */
    @Override
    public int getShowView() {
        return R.layout.activity_task;
    }

    /**
     * Fetches the points balance. When the JSON reply has code 1, it stores data as a string under
     * UserData_user_score and shows it in tvIntegral, so onCreate's cached value is current on the
     * next launch. Any other code leaves the label unchanged, and a body that is not JSON or lacks
     * code or data is caught and only printed.
     */
    private void loadIntegral() {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getInt("code") == 1) {
                        UserPrefs.putString("UserData_user_score", String.valueOf(jsonObject.getInt("data")));
                        // %d takes the integer read by getInt("data"); for example, data 120 gives
                        // 当前拥有积分：120 (points currently held: 120).
                        tvIntegral.setText(String.format("当前拥有积分：%d", jsonObject.getInt("data")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        ApiClient.getUserScore(net.welnolix.hotlove.ui.task.TaskActivity.this, callback);
    }

    /**
     * Any clicked id not matched by a case below falls through the switch and does nothing.
     */
    @OnClick({2131296424, 2131296418, 2131296419, 2131296422, 2131296423, 2131296402, 2131296426, 2131296393})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // A successful share reloads the task list so the share count and button state
                // update at once. Only onSuccess is overridden, so other outcomes trigger no
                // reload here, and the next onResume refreshes instead.
                ShareHelper.share(net.welnolix.hotlove.ui.task.TaskActivity.this, new ResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        loadData();
                    }
                });
                break;
            case R.id.btn_release_photo:
                pageGo("/dynamic/ReleasePhotoActivity_url");
                break;
            case R.id.btn_release_video:
                pageGo("/dynamic/ReleaseVideoActivity_url");
                break;
            case R.id.btn_sendmessage:
                // Both chat tasks open NewMainActivity with that extra set to 0 and finish this
                // activity, so the user lands on the main screen rather than on a task page of its
                // own.
                startActivity(new Intent(mContext, NewMainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", 0));
                finish();
                break;
            case R.id.btn_sendmessage10:
                startActivity(new Intent(mContext, NewMainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", 0));
                finish();
                break;
            case R.id.btn_finsh_data:
                pageGo("/personal/PersonalActivity_url");
                break;
            case R.id.btn_test:
                pageGo("/evaluating/StartEvaluatingActivity_url");
                break;
            case R.id.btn_bindphone:
                pageGo("/user/BindUserPhoneActivity_url");
                break;
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so both requests fire again each
     * time. They are independent and may complete in either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadIntegral();
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also handed to the Umeng share API after the base handling, which it needs
        // to finish share flows started from this activity.
        UMShareAPI.get(net.welnolix.hotlove.ui.task.TaskActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is used; every later line here reads a view field.
        ButterKnife.bind(this);
        setTitle("任务中心");
        tvNick.setText(UserPrefs.getString("UserData_user_nick_new"));
        FPhotoTool.displayFrameCircleImage(mContext,
                UserPrefs.getString("UserData_user_photo_new"), imHead, DScreenUtil.dip2px(92), R.color.white);
        // Shows the cached score as loadIntegral stored it, using %s because the cached value is a
        // string.
        tvIntegral.setText(String.format("当前拥有积分：%s", UserPrefs.getString("UserData_user_score")));
        // Enables the title's right-hand text and gives it a selector colour list so its states
        // look distinct. Its click opens the points record page.
        tvRightText.setEnabled(true);
        tvRightText.setTextColor(ContextCompat.getColorStateList(this, R.drawable.title_right_text_2_selector));
        setRightText("积分记录").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageGo("/user/IntegralRecActivity_url");
            }
        });
    }

    /**
     * Fetches the task center data. It either fills the screen and shows the content, or shows the
     * retry view on a network error or on a reply whose code is not 1. Also called after a
     * successful share. Counters are clamped on the entity in this callback before display.
     */
    @Override
    public void loadData() {
        DataCallback<TaskCenterEntity> callback = new DataCallback<TaskCenterEntity>() {

            @Override
            public void onError(Response<TaskCenterEntity> response) {
                super.onError(response);
                mLoadingAndRetryManager.showRetry();
            }

            @Override
            public void onSuccess(Response<TaskCenterEntity> response) {
                if (response.body().getCode() == 1) {
                    TaskCenterEntity entity = response.body();
                    mLoadingAndRetryManager.showContent();
                    // Formats getContDays with %d; for example, 6 shows 连续登陆6天 (logged in 6 days
                    // in a row).
                    tvSigenDaySum.setText(String.format("连续登陆%d天", entity.getData().getSign().getContDays()));
                    tvTomdayGetIntegral.setText(entity.getData().getSign().getScore());
                    // time is in milliseconds, since a day is added below as 24*60*60*1000, and
                    // every slot's date is this value shifted by whole days.
                    long time = entity.getData().getSign().getDate();

                    // Today sits at the slot of the streak, capped at the fourth one; earlier slots show past dates, later ones future dates
                    int num = entity.getData().getSign().getContDays() - 1;
                    // Example with contDays 2, so num 1: slot 0 is a past day marked done and
                    // dated one day before time, slot 1 is today, and slots 2 to 6 are dated one
                    // to five days after time. With contDays 6, so num 5: slots 0 to 2 are three,
                    // two and one days back, slot 3 is today, and slots 4 to 6 are one to three
                    // days ahead.
                    for (int i = 0; i < 7; i++) {
                        // Slot num is today while the streak is 1 to 3 days (num 0 to 2). From a
                        // 4-day streak on (num >= 3), today stays in slot 3, with three past days
                        // before it and three future days after.
                        if (i == num && i < 3 || num >= 3 && i == 3) {
                            tvSigenText.get(i).setText("今天");
                            if (num > -1) {
                                tvSigenText.get(i).setTextColor(getResources().getColor(R.color.bg_ff6161));
                                imSigenIcon.get(i).setImageResource(R.mipmap.own_gift);
                                imSigenOk.get(i).setVisibility(View.VISIBLE);
                            }
                        } else if (i < num && i < 3) {
                            tvSigenText.get(i).setTextColor(getResources().getColor(R.color.bg_ff6161));
                            imSigenIcon.get(i).setImageResource(R.mipmap.own_gift);
                            imSigenOk.get(i).setVisibility(View.VISIBLE);
                            // num > 3 ? 3 : num is the index of today's slot, so the distance back
                            // is that index minus i. For num 5 and i 0 this is 3 days, which is
                            // 259,200,000 ms.
                            long time2 = time - Math.abs(i - (num > 3 ? 3 : num)) * 24 * 60 * 60 * 1000;
                            tvSigenText.get(i).setText(ZCommonTools.getStrTime(time2, 5));
                        } else {
                            if (i > num ||i>3) {
                                // Same distance as above, but added instead of subtracted. For num
                                // 1 and i 4, today's index is 1, so the date is time plus 3 days.
                                long time2 = Math.abs(i - (num > 3 ? 3 : num)) * 24 * 60 * 60 * 1000 + time;
                                tvSigenText.get(i).setText(ZCommonTools.getStrTime(time2, 5));
                            }
                        }
                    }
                    // Counter clamp: with time 5 and upTimes 3, the button is disabled, relabelled
                    // 已完成 (done) and time set to 3, so the next line shows 3/3 rather than 5/3. A
                    // count of 0 against a cap of 0 also counts as done.
                    if (entity.getData().getShare().getTime() >= entity.getData().getShare().getUpTimes()) {
                        btnShare.setEnabled(false);
                        btnShare.setText("已完成");
                        entity.getData().getShare().setTime(entity.getData().getShare().getUpTimes());
                    }
                    // Html.fromHtml renders the font tag, so only the done count shows in #ffac53;
                    // the slash and the cap keep the view's own colour.
                    tvShareSum.setText(Html.fromHtml(String.format("<font color=\"#ffac53\">%d</font>/%d", entity.getData().getShare().getTime(), entity.getData().getShare().getUpTimes())));
                    tvShareText.setText(entity.getData().getShare().getScore());
                    if (entity.getData().getMoodPic().getTime() >= entity.getData().getMoodPic().getUpTimes()) {
                        btnReleasePhoto.setEnabled(false);
                        btnReleasePhoto.setText("已完成");
                        entity.getData().getMoodPic().setTime(entity.getData().getMoodPic().getUpTimes());
                    }
                    tvReleasePhotoSum.setText(Html.fromHtml(String.format("<font color=\"#ffac53\">%d</font>/%d", entity.getData().getMoodPic().getTime(), entity.getData().getMoodPic().getUpTimes())));
                    tvReleasePhotoText.setText(entity.getData().getMoodPic().getScore());
                    if (entity.getData().getMoodVideo().getTime() >= entity.getData().getMoodVideo().getUpTimes()) {
                        btnReleaseVideo.setEnabled(false);
                        btnReleaseVideo.setText("已完成");
                        entity.getData().getMoodVideo().setTime(entity.getData().getMoodVideo().getUpTimes());
                    }
                    tvReleaseVideoSum.setText(Html.fromHtml(String.format("<font color=\"#ffac53\">%d</font>/%d", entity.getData().getMoodVideo().getTime(), entity.getData().getMoodVideo().getUpTimes())));
                    tvReleaseVideoText.setText(entity.getData().getMoodVideo().getScore());
                    // The greeting and friend tasks show only their reward text; their buttons are
                    // never disabled or given a count here.
                    tvReleaseSendmessageText.setText(entity.getData().getSayHi().getScore());
                    tvReleaseSendmessage10Text.setText(entity.getData().getFriend().getScore());
                    if (entity.getData().getBasicInfo().getTime() >= entity.getData().getBasicInfo().getUpTimes()) {
                        btnFinshData.setEnabled(false);
                        btnFinshData.setText("已完成");
                        entity.getData().getBasicInfo().setTime(entity.getData().getBasicInfo().getUpTimes());
                    }
                    tvFinshDataSum.setText(Html.fromHtml(String.format("<font color=\"#ffac53\">%d</font>/%d",
                            entity.getData().getBasicInfo().getTime(), entity.getData().getBasicInfo().getUpTimes())));
                    tvFinshDataText.setText(entity.getData().getBasicInfo().getScore());
                    if (entity.getData().getCharacterTest().getTime() >= entity.getData().getCharacterTest().getUpTimes()) {
                        btnTest.setEnabled(false);
                        btnTest.setText("已完成");
                        entity.getData().getCharacterTest().setTime(entity.getData().getCharacterTest().getUpTimes());
                    }
                    tvTestSum.setText(Html.fromHtml(String.format("<font color=\"#ffac53\">%d</font>/%d",
                            entity.getData().getCharacterTest().getTime(), entity.getData().getCharacterTest().getUpTimes())));
                    tvTestText.setText(entity.getData().getCharacterTest().getScore());
                    if (entity.getData().getBindPhone().getTime() >= entity.getData().getBindPhone().getUpTimes()) {
                        btnBindphone.setEnabled(false);
                        btnBindphone.setText("已完成");
                        entity.getData().getBindPhone().setTime(entity.getData().getBindPhone().getUpTimes());
                    }
                    tvBindphoneSum.setText(Html.fromHtml(String.format("<font color=\"#ffac53\">%d</font>/%d",
                            entity.getData().getBindPhone().getTime(), entity.getData().getBindPhone().getUpTimes())));
                    tvBindphoneText.setText(entity.getData().getBindPhone().getScore());
                    // The support and both invite rows show reward text only, with no counter or
                    // button bound in this class.
                    tvDynaicSupport.setText(entity.getData().getMoodSupport().getScore());
                    tvInvite.setText(entity.getData().getInvite().getScore());
                    tvInviteTwo.setText(entity.getData().getInviteTwo().getScore());
                } else {
                    // A reply with a code other than 1 is treated like a network error: the retry
                    // view replaces the content.
                    mLoadingAndRetryManager.showRetry();
                }

            }
        };
        ApiClient.getTaskCenter(this, callback);
    }

    /**
     * Gives the screen a white status bar with dark icons and keeps content below the bar. init()
     * applies the settings, so it has to come after the setters.
     */
    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

    }

    /**
     * Returns 任务页面 (task page) as this screen's Umeng page name.
     */
    @Override
    public String getUmengPageName() {
        return "任务页面";
    }
}
