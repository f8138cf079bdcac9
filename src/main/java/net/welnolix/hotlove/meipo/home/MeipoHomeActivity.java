/*
 * Shows a matchmaker's profile page: a header with nickname, intro, avatar and three counters, two
 * tabs of member lists, and follow, share, report, block and contact actions. The page mode is
 * worked out from the launch intent and stored user data before the layout is inflated, and
 * initView then adjusts the views for that mode. initView also builds the tab strip, the pager and
 * the collapse listener. loadData fetches the profile into userInfo and refreshes the header, tab
 * labels and follow button. The click handler, the follow and unfollow calls and the block flow
 * all read userInfo and oppositeId, and they quietly skip their work until the profile has loaded.
 */
package net.welnolix.hotlove.meipo.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.android.im.BlacklistManager;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.common.ShareUtils;
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.meipo.index.adapter.MeipoIndexFragmentStatePagerAdapter;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.views.OffsetChangeListener;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlove.views.dialog.ActionSheetDialog;
import net.welnolix.hotlove.views.dialog.ReportDialog;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The route path must match the string that launch builds, because navigation resolves this screen
 * by that path.
 */
@Route(path = "/meipo/MeipoHomeActivity_url")
public class MeipoHomeActivity extends LoadingBaseActivity {
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.im_right_button_2)
    ImageView imRightButton2;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.rela_title)
    RelativeLayout relaTitle;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_prefect_progress)
    TextView tvPrefectProgress;
    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.rela_head)
    RelativeLayout relaHead;
    @Bind(R.id.tv_profit_sum)
    TextView tvProfitSum;
    @Bind(R.id.lin_Profit)
    LinearLayout linProfit;
    @Bind(R.id.tv_love_sucess_sum)
    TextView tvLoveSucessSum;
    @Bind(R.id.lin_love_sucess)
    LinearLayout linLoveSucess;
    @Bind(R.id.tv_fans_sum)
    TextView tvFansSum;
    @Bind(R.id.lin_fans)
    LinearLayout linFans;
    @Bind(R.id.lin_head_top)
    LinearLayout linHeadTop;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.vp_list)
    ViewPager vpList;
    @Bind(R.id.btn_case)
    Button btnCase;
    @Bind(R.id.btn_buttom)
    Button btnButtom;
    @Bind(R.id.rela_buttom_btn)
    RelativeLayout relaButtomBtn;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Page mode: 1 is the default for a visitor, 2 is set when the stored user role is 2, and 3
     * when the profile shown is the current user's own. initView, the tab analytics and the click
     * handler all branch on it.
     */
    int pageType = 1;
    /**
     * Id of the profile owner, taken from the intent. It is used for the home-info request, both
     * tab fragments, follow, report and chat.
     */
    String oppositeId;
    /**
     * Holds the two tab labels. The list object stays the same because the navigator adapter reads
     * it by reference, so updates replace entries in place.
     */
    final List<String> titles = new ArrayList<>();

    /**
     * Always passes pageType 1. getShowView may still upgrade it to 2 or 3 from stored user data.
     */
    public static void launch(String oppositeId) {
        ARouter.getInstance().build("/meipo/MeipoHomeActivity_url").withInt("pageType", 1).withString("oppositeId", oppositeId).navigation();
    }

    @Override
    public String getUmengPageName() {
        return "媒婆的个人主页";
    }

    @Override
    public int getShowView() {
        // Reads the intent here, in the method that supplies the layout id, so pageType is final
        // before onCreate calls initView, which shows or hides views based on it.
        pageType = getIntent().getIntExtra("pageType", 1);
        oppositeId = getIntent().getStringExtra("oppositeId");
        if (UserDataStore.getInt("UserData_user_role") == 2) {
            pageType = 2;
        }
        // Checked after the role test, so viewing your own profile wins. A role-2 user opening
        // their own id ends with pageType 3, not 2.
        if (UserDataStore.getUserId().equals(oppositeId)) {
            pageType = 3;
        }
        return R.layout.activity_meipo_home;
    }

    /**
     * Stays null until loadData succeeds. Every click path that needs profile data checks it
     * first.
     */
    HomeResponse.HomeUser userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which touches the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void loadData() {
        // On success with code 1 the content view is shown and the header is filled. A null body,
        // any other code or a network error switches the loading manager to its retry state
        // instead.
        HotLoveApi.getHomeInfo(this, oppositeId, new ResponseCallback<HomeResponse>() {
            @Override
            public void onSuccess(Response<HomeResponse> response) {
                if (response.body() != null && response.body().code == 1) {
                    loadingManager.showContent();
                    userInfo = response.body().getData();
                    setText(tvNick, CommonUtils.formatNick(userInfo.getUser_nick()));
                    setText(tvPrefectProgress, userInfo.getIntro());
                    setText(tvProfitSum, userInfo.getTotal_count());
                    setText(tvLoveSucessSum, userInfo.getMatch_count());
                    setText(tvFansSum, userInfo.getFans_count());
                    ImageLoader.load(mContext, userInfo.getUser_photo(), imHead, CommonUtils.dp2px(74.0f));
                    // The adapter is created in initView, which always leaves exactly two titles,
                    // so setting indexes 0 and 1 is in range. Example: female_count 5 and
                    // male_count 3 give the labels "女生 5" and "男生 3", and notifyDataSetChanged
                    // rebuilds the title views.
                    if (adapter != null) {
                        titles.set(0, "女生 " + userInfo.getFemale_count());
                        titles.set(1, "男生 " + userInfo.getMale_count());
                        adapter.notifyDataSetChanged();
                    }
                    // Only the string "0" counts as not followed. Any other value, null included,
                    // shows the followed styling. follow and unfollow later write "1" or "0" back
                    // here.
                    if ("0".equals(userInfo.getNotice())) {
                        btnCase.setText("关注");
                    } else {
                        btnCase.setText("已关注");
                        btnCase.setTextColor(getResources().getColor(R.color.cyx_color_666666));
                        btnCase.setBackgroundResource(R.drawable.buttom_mains_line_e5e5e5_selector);
                    }
                } else {
                    loadingManager.showRetry();
                }
            }

            @Override
            public void onError(Response<HomeResponse> response) {
                super.onError(response);
                loadingManager.showRetry();
            }
        });

    }

    /**
     * Kept as a field so loadData can refresh the tab labels once counts arrive.
     */
    CommonNavigatorAdapter adapter;

    /**
     * Applies the per-mode visibility first and then builds the tab strip, the pager and the
     * collapse listener. Mode 1 only logs an event and changes no views.
     */
    private void initView() {
        switch (pageType) {
            case 1:
                AnalyticsUtils.onEvent(this, "mm_personal_profile_view");
                break;
            case 2:
                AnalyticsUtils.onEvent(this, "sgl_mmpersonal_profile_view");
                relaButtomBtn.setVisibility(View.VISIBLE);
                btnButtom.setText("联系媒婆");
                btnCase.setVisibility(View.VISIBLE);
                break;
            case 3:
                // On your own profile the report/block menu button is hidden, so the self-check in
                // the click handler is a second guard.
                imRightButton2.setVisibility(View.GONE);
                AnalyticsUtils.onEvent(this, "mm_personal_profile_view");
                relaButtomBtn.setVisibility(View.VISIBLE);
                break;
        }
        // userInfo is normally still null here, so the labels start at 0 and loadData fills in the
        // real counts.
        titles.clear();
        if (userInfo != null) {
            titles.add("女生 " + userInfo.getFemale_count());
            titles.add("男生 " + userInfo.getMale_count());
        } else {
            titles.add("女生 0");
            titles.add("男生 0");
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is final and initialized, so the null branch is never taken. The count is
                // always two once initView has run.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_66333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_black_333333));
                simplePagerTitleView.setText(titles.get(index));
                // The analytics event fires each time a title view is built, including rebuilds
                // after notifyDataSetChanged, not only when a tab is tapped.
                if (index == 0) {
                    if (pageType == 2) {
                        AnalyticsUtils.onEvent(mContext, "sgl_mmpersonal_profile_girl");
                    } else {
                        AnalyticsUtils.onEvent(mContext, "mm_personal_profile_girl");
                    }
                } else {
                    if (pageType == 2) {
                        AnalyticsUtils.onEvent(mContext, "sgl_mmpersonal_profile_boy");
                    }else {
                        AnalyticsUtils.onEvent(mContext, "mm_personal_profile_boy");
                    }
                }
                // Tapping a title moves the pager, and ViewPagerHelper.bind below feeds pager
                // scrolling back to the indicator, so the two stay in sync in both directions.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpList.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.cyx_bg_ed2b62));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpList);
        setupViewPager();
        // Each state change first resets to a hidden divider and an empty title. Only the fully
        // collapsed state then shows the divider and the nickname, and the nickname only appears
        // if the profile has loaded.
        appBar.addOnOffsetChangedListener(new OffsetChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                viewLine.setVisibility(View.GONE);
                tvTitle.setText("");
                if (state == State.EXPANDED) {
                    viewLine.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    viewLine.setVisibility(View.VISIBLE);
                    if (userInfo != null) {
                        tvTitle.setText(userInfo.getUser_nick());
                    }
                } else {
                    viewLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Page order must match the titles: page 0 (the "女生" tab) is built with 2 and page 1 (the "男生"
     * tab) with 1, both for the same profile owner.
     */
    private void setupViewPager() {
        List<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(MeipoHomeFragment.newInstance(2, oppositeId));
        mFragments.add(MeipoHomeFragment.newInstance(1, oppositeId));
        vpList.setAdapter(new MeipoIndexFragmentStatePagerAdapter(mFragments, getSupportFragmentManager()));
    }


    @OnClick({R.id.im_right_button_2, R.id.im_right_button, R.id.btn_case, R.id.btn_buttom})
    public void onViewClicked(View view) {
        // Every handled click logs a generic profile-click event first, and then the per-button
        // branch may log a more specific one.
        if (pageType == 2) {
            AnalyticsUtils.onEvent(this, "sgl_mmpersonal_profile_click");
        } else {
            AnalyticsUtils.onEvent(this, "mm_personal_profile_click");
        }
        switch (view.getId()) {
            case R.id.im_right_button:
                if (pageType == 2) {
                    AnalyticsUtils.onEvent(this, "sgl_mmpersonal_profile_share");
                }else {
                    AnalyticsUtils.onEvent(this, "mm_personal_profile_share");
                }
                if (userInfo != null) {
                    // The boolean tells the share helper whether this is the viewer's own page,
                    // i.e. pageType 3.
                    ShareUtils.share(this, pageType == 3 ? true : false, userInfo.getUser_nick(), userInfo.getUser_photo(),String.valueOf(userInfo.getUid()));
                }

                break;
            case R.id.im_right_button_2:
                // Blocks acting on yourself before the sheet opens. The listener below repeats the
                // check at selection time.
                if (oppositeId.equals(UserDataStore.getUserId())) {
                    CommonUtils.showToast("自己不能操作自己哦~");
                    return;
                }

                String[] classTest = {"举报", "拉黑"};
                ActionSheetDialog.OnItemClickListener onItemClickListener = new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String name) {
                        if (UserDataStore.getUserId().equals(oppositeId)) {
                            CommonUtils.showToast("自己不能操作自己哦~");
                            return;
                        }
                        // Sheet position 1 is "拉黑" (block) and any other position is "举报"
                        // (report), following the order of classTest.
                        if (position == 1) {
                            addToBlacklist();
                        } else {
                            // An earlier report dialog is dismissed and dropped before a new one
                            // is built, so at most one is referenced at a time. A chosen reason is
                            // sent through report with the profile owner's id.
                            if (reportDialog != null) {
                                reportDialog.dismiss();
                                reportDialog = null;
                            }
                            reportDialog = new ReportDialog(MeipoHomeActivity.this, new ReportDialog.OnReportListener() {
                                @Override
                                public void onReport(int postion, String name) {
                                    CommonUtils.log("name-->>" + name + "postion-->>" + postion);
                                    report(name, oppositeId);
                                }
                            });

                        }
                    }
                };
                new ActionSheetDialog(this, classTest, onItemClickListener);

                break;
            case R.id.btn_case:
                // Without loaded profile data the follow state is unknown, so the tap is ignored.
                if (userInfo == null) {
                    break;
                }
                if ("0".equals(userInfo.getNotice())) {
                    AnalyticsUtils.onEvent(this, "sgl_mmpersonal_profile_follow");
                    follow();
                } else {
                    unfollow();
                }
                break;
            case R.id.btn_buttom:
                // On your own page the bottom button opens the account-bind dialog. Otherwise it
                // starts a chat using the profile's messaging account, once the profile has
                // loaded.
                if (pageType == 3) {
                    AnalyticsUtils.onEvent(this, "mm_personal_profile_recruit");
                    AccountBindDialog.show(this);
                } else {
                    AnalyticsUtils.onEvent(this, "sgl_mmpersonal_profile_contact_mm");
                    if (userInfo != null) {
                        ChatLauncher.startChat(this, userInfo.getNete_account(), oppositeId);
                    }
                }
                break;
        }
    }

    /**
     * Only called from the follow button after userInfo was checked non-null. On result code 1 it
     * flips notice to "0" so the next tap calls follow, and restyles the button.
     */
    private void unfollow() {
        HotLoveApi.cancelFollow(this, oppositeId, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (CommonUtils.getResultCode(response) == 1) {
                    userInfo.notice = "0";
                    btnCase.setText("关注");
                    btnCase.setTextColor(getResources().getColor(R.color.red_ed2b62));
                    btnCase.setBackgroundResource(R.drawable.buttom_mains_line_ed2b62_selector);
                    // Decrements and stores the fan count so repeated toggles stay consistent.
                    // Example: "12" parses to 12, becomes "11", is saved in fans_count and is
                    // shown.
                    setText(tvFansSum, userInfo.fans_count = String.valueOf(CommonUtils.parseInt(userInfo.getFans_count()) - 1));
                }
            }
        });
    }

    /**
     * Mirror of unfollow: on result code 1 it sets notice to "1" and applies the followed styling.
     */
    private void follow() {
        HotLoveApi.follow(this, oppositeId, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (CommonUtils.getResultCode(response) == 1) {
                    userInfo.notice = "1";
                    btnCase.setText("已关注");
                    btnCase.setTextColor(getResources().getColor(R.color.cyx_color_666666));
                    btnCase.setBackgroundResource(R.drawable.buttom_mains_line_e5e5e5_selector);
                    // Example: "12" becomes "13". The new value is written back so a later
                    // unfollow starts from 13.
                    setText(tvFansSum, userInfo.fans_count = String.valueOf(CommonUtils.parseInt(userInfo.getFans_count()) + 1));
                }
            }
        });
    }

    /**
     * Sends the chosen reason text for the given user id. The result code is read, but nothing on
     * screen changes afterwards.
     */
    private void report(String name, String oppositeId) {
        ProfileApi.reportUser(this, oppositeId, name, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                CommonUtils.getResultCode(response);
            }
        });
    }

    ReportDialog reportDialog;

    /**
     * 拉黑
     */

    protected void addToBlacklist() {
        // 检测是否已在黑名单
        if (userInfo == null) {
            return;
        }

        // Checks run in order: a missing messaging account is reported first, then an account
        // already on the blacklist. The confirm dialog only appears when both checks pass.
        if (StringUtils.isEmpty(userInfo.getNete_account())) {
            CommonUtils.showToast("该用户账号信息异常");
            return;
        } else if (BlacklistManager.isBlacklisted(userInfo.getNete_account())) {
            CommonUtils.showToast("该用户已在你的黑名单里");
            return;
        }
        DialogUtils.showConfirm(this, "确定", "取消", null, "是否加入黑名单？", new ConfirmCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a result of "1" from the confirm dialog proceeds. Any other result leaves
                // the blacklist unchanged.
                if ("1".equals(result)) {
                    showLoading();
                    // A loading indicator is shown before the request, and each of the three
                    // callback outcomes dismisses it, so it cannot stay on screen.
                    BlacklistManager.addToBlacklist(mContext, userInfo.getNete_account(), new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            dismissLoading();
                            // Broadcasts this action string so other parts of the app that listen
                            // for it can react to the blacklist change.
                            sendBroadcast(new Intent("Remove_blak_list"));
                            Toast.makeText(MeipoHomeActivity.this, "已加入黑名单", Toast.LENGTH_SHORT).show();
                            // Closes every open chat screen in the shared activity list. Names are
                            // compared exactly, so subclasses of the chat screen are not closed.
                            for (Activity activity : AccountManager.getInstance().activityList) {
                                if (activity.getClass().getName().equals(P2PMessageActivity.class.getName())){
                                    activity.finish();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            dismissLoading();
                            CommonUtils.showToast("拉黑失败");
                        }

                        @Override
                        public void onException(Throwable exception) {
                            dismissLoading();
                            CommonUtils.showToast("拉黑失败");
                        }
                    });

                }
            }
        });
    }

}
