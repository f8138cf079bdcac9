/*
 * Shows one user's profile page and reacts to taps on it, with behaviour chosen by pageType.
 * getShowView reads the page type and the target user id from the launching intent. onCreate binds
 * the views and lays them out for that type, and loadData fetches the profile and, for other
 * users, their QA scores. The profile response is kept in homeData, which the share, like, chat,
 * matchmaker and blacklist handlers read, so their taps check it for null and do nothing until it
 * arrives. Subclasses supply tab switching, rendering of the loaded profile and refresh through
 * three abstract hooks.
 */
package net.welnolix.hotlove.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.List;

import net.welnolix.android.im.BlacklistManager;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi2;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.common.ShareUtils;
import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.index.model.IndexModel;
import net.welnolix.hotlove.ui.qa.CommQaActivity;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlove.views.dialog.ActionSheetDialog;
import net.welnolix.hotlove.views.dialog.ReportDialog;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ScreenshotUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.views.flowlayout.HlTagFlowLayout;
import net.welnolix.hotlovesdk.views.video.SampleVideo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class is abstract because onSwitchTab, onHomeDataLoaded and refreshContent are left to
 * subclasses. Those subclasses must sit in this package, since the hooks are package-private.
 */
public abstract class HomeViewActivity extends LoadingBaseActivity {

