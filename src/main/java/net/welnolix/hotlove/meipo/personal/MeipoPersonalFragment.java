/*
 * Shows the matchmaker's personal center: nickname, avatar, balance, match and fan counts, four
 * new-message dots, and rows that open other screens. onResume first fills the header from strings
 * cached in UserDataStore. HotLoveApi.getPersonalInfo then refreshes the views and rewrites that
 * cache. Each dot follows a boolean in SettingFlags: a local broadcast makes the fragment re-read
 * the flags, and tapping a section clears its flag, tells the host activity and hides the dot. An
 * avatar change goes from a photo popup through UploadTask to HotLoveApi.saveAvatar.
 */
package net.welnolix.hotlove.meipo.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.store.SettingFlags;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.hotlove.ui.main.SwitchRoleActivity;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.callback.ActivityCallback;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.prefs.PreferenceUtils;
import net.welnolix.hotlovesdk.upload.UploadProgressListener;
import net.welnolix.hotlovesdk.upload.UploadResultListener;
import net.welnolix.hotlovesdk.upload.UploadTask;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageListCallback;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;

/**
 * 媒婆的个人中心页面
 */
public class MeipoPersonalFragment extends BaseFragment {

    /**
     * rootView holds the inflated layout that ButterKnife binds to and that onCreateView returns.
     */
    View rootView;