    @Bind(R.id.lin_play)
    ImageView linPlay;
    @Bind(R.id.rela_bg)
    RelativeLayout relaBg;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_tuiji_text)
    TextView tvTuijiText;
    @Bind(R.id.im_user_head)
    ImageView imUserHead;
    @Bind(R.id.tv_user_nick)
    TextView tvUserNick;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.lin_user)
    LinearLayout linUser;
    @Bind(R.id.btn_call_mp)
    Button btnCallMp;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_photo_text)
    TextView tvPhotoText;
    @Bind(R.id.rv_photo)
    RecyclerView rvPhoto;
    @Bind(R.id.lin_photo)
    LinearLayout linPhoto;
    @Bind(R.id.tag_base_data)
    HlTagFlowLayout tagBaseData;
    @Bind(R.id.tag_love_text)
    HlTagFlowLayout tagLoveText;
    @Bind(R.id.tv_innerword)
    TextView tvInnerword;
    @Bind(R.id.tv_hobby)
    TextView tvHobby;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lin_menu)
    ImageView linMenu;
    @Bind(R.id.lin_share)
    ImageView linShare;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.rela_title)
    RelativeLayout relaTitle;
    /**
     * This bottom bar is shown only for pageType 1 and 2; types 3, 4 and 5 hide it.
     */
    @Bind(R.id.rela_bottom_ui)
    RelativeLayout realBottomUi;
    @Bind(R.id.im_bottom_left_change)
    ImageView imBottomLeftChange;
    @Bind(R.id.im_bottom_right_change)
    ImageView imBottomRightChange;
    /**
     * linChange is visible with the bottom bar in pageType 1. It is hidden in pageType 2, where
     * linPersional takes its place.
     */
    @Bind(R.id.lin_change)
    LinearLayout linChange;
    @Bind(R.id.im_bottom_left_persional)
    ImageView imBottomLeftPersional;
    @Bind(R.id.im_bottom_right_persional)
    ImageView imBottomRightPersional;
    @Bind(R.id.lin_persional)
    LinearLayout linPersional;
    @Bind(R.id.lin_meipo)
    LinearLayout linMeipo;
    @Bind(R.id.lin_basic_info)
    LinearLayout linBasicInfo;
    @Bind(R.id.lin_love_text)
    LinearLayout linLoveText;
    @Bind(R.id.lin_inner_word)
    LinearLayout linInnerWord;
    @Bind(R.id.lin_hobby)
    LinearLayout linHobby;
    @Bind(R.id.btn_write_meipo_talk)
    Button btnWriteMeipoTalk;
    @Bind(R.id.btn_meipo_chat)
    Button btnMeipoChat;
    @Bind(R.id.rela_bottom_meipo_ui)
    RelativeLayout relaBottomMeipoUi;
    /**
     * Shown only while the two users like each other; updateMatchIcon toggles it.
     */
    @Bind(R.id.im_profileself_match)
    ImageView imProfileselfMatch;
    @Bind(R.id.im_bottom_back)
    ImageView imBottomBack;
    @Bind(R.id.video_player)
    SampleVideo videoPlayer;
    @Bind(R.id.tv_qa_sum)
    TextView tvQaSum;
    @Bind(R.id.tv_look_qa)
    TextView tvLookQa;
    @Bind(R.id.lin_qa_content)
    LinearLayout linQaContent;
    @Bind(R.id.tv_type_text_1)
    TextView tvTypeText1;
    @Bind(R.id.tv_type_progress_1)
    TextView tvTypeProgress1;
    @Bind(R.id.tv_type_text_2)
    TextView tvTypeText2;
    @Bind(R.id.tv_type_progress_2)
    TextView tvTypeProgress2;
    @Bind(R.id.tv_type_text_3)
    TextView tvTypeText3;
    @Bind(R.id.tv_type_progress_3)
    TextView tvTypeProgress3;
    @Bind(R.id.tv_type_text_4)
    TextView tvTypeText4;
    @Bind(R.id.tv_type_progress_4)
    TextView tvTypeProgress4;
    @Bind(R.id.tv_type_text_5)
    TextView tvTypeText5;
    @Bind(R.id.tv_type_progress_5)
    TextView tvTypeProgress5;
    /**
     * Its measured height is the full space one QA bar may use. updateProgressBar subtracts a
     * label's height from it.
     */
    @Bind(R.id.rela_qa)
    RelativeLayout relaQa;
    @Bind(R.id.tv_qa_type_1)
    TextView tvQaType1;
    @Bind(R.id.tv_qa_type_2)
    TextView tvQaType2;
    @Bind(R.id.tv_qa_type_3)
    TextView tvQaType3;
    @Bind(R.id.tv_qa_type_4)
    TextView tvQaType4;
    @Bind(R.id.tv_qa_type_5)
    TextView tvQaType5;
    @Bind(R.id.tv_meipo_title_text)
    TextView tvMeipoTitleText;
    @Bind(R.id.tv_activity_time)
    TextView tvActivityTime;
    @Bind(R.id.id_loading_and_retry)
    RelativeLayout relaLoadingEmpty;
    @Bind(R.id.im_icon)
    ImageView imIcon;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.rela_data_content)
    RelativeLayout relaDataContent;
    @Bind(R.id.im_head)
    ImageView imHead;


    /**
     * The three lists are walked by index in loadQaData, so each must list its ids in the same 1
     * to 5 order.
     */
    @Bind({R.id.tv_qa_type_1, R.id.tv_qa_type_2, R.id.tv_qa_type_3, R.id.tv_qa_type_4, R.id.tv_qa_type_5})
    List<TextView> mQaTypeList;

    @Bind({R.id.tv_type_text_1, R.id.tv_type_text_2, R.id.tv_type_text_3, R.id.tv_type_text_4, R.id.tv_type_text_5})
    List<TextView> mTextViewlist;

    @Bind({R.id.tv_type_progress_1, R.id.tv_type_progress_2, R.id.tv_type_progress_3, R.id.tv_type_progress_4, R.id.tv_type_progress_5})
    List<TextView> mProgressViewlist;
    /**
     * Values handled here: 1 shows content without loading, and 2 adds the like and chat bar. 3 is
     * the viewer's own profile, 4 and 5 hide the bottom bar, and 5 is forced when the viewer's
     * role is 1.
     */
    int pageType = 1;
    /**
     * The user whose profile is shown. It is sent with the profile, like, unlike, report, QA and
     * match requests.
     */
    String oppositeId;

    /**
     * Null until the first cached or network profile response; each later response replaces it.
     */
    IndexModel.IndexEntity homeData;
    /**
     * At most one report dialog is held, because opening a new one dismisses the previous one
     * first.
     */
    ReportDialog popupDialog;

    /**
     * Besides naming the layout, this method fixes pageType and oppositeId, which initViews,
     * loadData and onViewClicked all branch on. Later checks override the intent. Example: an
     * intent with type 2, viewer role 1 and oppositeId equal to the viewer's own uid goes 2, then
     * 5, then 3, so viewing one's own profile wins.
     */
    @Override
    public int getShowView() {
        // A missing extra gives 1, a type that loads no data.
        pageType = getIntent().getIntExtra("pageType", 1);
        oppositeId = getIntent().getStringExtra("oppositeId");

        if (UserDataStore.getInt("UserData_user_role") == 1) {
            pageType = 5;// 媒婆首页
        }

        if (UserDataStore.getUid().equals(oppositeId)) {
            pageType = 3;
        }
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must come before initViews, which immediately reads relaBg, linMenu and the bottom
        // bars. Afterwards one view event is logged, using the mm_ name for pageType 5.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();

        if (pageType == 5) {
            AnalyticsUtils.onEvent(this, "mm_sglpersonal_profile_view");
        } else {
            AnalyticsUtils.onEvent(this, "sgl_personal_profile_view");
        }

    }

    @Override
    public void loadData() {
        // Type 1 fetches nothing, since initViews already shows its content. Type 3, the own
        // profile, loads the profile but skips the QA scores, and types 2, 4 and 5 load both. The
        // two requests are started one after the other without waiting.
        if (pageType != 1) {
            CommonUtils.log("loadData-->>加载数据");
            getHomePage();
            if (pageType != 3) {
                loadQaData();
            }
        }
    }

    /**
     * 按页面类型初始化界面
     */
    protected void initViews() {
        CommonUtils.log("initViews-->>" + pageType);

        // The cast assumes relaBg sits inside a LinearLayout. Its height is set to
        // CommonUtils.contentHeight for every page type.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaBg.getLayoutParams();
        layoutParams.height = CommonUtils.contentHeight;
        relaBg.setLayoutParams(layoutParams);

        // A pageType outside 1 to 5 takes no branch and keeps the layout's defaults.
        switch (pageType) {
            case 1:
                // Only type 1 shows content here. loadData makes no request for it, so nothing
                // else would leave the loading state.
                loadingManager.showContent();
                linMenu.setImageResource(R.drawable.profileself_selector);
                realBottomUi.setVisibility(View.VISIBLE);
                linChange.setVisibility(View.VISIBLE);
                linPersional.setVisibility(View.GONE);

                break;

            case 2:
                linMenu.setImageResource(R.drawable.profileself_selector);
                realBottomUi.setVisibility(View.VISIBLE);
                linChange.setVisibility(View.GONE);
                linPersional.setVisibility(View.VISIBLE);
                break;
            case 3:

                // For the own profile the menu icon changes, and lin_menu then opens profile
                // editing instead of the report sheet.
                linMenu.setImageResource(R.drawable.profileself_plus_selector);
                realBottomUi.setVisibility(View.GONE);
                break;
            case 4:
                linMenu.setImageResource(R.drawable.profileself_selector);
                realBottomUi.setVisibility(View.GONE);
                break;
            case 5:
                linMenu.setImageResource(R.drawable.profileself_selector);
                realBottomUi.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Called with 1 from the left change button and with 2 from the right one.
     */
    abstract void onSwitchTab(int index);

    /**
     * Called with isCached true for the cached copy and false for the network copy, so it can run
     * twice per load. On a network reply whose code is not 1 it still runs, with whatever data the
     * body carried, possibly null.
     */
    abstract void onHomeDataLoaded(boolean isCached, IndexModel.IndexEntity homeData);

    abstract void refreshContent();

    /**
     * 获取人主页的信息
     */
    protected void getHomePage() {
        CommonUtils.log("getHomePage-->>获取信息");
        // Results arrive through up to two callbacks: onCacheSuccess with a stored copy and
        // onSuccess with the server reply. Both write homeData, so the later one wins.
        ProfileApi.getHomePage(this, oppositeId, new ResponseCallback<IndexModel>() {
            @Override
            public void onCacheSuccess(Response<IndexModel> response) {
                if (response.body() != null) {
                    if (response.body() != null) {
                        loadingManager.showContent();
                    }
                    // The cached copy is accepted without checking its code.
                    homeData = response.body().getData();
                    onHomeDataLoaded(true, homeData);
                }
            }

            @Override
            public void onSuccess(Response<IndexModel> response) {
                if (response.body() != null) {

                    homeData = response.body().getData();

                    // A reply code other than 1 means the server refused the request: the retry
                    // view appears and the server's msg is shown. homeData has already been
                    // overwritten above by then.
                    if (response.body().code != 1) {
                        loadingManager.showRetry();
                        CommonUtils.showToast(response.body().msg);
                    } else {
                        loadingManager.showContent();
                    }
                    onHomeDataLoaded(false, homeData);
                }
            }


            @Override
            public void onError(com.lzy.okgo.model.Response<IndexModel> response) {
                // A transport failure leaves homeData as it was. A cached copy stored earlier
                // stays available to the click handlers behind the retry view.
                super.onError(response);
                loadingManager.showRetry();
            }
        });

    }


    @OnClick({R.id.lin_menu, R.id.lin_share, R.id.im_bottom_left_change, R.id.im_bottom_back, R.id.im_bottom_right_change,
            R.id.im_bottom_left_persional, R.id.im_bottom_right_persional, R.id.lin_user, R.id.im_user_head, R.id.tv_user_nick, R.id.tv_look_qa,
            R.id.btn_call_mp, R.id.btn_write_meipo_talk, R.id.btn_meipo_chat})
    public void onViewClicked(View view) {


        // Every tap is logged once here before its own handling, using the mm_ name for pageType
        // 5.
        if (pageType == 5) {
            AnalyticsUtils.onEvent(this, "mm_sglpersonal_profile_click");
        } else {
            AnalyticsUtils.onEvent(this, "sgl_personal_profile_click");
        }

        switch (view.getId()) {
            case R.id.lin_menu:

                if (pageType == 3) {
                    ARouter.getInstance().build("/persional/PerfectDataActivity").navigation();
                } else {
                    // For other users' profiles, the sheet has two entries. Position 1, the second
                    // entry, blacklists; any other position opens the report dialog.
                    String data[] = new String[]{"举报", "拉黑"};
                    new ActionSheetDialog(this, data, new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int postion, String name) {

                            if (postion == 1) {
                                blacklistUser();
                            } else {
                                // Dismissing and dropping the old dialog keeps only one report
                                // dialog alive.
                                if (popupDialog != null) {
                                    popupDialog.dismiss();
                                    popupDialog = null;
                                }
                                popupDialog = new ReportDialog(HomeViewActivity.this, new ReportDialog.OnReportListener() {
                                    @Override
                                    public void onReport(int postion, String name) {

                                        CommonUtils.log("name-->>" + name + "postion-->>" + postion);

                                        // The chosen reason text is sent unchanged; the position
                                        // is only logged.
                                        report(name, oppositeId);
                                    }

                                });
                            }
                        }
                    });
                }
                break;


            case R.id.lin_share:

                if (pageType == 5) {
                    AnalyticsUtils.onEvent(this, "mm_sglpersonal_profile_share");
                } else {
                    AnalyticsUtils.onEvent(this, "sgl_personal_profile_share");
                }

                if (homeData != null) {
                    // The boolean tells ShareUtils whether the profile is the viewer's own. The
                    // photo and uid come from the brief info.
                    ShareUtils.share(this, pageType == 3, homeData.getBriefInfo().user_photo, String.valueOf(homeData.getBriefInfo().uid));
                }

                break;


            case R.id.im_bottom_left_change:

                // The subclass performs the tab change. The analytics name gets a 1 suffix only
                // for pageType 1.
                onSwitchTab(1);
                if (pageType == 1) {
                    AnalyticsUtils.onEvent(this, "sgl_personal_profile_like1");
                } else {
                    AnalyticsUtils.onEvent(this, "sgl_personal_profile_like");
                }
                break;

            case R.id.im_bottom_back:

                if (homeData != null) {
                    // The chat target comes from the profile's brief info: the IM account plus
                    // user_id as a string.
                    ChatLauncher.startChat(this, homeData.getBriefInfo().nete_account, String.valueOf(homeData.getBriefInfo().user_id));
                }

                break;

            case R.id.im_bottom_right_change:
                onSwitchTab(2);

                AnalyticsUtils.onEvent(this, "gl_personal_profile_delete");
                break;

            // Does nothing until homeData is loaded. isLike == 1 means liked, and any other
            // value is treated as not liked and sends a like.
            case R.id.im_bottom_left_persional://左下角  未like/like
                if (homeData == null) {
                    break;
                }
                if (homeData.getIsLike() == 1) {
                    cancelLike(oppositeId);
                } else {
                    sendLike(oppositeId);
                }
                break;
            case R.id.im_bottom_right_persional://聊天
                if (pageType == 1) {
                    AnalyticsUtils.onEvent(this, "sgl_personal_profile_message1");
                } else {
                    AnalyticsUtils.onEvent(this, "sgl_personal_profile_message");
                }
                if (homeData != null) {
                    ChatLauncher.startChat(this, homeData.getBriefInfo().nete_account, String.valueOf(homeData.getBriefInfo().user_id));
                }
                break;


            case R.id.lin_user:
            case R.id.im_user_head:
            case R.id.tv_user_nick://媒婆
                // Opens the matchmaker page by the matcher_id from the profile. The click event
                // below is recorded even while homeData is still null.
                if (homeData != null) {
                    MeipoHomeActivity.launch(homeData.getMeipo().matcher_id);
                }

                if (pageType == 5) {
                    AnalyticsUtils.onEvent(this, "mm_sglpersonal_profile_mm");
                } else {
                    AnalyticsUtils.onEvent(this, "sgl_personal_profile_mm");
                }
                break;

            case R.id.tv_look_qa:
                AnalyticsUtils.onEvent(this, "sgl_personal_profile_answer");
                // Uses oppositeId directly, so this works before the profile has loaded.
                CommQaActivity.navigate(oppositeId);
                break;
            case R.id.btn_call_mp:

                if (pageType == 5) {
                    AnalyticsUtils.onEvent(this, "mm_sglpersonal_profile_contact_mm");
                } else {
                    AnalyticsUtils.onEvent(this, "sgl_personal_profile_contact_mm");
                }

                if (homeData != null) {

                    // A viewer with role 1 chats with the matchmaker directly. Other viewers first
                    // send the match request, then open the chat with an extra argument of 2
                    // without waiting for that request's reply.
                    if (UserDataStore.getInt("UserData_user_role") == 1) {//媒婆
                        ChatLauncher.startChat(this, homeData.getMeipo().nete_account, homeData.getMeipo().matcher_id);
                    } else {
                        requestMatch();
                        ChatLauncher.startChat(this, homeData.getMeipo().nete_account, homeData.getMeipo().matcher_id, 2);
                    }
                }


                break;
        }
    }


    /**
     * 取消喜欢
     */
    private void cancelLike(String barBarId) {
        // On code 1 the local state becomes not liked (isLike 2) and not mutual. The match badge
        // is hidden and the like icon returns to normal; any other code changes nothing. Example:
        // isLike 1, tap, reply code 1, isLike becomes 2, so the next tap goes to sendLike.
        ProfileApi.unlike(this, barBarId, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                int code = CommonUtils.getResultCode(response);

                if (code == 1) {
                    homeData.isLike = 2;
                    homeData.isMutualLike = 0;

                    updateMatchIcon(homeData.isMutualLike);


                    imBottomLeftPersional.setImageResource(R.mipmap.profileself_like_normal);
                }
            }
        });
    }

    /**
     * Sends a like for userId and branches on the reply. When code is 1, the page is marked liked
     * and the pressed icon shown before resultCode is read. A reply without resultCode therefore
     * still leaves the liked state, and its exception is only printed.
     */
    private void sendLike(final String userId) {
        ProfileApi.sendLike(this, userId, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    JSONObject jsonObject = CommonUtils.parseJson(response);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        homeData.isLike = 1;
                        imBottomLeftPersional.setImageResource(R.mipmap.profileself_like_pressed);
                        int resultCode = jsonObject.getInt("resultCode");
                        // resultCode 1 is a mutual like: the match badge appears, and a dialog
                        // opens with the other user's photo, account and nick plus a screenshot of
                        // the current screen wrapped as a drawable.
                        if (resultCode == 1) {
                            homeData.isMutualLike = 1;
                            updateMatchIcon(homeData.isMutualLike);

                            AccountBindDialog.show(HomeViewActivity.this,
                                    homeData.getBriefInfo().user_photo,
                                    homeData.getBriefInfo().nete_account,
                                    homeData.getBriefInfo().user_nick,
                                    new BitmapDrawable(ScreenshotUtils.capture(HomeViewActivity.this)));
                        } else if (resultCode == 2) {
                            // resultCode 2 only shows an acknowledgement dialog, whose callback
                            // does nothing.
                            DialogUtils.showConfirmDialog(HomeViewActivity.this, "知道啦", "", "", "喜欢后，在【我的】-【我喜欢的】列表中查看并开启聊天", new ConfirmCallback() {
                                @Override
                                public void onSuccess(String key) {

                                }
                            });
                        } else if (resultCode == 3) {
                            DialogUtils.showConfirmDialog(HomeViewActivity.this, "去答题", "取消", "", homeData.getBriefInfo().user_nick + "邀请你答题，测测你和Ta的匹配度？", new ConfirmCallback() {
                                @Override
                                public void onSuccess(String key) {
                                    // Only a key of "1" opens the QA page for userId; any other
                                    // key does nothing.
                                    if ("1".equals(key)) {
                                        AnalyticsUtils.onEvent(HomeViewActivity.this, "sgl_personal_profile_answer");
                                        CommQaActivity.navigate(userId);
                                    }
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Shows the mutual-match badge only for 1; 0 or any other value hides it.
     */
    protected void updateMatchIcon(int resultCode) {
        if (resultCode == 1) {
            imProfileselfMatch.setVisibility(View.VISIBLE);
        } else {
            imProfileselfMatch.setVisibility(View.GONE);
        }
    }

    private void report(String text, String uid) {
        ProfileApi.reportUser(this, uid, text, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is passed to CommonUtils.getResultCode and the returned value is
                // discarded, so no local state changes after a report.
                CommonUtils.getResultCode(response);
            }
        });
    }

    /**
     * 拉黑操作
     */
    protected void blacklistUser() {

        // There are three outcomes before any request is made. An empty IM account or an account
        // already blacklisted only shows a toast; otherwise a confirm dialog asks first.
        if (homeData != null) {
            if (StringUtils.isEmpty(homeData.getBriefInfo().nete_account)) {
                CommonUtils.showToast("该用户账号信息异常");
            } else if (BlacklistManager.isBlacklisted(homeData.getBriefInfo().nete_account)) {
                CommonUtils.showToast("该用户已在你的黑名单里");
            } else {
                DialogUtils.showConfirmDialog(this, "确定", "取消", null, "是否加入黑名单？", new ConfirmCallback() {
                    @Override
                    public void onSuccess(String key) {
                        // Only key "1" proceeds. The loading indicator shown before the call is
                        // dismissed in all three callbacks.
                        if ("1".equals(key)) {
                            showLoading();
                            BlacklistManager.addToBlacklist(mContext, homeData.getBriefInfo().nete_account, new RequestCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    dismissLoading();
                                    // After success, a broadcast announces the change. Then any
                                    // open one-to-one chat screen in the tracked activity list is
                                    // finished. The match compares exact class names, so
                                    // subclasses of that screen are left open.
                                    sendBroadcast(new Intent("Remove_blak_list"));
                                    Toast.makeText(HomeViewActivity.this, "已加入黑名单", Toast.LENGTH_SHORT).show();
                                    for (Activity activity : AccountManager.getInstance().activityList) {
                                        if (activity.getClass().getName().equals(P2PMessageActivity.class.getName())) {
                                            activity.finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int i) {
                                    dismissLoading();
                                    CommonUtils.showToast("拉黑失败");
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    dismissLoading();
                                    CommonUtils.showToast("拉黑失败");
                                }
                            });
                        }
                    }
                });
            }
        }
    }


    /**
     * Expects data.qa_count for the heading and data.result as rows holding value and typeName;
     * row i fills slot i of the three view lists. A parse failure is caught and printed, and views
     * already updated before it keep their new content.
     */
    protected void loadQaData() {
        HotLoveApi2.getQaData(this, oppositeId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // qa_count is read as a string and placed inside the parentheses, for
                        // example QA(12).
                        tvQaSum.setText(String.format("QA(%s)", dataObj.getString("qa_count")));

                        boolean isShown = false;
                        JSONArray jsonArray = dataObj.getJSONArray("result");
                        int size = jsonArray.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject item = jsonArray.getJSONObject(i);

                            int value = item.getInt("value");
                            // The block stays visible if at least one row has a positive value.
                            // Example: values 0, 0, 30, 0, 0 show it; all zeros hide it.
                            if (value > 0) {
                                isShown = true;
                            }
                            // Each list holds five views, so a sixth row throws. The catch below
                            // then ends the loop before the visibility update runs.
                            mTextViewlist.get(i).setText(value + "%");
                            mQaTypeList.get(i).setText(item.getString("typeName"));

                            mProgressViewlist.get(i).getLayoutParams();

                            // The height is set later on the UI queue, after the percentage text
                            // above has been applied.
                            updateProgressBar(mTextViewlist.get(i), mProgressViewlist.get(i), value);
                        }
                        if (isShown) {
                            linQaContent.setVisibility(View.VISIBLE);
                        } else {
                            linQaContent.setVisibility(View.GONE);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    private void updateProgressBar(final TextView textView, final TextView progressView, final int value) {
        // View.post defers the work to a later main-thread pass, after the text set by the caller.
        // Both views are measured with unspecified specs, so their measured heights are natural
        // content heights.
        relaQa.post(new Runnable() {
            @Override
            public void run() {
                int mTextWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int mTextHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                textView.measure(mTextWidthMeasureSpec, mTextHeightMeasureSpec);

                relaQa.measure(mTextWidthMeasureSpec, mTextHeightMeasureSpec);

                // The cast requires the bar's parent to be a LinearLayout. Example for the
                // formula: relaQa 300 px, label 40 px and value 25 give (300 - 40) * 25 / 100 = 65
                // px. Multiplying before dividing keeps small percentages from truncating to 0.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressView.getLayoutParams();
                // 进度条高度 = (区域高度 - 文字高度) * 百分比
                layoutParams.height = (relaQa.getMeasuredHeight() - textView.getMeasuredHeight()) * value / 100;

                CommonUtils.log("height->>" + relaQa.getHeight() + "---" + textView.getHeight());
                progressView.setLayoutParams(layoutParams);

                // Requests a new layout so the changed bar height takes effect.
                relaQa.requestLayout();

            }
        });

    }

    /**
     * 联系媒婆前向服务端提交请求
     */
    private void requestMatch() {
        // Reads the matcher fields from homeData, so the caller must check that homeData is
        // non-null. The empty onSuccess means the reply is not used.
        ProfileApi.requestMatch(this, oppositeId, homeData.getMeipo().matcher_id, homeData.getMeipo().nete_account, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

}