    @Bind(R.id.tv_state_bar)
    TextView tvStateBar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_prefect_progress)
    TextView tvPrefectProgress;
    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.rela_head)
    RelativeLayout relaHead;
    @Bind(R.id.btn_switch_meipo)
    Button btnSwitchMeipo;
    @Bind(R.id.lin_head_top)
    LinearLayout linHeadTop;
    @Bind(R.id.rela_feedbook)
    RelativeLayout relaFeedbook;
    @Bind(R.id.rela_new_make)
    RelativeLayout relaNewMake;
    @Bind(R.id.tv_version_state)
    TextView tvVersionState;
    @Bind(R.id.rela_version)
    RelativeLayout relaVersion;
    @Bind(R.id.rela_setting)
    RelativeLayout relaSetting;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.im_edit_personal)
    ImageView imEditPersonal;
    @Bind(R.id.lin_Profit)
    LinearLayout linProfit;
    @Bind(R.id.lin_love_sucess)
    LinearLayout linLoveSucess;
    @Bind(R.id.lin_fans)
    LinearLayout linFans;
    @Bind(R.id.line_sigen_group)
    LinearLayout lineSigenGroup;
    @Bind(R.id.line_meipo_fried)
    LinearLayout lineMeipoFried;
    @Bind(R.id.tv_profit_sum)
    TextView tvProfitSum;
    @Bind(R.id.tv_love_sucess_sum)
    TextView tvLoveSucessSum;
    @Bind(R.id.tv_fans_sum)
    TextView tvFansSum;
    @Bind(R.id.im_makemoney)
    ImageView imMakeMoney;
    @Bind(R.id.im_profit_sum_new_message)
    ImageView imProfitSumNewMessage;
    @Bind(R.id.im_love_sucess_sum_new_message)
    ImageView imLoveSucessSumNewMessage;
    @Bind(R.id.im_fans_sum_new_message)
    ImageView imFansSumNewMessage;
    @Bind(R.id.im_switch_new_message)
    ImageView imSwitchNewMessage;
    /**
     * photoPopwindow keeps the latest photo-source popup so the next avatar tap can dismiss it
     * before building another.
     */
    ChosePhotoPopwindow photoPopwindow;
    ActivityCallback listener;
    MeipoInfo personalInfo;//从后台获取的个人信息

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ActivityCallback, or attaching throws
        // ClassCastException. The click handlers below call listener.refreshRedDot().
        listener = (ActivityCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent and then bound, so every @Bind field is set before
        // the version text and refresh listener below use them.
        rootView = inflater.inflate(R.layout.meipo_personal_fragment_layout, null);
        ButterKnife.bind(this, rootView);
        tvVersionState.setText(getVersionText());
        // A pull starts a new request and posts setRefreshing(false) straight away. The spinner is
        // hidden on the next main-thread pass, not when the request completes, and the views
        // update later in onSuccess.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPersonalData();
                swipe.post(new Runnable() {
                    @Override
                    public void run() {
                        swipe.setRefreshing(false);
                    }
                });
            }
        });
        // The first load starts as soon as the views exist. onResume starts another load after it.
        loadPersonalData();
        return rootView;
    }

    /**
     * broadcastManager stays null until onActivityCreated runs, so onDestroyView checks it before
     * unregistering.
     */
    LocalBroadcastManager broadcastManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Any local broadcast with this action makes the fragment re-read the dot flags.
        intentFilter.addAction("bt_nd_Meipo_Message");
        broadcastManager.registerReceiver(messageReceiver, intentFilter);
    }

    /**
     * messageReceiver is created with the fragment, so the instance registered in
     * onActivityCreated is the same one onDestroyView removes.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNewMessageDots();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Cached nick and avatar are shown first so the header is filled before the network reply
        // arrives. loadPersonalData then overwrites them, and the dots are re-read in case flags
        // changed while another screen was open.
        refreshFromCache();
        loadPersonalData();
        refreshNewMessageDots();
    }

    //显示新消息的小红点
    private void refreshNewMessageDots() {
        // Each dot maps to one flag: true shows it, and false hides it with INVISIBLE, which keeps
        // its layout space so nearby views do not shift. onViewClicked clears these same four
        // keys.
        if (SettingFlags.getFlag("nd_transferSingleNotice")) {
            imSwitchNewMessage.setVisibility(View.VISIBLE);
        } else {
            imSwitchNewMessage.setVisibility(View.INVISIBLE);
        }
        if (SettingFlags.getFlag("nd_giveChat")) {
            imProfitSumNewMessage.setVisibility(View.VISIBLE);
        } else {
            imProfitSumNewMessage.setVisibility(View.INVISIBLE);
        }
        if (SettingFlags.getFlag("nd_matchSuccess")) {
            imLoveSucessSumNewMessage.setVisibility(View.VISIBLE);
        } else {
            imLoveSucessSumNewMessage.setVisibility(View.INVISIBLE);
        }
        if (SettingFlags.getFlag("nd_matcherFans")) {
            imFansSumNewMessage.setVisibility(View.VISIBLE);
        } else {
            imFansSumNewMessage.setVisibility(View.INVISIBLE);
        }
    }

    //加载个人数据
    public void loadPersonalData() {
        // personalInfo is set only from a successful body, so it is null or holds data. The
        // matchmaker-share click reads it.
        HotLoveApi.getPersonalInfo(getActivity(), new ResponseCallback<MeipoInfo>() {
            @Override
            public void onSuccess(Response<MeipoInfo> response) {
                // Only a non-null body with code 1 counts as success. Any other code leaves the
                // views, the cache and personalInfo unchanged.
                if (response.body() != null && response.body().code == 1) {
                    //获取新的个人信息
                    personalInfo = response.body();
                    // The reply can arrive after onDestroyView, when unbind has set tvStateBar to
                    // null. In that case the view updates and cache writes are skipped, although
                    // personalInfo has already been stored.
                    if (tvStateBar == null) {
                        return;
                    }
                    MeipoInfo.UserData data = response.body().getData();
                    setText2(tvNick, CommonUtils.formatNick(data.getUser_nick_new()));
                    // The balance passes through formatBalance and then formatMoney before it is
                    // displayed.
                    setText2(tvProfitSum, CommonUtils.formatMoney(CommonUtils.formatBalance(data.getBalance())));
                    setNumText(tvLoveSucessSum, data.getMatch_count());
                    setNumText(tvFansSum, data.getFans_count());
                    //保存到缓存
                    UserDataStore.putString("UserData_user_nick_new", data.getUser_nick_new());
                    UserDataStore.putString("UserData_user_photo_new", data.getUser_photo_new());
                    UserDataStore.putString("UserData_user_nick", data.getUser_nick());
                    UserDataStore.putString("UserData_user_photo", data.getUser_photo());
                    // The avatar is read back from the store right after being written, so it is
                    // the same value as data.getUser_photo_new(). The 74 dp load size is converted
                    // to pixels.
                    ImageLoader.load(getActivity(), UserDataStore.getString("UserData_user_photo_new"), imHead, CommonUtils.dp2px(74.0F));
                }
            }

            @Override
            public void onError(Response<MeipoInfo> response) {
                // An error runs only the base handling, so the views keep whatever the cache or an
                // earlier load showed.
                super.onError(response);
            }
        });
    }

    //先从缓存读取相关用户信息
    private void refreshFromCache() {
        // Reads the same keys that loadPersonalData and uploadAvatar write, so it shows the last
        // successfully loaded or uploaded nick and avatar.
        tvNick.setText(CommonUtils.formatNick(UserDataStore.getString("UserData_user_nick_new")));
        ImageLoader.load(getActivity(), UserDataStore.getString("UserData_user_photo_new"), imHead, CommonUtils.dp2px(74.0F));
    }

    public String getVersionText() {
        // When the stored version_new flag is set, the row shows a new-version notice instead of
        // the version. Otherwise a version name x.y is shown as Vx.y. The text is set only once,
        // in onCreateView.
        if (PreferenceUtils.getBoolean("version_new")) {
            return "发现新版本";
        }
        return "V" + CommonUtils.getVersionName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields before the receiver is removed. A network reply that
        // arrives later then sees tvStateBar as null and skips the view updates.
        ButterKnife.unbind(this);
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(messageReceiver);
        }
    }

    @OnClick({R.id.tv_state_bar, R.id.im_edit_personal, R.id.rela_head, R.id.btn_switch_meipo, R.id.lin_head_top, R.id.lin_Profit, R.id.lin_love_sucess, R.id.lin_fans, R.id.line_sigen_group, R.id.line_meipo_fried, R.id.rela_feedbook,
            R.id.im_makemoney, R.id.rela_new_make, R.id.rela_version, R.id.rela_setting})
    public void onViewClicked(View view) {
        // Cases are chosen by the clicked view's id. The ViewBinder routes every clickable view to
        // this one method.
        switch (view.getId()) {
            case R.id.rela_head: {
                AnalyticsUtils.onEvent(getActivity(), "mm_me_headshot");
                // A popup left over from an earlier tap is dismissed and dropped first, so at most
                // one popup is referenced at a time.
                if (photoPopwindow != null) {
                    //释放对象
                    photoPopwindow.dismiss();
                    photoPopwindow = null;
                }
                photoPopwindow = new ChosePhotoPopwindow(getActivity(), new ChosePhotoPopwindow.ItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Index 0 opens the camera. Every other index opens the gallery. Both
                        // routes end in uploadAvatar.
                        if (index == 0) {
                            GetPhotoActivity.takePhoto(getActivity(), new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> imageList) {
                                    uploadAvatar(imageList);
                                }
                            });
                        } else {
                            GetPhotoActivity.choosePhoto(getActivity(), new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> imageList) {
                                    uploadAvatar(imageList);
                                }
                            });
                        }
                    }
                });
                break;
            }
            case R.id.lin_head_top: {
                AnalyticsUtils.onEvent(getActivity(), "mm_me_headshot_click");
                // Opens the home screen for the logged-in user's own id.
                MeipoHomeActivity.launch(UserDataStore.getUserId());
                break;
            }
            case R.id.lin_Profit: {
                // The three count sections and the switch button all use one order: clear the
                // flag, call listener.refreshRedDot(), hide the local dot, log the event, then
                // navigate.
                SettingFlags.setFlag("nd_giveChat", false);
                listener.refreshRedDot();
                imProfitSumNewMessage.setVisibility(View.INVISIBLE);
                AnalyticsUtils.onEvent(getActivity(), "mm_me_profit");
                pageGo("/meipo/ProfitActivity_url");
                break;
            }
            case R.id.lin_love_sucess: {
                SettingFlags.setFlag("nd_matchSuccess", false);
                listener.refreshRedDot();
                imLoveSucessSumNewMessage.setVisibility(View.INVISIBLE);
                AnalyticsUtils.onEvent(getActivity(), "mm_me_pair");
                pageGo("/meipo/HandSucessActivity_url");
                break;
            }
            case R.id.lin_fans: {
                SettingFlags.setFlag("nd_matcherFans", false);
                listener.refreshRedDot();
                imFansSumNewMessage.setVisibility(View.INVISIBLE);
                AnalyticsUtils.onEvent(getActivity(), "mm_me_fans");
                pageGo("/meipo/MeipoFansActivity_url");
                break;
            }
            case R.id.im_edit_personal: {
                AnalyticsUtils.onEvent(getActivity(), "mm_me_edit");
                //进入编辑界面
                ARouter.getInstance().build("/meipo/MeipoDateActivity_url").navigation();
                break;
            }
            case R.id.btn_switch_meipo: {
                SettingFlags.setFlag("nd_transferSingleNotice", false);
                listener.refreshRedDot();
                imSwitchNewMessage.setVisibility(View.INVISIBLE);
                AnalyticsUtils.onEvent(getActivity(), "mm_me_switch_sgl");
                // The hosting activity is finished right after the role switch is started, so
                // pressing back does not return to this screen.
                SwitchRoleActivity.navigate();
                getActivity().finish();
                break;
            }
            case R.id.line_sigen_group: {
                //招募单身狗
                AnalyticsUtils.onEvent(getActivity(), "mm_me_recruit_sgl");
                // The recruit row and the share row both open AccountBindDialog. Only the share
                // row also passes a type taken from personalInfo.
                AccountBindDialog.show(getActivity());
                break;
            }
            case R.id.line_meipo_fried: {
                AnalyticsUtils.onEvent(getActivity(), "mm_me_mm_share");
                // Falls back to type 1 while no info has loaded.
                AccountBindDialog.show(getActivity(), personalInfo != null ? personalInfo.getData().book : 1);
                break;
            }
            case R.id.im_makemoney: {
                AnalyticsUtils.onEvent(getActivity(), "mm_me_sgl_share");
                //邀请好友赚钱
                h5GoWithType(1, "邀请好友立赚5元", String.format("https://www.app.example/WebApp/view/mobile/makemoney.html?userid=%s&token=%s", UserDataStore.getUserId(), UserDataStore.getToken()));
                break;
            }
            case R.id.rela_feedbook: {
                //意见
                ARouter.getInstance().build("/persional/FeedBookActivity_url").withInt("pageType", 1).navigation();
                break;
            }
            case R.id.rela_version: {
                //检查更新
                Beta.checkUpgrade();
                break;
            }
            case R.id.rela_setting: {
                //设置
                ARouter.getInstance().build("/persional/SettingActivity").navigation();
                break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both page-view events are logged every time the fragment becomes visible to the user,
        // not only the first time.
        if (isVisibleToUser) {
            AnalyticsUtils.onEvent(getActivity(), "mm_me_tab");
            AnalyticsUtils.onEvent(getActivity(), "mm_myself_view");
        }
    }

    void uploadAvatar(List<LocalMedia> imageList) {
        // A null or empty list returns before any loading dialog appears.
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        // Only the first picked image is uploaded, and any others are ignored.
        final LocalMedia media = imageList.get(0);
        //准备好上传的数据
        final String fileName = CommonUtils.newFileName();
        List<String> fileNames = new ArrayList<>();
        fileNames.add(fileName);
        List<String> filePaths = new ArrayList<>();
        // The cropped copy is preferred: the cut path is used when it is present, and the original
        // path otherwise.
        if (StringUtils.isEmpty(media.getCutPath())) {
            filePaths.add(media.getPath());
        } else {
            filePaths.add(media.getCutPath());
        }
        //上传
        showLoading();
        // dialog is read right after showLoading(), so that call must have created it. Its text is
        // then changed to an uploading message.
        dialog.setContentText("上传中...");
        new UploadTask(new UploadProgressListener() {
            @Override
            public void onProgress(String msg) {
                CommonUtils.logDebug("上传进度" + msg);
            }
        }, fileNames, filePaths, new UploadResultListener() {
            @Override
            public void onResult(final int status, int code) {
                // The result handling is posted to the UI thread because it dismisses the dialog
                // and updates imHead.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Only status 2 goes on to saveAvatar. Every other status dismisses the
                        // dialog and shows a failure toast, and the code argument is never read.
                        if (status == 2) {
                            //上传成功，设置头像
                            HotLoveApi.saveAvatar(getActivity(), fileName, new LoadingCallback(getActivity(), "保存中...") {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // When the save returns code 1, the new file name replaces the
                                    // cached avatar, so refreshFromCache shows it on the next
                                    // resume. Any other code leaves the old avatar in place.
                                    if (CommonUtils.getResponseCode(response) == 1) {
                                        UserDataStore.putString("UserData_user_photo_new", fileName);
                                        ImageLoader.load(getActivity(), fileName, imHead, CommonUtils.dp2px(80.0F));
                                    }
                                }
                            });
                        } else {
                            StringUtils.showToast("上传失败");
                        }
                    }
                });
            }
        }).execute();
    }

}
