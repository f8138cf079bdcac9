/*
 * Shows the user's own profile tab. Each time the view is created and each time the fragment
 * resumes, it fetches personal info through ProfileApi, fills in labels, counts and markers, and
 * writes the nick and photo back to UserDataStore, where updateUserInfo reads them on the next
 * resume before the fetch finishes. onViewClicked routes each tapped row to another screen, clears
 * the SettingFlags flags behind the red dots, or starts the avatar flow: a photo popup, then
 * capture or pick, then uploadImages, UploadTask and ProfileApi.updateProfile. A local broadcast
 * makes refreshMessageDots mirror three flags onto the marker images. Views exist only between
 * onCreateView and onDestroyView, but the network and upload callbacks can arrive after that.
 */
package net.welnolix.hotlove.ui.persional;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.SettingFlags;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlove.ui.main.SwitchRoleActivity;
import net.welnolix.hotlove.ui.persional.mymeipo.MyMeipoActivity;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.callback.ActivityCallback;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageListCallback;
import net.welnolix.hotlovesdk.prefs.PreferenceUtils;
import net.welnolix.hotlovesdk.upload.UploadProgressListener;
import net.welnolix.hotlovesdk.upload.UploadResultListener;
import net.welnolix.hotlovesdk.upload.UploadTask;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;

/**
 * 个人界面
 */

public class PersonalFragment extends BaseFragment {
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_prefect_progress)
    TextView tvPrefectProgress;
    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.rela_head)
    RelativeLayout relaHead;
    @Bind(R.id.btn_perfect_info)
    Button btnPerfectInfo;
    @Bind(R.id.btn_user_video)
    Button btnUserVideo;
    @Bind(R.id.btn_switch_meipo)
    Button btnSwitchMeipo;
    @Bind(R.id.tv_like_persional)
    TextView tvLikePersional;
    @Bind(R.id.lin_like_persional)
    LinearLayout linLikePersional;
    @Bind(R.id.tv_likeme_persional)
    TextView tvLikemePersional;
    @Bind(R.id.lin_likeme_persional)
    LinearLayout linLikemePersional;
    @Bind(R.id.tv_all_like_sum)
    TextView tvAllLikeSum;
    @Bind(R.id.rela_qa)
    RelativeLayout relaQa;
    /**
     * Declared as a LinearLayout, so the binder casts the rela_alllike element to that type.
     */
    @Bind(R.id.rela_alllike)
    LinearLayout relaAlllike;
    @Bind(R.id.rela_my_meipo)
    RelativeLayout relaMyMeipo;
    @Bind(R.id.rela_care_meipo)
    RelativeLayout relaCareMeipo;
    @Bind(R.id.rela_my_baomeitang)
    RelativeLayout relaMyBaomeitang;
    @Bind(R.id.rela_feedbook)
    RelativeLayout relaFeedbook;
    @Bind(R.id.tv_version_state)
    TextView tvVersionState;
    @Bind(R.id.rela_version)
    RelativeLayout relaVersion;
    @Bind(R.id.rela_setting)
    RelativeLayout relaSetting;
    @Bind(R.id.lin_head_top)
    LinearLayout linHeadTop;
    @Bind(R.id.tv_meipo_nick)
    TextView tvMeipoNick;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.tv_qa_sum)
    TextView tvQaSum;
    @Bind(R.id.lin_state_bar)
    LinearLayout linStateBar;
    @Bind(R.id.tv_fundMeip)
    TextView tvFundMeip;
    @Bind(R.id.tv_state_bar)
    TextView tvStateBar;
    @Bind(R.id.im_switch_new_message)
    ImageView imSwitchNewMessage;
    @Bind(R.id.im_core_redmark)
    ImageView imCoreRedmark;
    @Bind(R.id.im_new_message)
    ImageView imNewMessage;
    @Bind(R.id.im_all_like_message)
    ImageView imAllLikeMessage;


    /**
     * The inflated root. It is also the source that ButterKnife searches for the bound ids.
     */
    View rootView;
    /**
     * Holds the avatar popup built most recently. Both the head row and tv_fundMeip dismiss and
     * drop the old popup before building a new one.
     */
    ChosePhotoPopwindow photoPopup;
    /**
     * Assigned from every successful response before its code is checked, so it can hold a body
     * whose code is not 1. Click handlers read it without waiting for a new load.
     */
    PersonalInfo personalInfo;
    /**
     * The host activity, cast in onAttach. refreshRedDot is called after a red-dot flag is cleared
     * so the host's badges match the cleared flag.
     */
    ActivityCallback callback;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so refreshMessageDots runs
     * from here only while the marker views are bound.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshMessageDots();
        }
    };
    /**
     * Copied from the loaded data on each successful load, including when it is null. It is later
     * passed unchanged to MyMeipoActivity.
     */
    Matcher matcher;
    LocalBroadcastManager broadcastManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host activity does not implement
        // ActivityCallback.
        callback = (ActivityCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes of the layout's root element are not
        // applied.
        rootView = inflater.inflate(R.layout.personal_fragment_layout, null);
        // Must come before any view field is used. The version label is set right after and needs
        // tvVersionState.
        ButterKnife.bind(this, rootView);
        tvVersionState.setText(getVersionLabel());

        // On first display this request and the one made in onResume both run. Whichever response
        // arrives last sets personalInfo and the views.
        loadPersonalInfo();

        // The spinner is cleared by a posted runnable right after the request is issued. It does
        // not wait for the response.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPersonalInfo();
                swipe.post(new Runnable() {
                    @Override
                    public void run() {
                        swipe.setRefreshing(false);
                    }
                });
            }
        });

        // LocalBroadcastManager.getInstance returns one instance per process, so onDestroyView
        // gets the same manager again to unregister.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // The sender must broadcast this exact action string for the dots to refresh.
        filter.addAction("bt_nd_singleMessage");
        broadcastManager.registerReceiver(messageReceiver, filter);

        return rootView;
    }


    /**
     * Shows the nick and photo cached in UserDataStore, which loadPersonalInfo and uploadImages
     * write. The header is filled at once on resume, before any network reply.
     */
    private void updateUserInfo() {
        tvNick.setText(CommonUtils.formatNick(UserDataStore.getString("UserData_user_nick_new")));


        ImageLoader.load(getActivity(), UserDataStore.getString("UserData_user_photo_new"), imHead, CommonUtils.dpToPx(74.0F));
    }

    /**
     * Requests the profile and, when the code is 1 and the view still exists, fills the views and
     * caches user fields. A null body or any other code leaves the views as they were.
     */
    private void loadPersonalInfo() {
        ProfileApi.getPersonalInfo(getActivity(), new ResponseCallback<PersonalInfo>() {
            @Override
            public void onSuccess(Response<PersonalInfo> response) {
                personalInfo = response.body();
                if (personalInfo != null && personalInfo.code == 1) {
                    // the views are gone once the view has been destroyed
                    if (tvStateBar == null) {
                        return;
                    }
                    PersonalInfo.PersonalData data = personalInfo.getData();

                    // An empty title hides the whole status strip. Otherwise type 1 or 2 sets
                    // tvFundMeip's label, and any other type leaves its previous visibility and
                    // text in place.
                    if (CommonUtils.isEmpty(data.title)) {
                        linStateBar.setVisibility(View.GONE);
                    } else {
                        linStateBar.setVisibility(View.VISIBLE);
                        if (data.type == 1) {
                            tvFundMeip.setVisibility(View.VISIBLE);
                            tvFundMeip.setText("去上传");
                        } else if (data.type == 2) {
                            tvFundMeip.setVisibility(View.VISIBLE);
                            tvFundMeip.setText("找媒婆");
                        }
                    }

                    // A matcher_role of 2 shows the marker. INVISIBLE keeps the marker's space in
                    // the layout, so the row does not shift.
                    if (data.getMatcher_role() == 2) {
                        imCoreRedmark.setVisibility(View.VISIBLE);
                    } else {
                        imCoreRedmark.setVisibility(View.INVISIBLE);
                    }

                    setText2(tvStateBar, data.title);
                    setText2(tvNick, CommonUtils.formatNick(data.user_nick_new));
                    setText2(tvPrefectProgress, data.proportion);
                    setText2(tvLikemePersional, data.fans_count);
                    setText2(tvLikePersional, data.like_count);
                    setText2(tvAllLikeSum, data.mutual_like_count);
                    // question is passed through String.valueOf, unlike the other fields, which
                    // are handed over as they are.
                    setText2(tvQaSum, String.valueOf(data.question));

                    // The field is always overwritten, but the nick label changes only when a
                    // matcher exists. With no matcher, the previously shown nick stays on screen.
                    matcher = data.matcher;
                    if (data.matcher != null) {
                        setText2(tvMeipoNick, data.matcher.user_nick);
                    }


                    // These keys are the ones updateUserInfo and uploadImages read and write, so
                    // the next resume shows the values cached here.
                    UserDataStore.putString("UserData_user_nick_new", data.user_nick_new);
                    UserDataStore.putString("UserData_user_photo_new", data.user_photo_new);
                    UserDataStore.putString("UserData_user_nick", data.getUser_nick());
                    UserDataStore.putString("UserData_user_photo", data.getUser_photo());
                    UserDataStore.putInt("UserData_user_book", data.book);
                }
            }
        });
    }

    /**
     * Order: cached header first, then a fresh request, then the dots from the current flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        loadPersonalInfo();
        refreshMessageDots();
    }

    /**
     * Unbinding nulls the view fields that late callbacks check. The receiver is removed in the
     * same call, so no further broadcasts reach refreshMessageDots.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
    }

    /**
     * The id list must match the ids the binder attaches listeners to. tv_state_bar is listed but
     * has no case, so tapping it does nothing.
     */
    @OnClick({R.id.rela_head, R.id.tv_state_bar, R.id.rela_setting, R.id.tv_fundMeip, R.id.btn_perfect_info, R.id.btn_user_video, R.id.lin_like_persional, R.id.lin_likeme_persional, R.id.rela_alllike, R.id.rela_qa, R.id.rela_my_meipo, R.id.rela_care_meipo, R.id.rela_my_baomeitang, R.id.rela_feedbook, R.id.rela_version, R.id.btn_switch_meipo, R.id.lin_head_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Any popup still held is dismissed before a new one is built, so only one is ever
            // referenced. Item 0 takes a photo and any other item picks one from the gallery. Both
            // paths end in uploadImages.
            case R.id.rela_head:
                // The popup is only built here. Its listener runs takePhoto for item 0 and
                // choosePhoto for any other item.
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_headshot");

                if (photoPopup != null) {
                    photoPopup.dismiss();
                    photoPopup = null;
                }
                photoPopup = new ChosePhotoPopwindow(getActivity(), new ChosePhotoPopwindow.ItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        if (postion == 0) {
                            GetPhotoActivity.takePhoto(getActivity(), new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> images) {
                                    uploadImages(images);
                                }
                            });


                        } else {
                            GetPhotoActivity.choosePhoto(getActivity(), new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> images) {
                                    uploadImages(images);
                                }
                            });
                        }
                    }
                });

                break;
            case R.id.lin_head_top:
                // Logs the event and passes the current user id to HomeActivity.cancelLike.
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_headshot_click");
                HomeActivity.cancelLike(UserDataStore.getUserId());
                break;
            case R.id.btn_switch_meipo:
                // Clears the flag, the host's badges and the local dot before leaving. finish ends
                // the host activity after the switch screen is started.
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_switch_mm");
                SettingFlags.setFlag("nd_transferMatcherNotice", false);
                callback.refreshRedDot();
                imSwitchNewMessage.setVisibility(View.INVISIBLE);
                SwitchRoleActivity.navigate();
                getActivity().finish();
                break;

            case R.id.rela_feedbook:
                ARouter.getInstance().build("/persional/FeedBookActivity_url").navigation();
                break;
            case R.id.rela_version:
                // Beta.checkUpgrade asks the Bugly upgrade service whether a newer version exists.
                // The version label itself is set once, in onCreateView.
                Beta.checkUpgrade();
                break;
            case R.id.rela_setting:
                ARouter.getInstance().build("/persional/SettingActivity").navigation();
                break;
            case R.id.tv_fundMeip:
                // Nothing happens until a load has stored data. Type 1 builds the same avatar
                // popup as the head row, type 2 shows the account bind dialog, and other types do
                // nothing.
                if (personalInfo != null && personalInfo.getData() != null) {
                    final PersonalInfo.PersonalData data = personalInfo.getData();
                    if (data.type == 1) {
                        if (photoPopup != null) {
                            photoPopup.dismiss();
                            photoPopup = null;
                        }

                        photoPopup = new ChosePhotoPopwindow(getActivity(), new ChosePhotoPopwindow.ItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                if (postion == 0) {
                                    GetPhotoActivity.takePhoto(getActivity(), new ImageListCallback() {
                                        @Override
                                        public void imageList(List<LocalMedia> images) {
                                            uploadImages(images);
                                        }
                                    });

                                } else {
                                    GetPhotoActivity.choosePhoto(getActivity(), new ImageListCallback() {
                                        @Override
                                        public void imageList(List<LocalMedia> images) {
                                            uploadImages(images);
                                        }
                                    });
                                }
                            }
                        });


                    } else if (data.type == 2) {
                        AccountBindDialog.show(getActivity());
                    }
                }
                break;
            case R.id.btn_perfect_info:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_edit");
                ARouter.getInstance().build("/persional/PerfectDataActivity").navigation();
                break;
            case R.id.btn_user_video:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_video");
                ARouter.getInstance().build("/persional/VideoAuthenticationActivity_url").navigation();
                break;
            case R.id.lin_like_persional:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_follow");
                ARouter.getInstance().build("/persional/ListLikeActivity_url").navigation();
                break;
            case R.id.lin_likeme_persional:
                // Same pattern as the switch button: clear the flag, refresh the host badges, hide
                // the local dot, then navigate.
                SettingFlags.setFlag("nd_sigenlike", false);
                callback.refreshRedDot();
                imNewMessage.setVisibility(View.INVISIBLE);
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_fans");
                ARouter.getInstance().build("/persional/ListFansActivity_url").navigation();
                break;
            case R.id.rela_alllike:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_love_each_other");
                SettingFlags.setFlag("nd_LikeFans", false);
                callback.refreshRedDot();
                imAllLikeMessage.setVisibility(View.INVISIBLE);
                // Opens the same list screen as the fans row, with pageType 1 passed as an extra.
                ARouter.getInstance().build("/persional/ListFansActivity_url").withInt("pageType", 1).navigation();
                break;
            case R.id.rela_qa:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_answer");
                // Returns early with a toast instead of navigating, so the target screen always
                // gets both extras.
                if (personalInfo == null || personalInfo.getData() == null) {
                    CommonUtils.showToast("加载中...");
                    return;
                }
                ARouter.getInstance().build("/person/MyQaActivity_url")
                        .withString("remain_question", personalInfo.getData().remain_question)
                        .withInt("is_complete", personalInfo.getData().is_complete)
                        .navigation();
                break;
            case R.id.rela_my_meipo:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_my_mm");
                if (personalInfo != null) {
                    // matcher may be null here if the last load had no matcher.
                    MyMeipoActivity.navigateTo(matcher, personalInfo.getData().book);
                }
                break;
            case R.id.rela_care_meipo:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_follow_mm");
                ARouter.getInstance().build("/persional/CareMeipoActivity_url").navigation();
                break;
            case R.id.rela_my_baomeitang:
                AnalyticsUtils.onEvent(getActivity(), "sgl_me_candy");
                ARouter.getInstance().build("/persional/BaoMeiAccountActivity_url").navigation();

                break;
        }
    }

    /**
     * Only the first item is uploaded, and null or empty lists are ignored. The cropped path is
     * preferred when present, otherwise the original path is used.
     */
    void uploadImages(List<LocalMedia> images) {
        if (images != null && images.size() != 0) {

            LocalMedia localMedia = images.get(0);

            // A single generated name serves as the uploaded file name, the profile value and the
            // cache entry, so all three stay consistent.
            final String photoName = CommonUtils.createPhotoName();
            List<String> names = new ArrayList<>();
            names.add(photoName);

            List<String> paths = new ArrayList<>();
            if (StringUtils.isEmpty(localMedia.getCutPath())) {
                paths.add(localMedia.getPath());
            } else {
                paths.add(localMedia.getCutPath());
            }

            // The loading indicator stays up until onResult dismisses it, whether the upload
            // succeeded or failed.
            showLoading();
            dialog.setContentText("上传中...");
            UploadTask uploadTask = new UploadTask(new UploadProgressListener() {
                @Override
                public void onProgress(String progress) {
                    CommonUtils.log("上传进度" + progress);
                }
            }, names, paths, new UploadResultListener() {
                @Override
                public void onResult(final int status, final int total) {
                    // onResult is marshalled onto the UI thread before touching the dialog, the
                    // views or showing toasts.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // Status 2 is the only case treated as completion. Any other status
                            // shows the upload error toast.
                            if (status == 2) {
//                            完成
                                Map<String, String> maps = new HashMap<>();
                                maps.put("user_photo_new", photoName);
                                ProfileApi.updateProfile(getActivity(), maps, new LoadingCallback(getActivity(), "保存中...") {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // The cache and the header image change only when the
                                        // profile update returns code 1. Otherwise the old photo
                                        // stays.
                                        if (CommonUtils.getCode(response) == 1) {
                                            UserDataStore.putString("UserData_user_photo_new", photoName);

                                            ImageLoader.load(getActivity(), photoName, imHead, CommonUtils.dpToPx(80.0F));
                                        }
                                    }
                                });
                            } else {
//                            失败
                                StringUtils.showToast("上传失败");
                            }
                        }
                    });
                }
            });
            uploadTask.start();
        }
    }

    /**
     * Logs two analytics events each time a pager marks this fragment visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsUtils.onEvent(getActivity(), "sgl_me_tab");
            AnalyticsUtils.onEvent(getActivity(), "sgl_myself_view");
        }
    }

    /**
     * Shows the new-version text when the preference is set, otherwise "V" plus the version name,
     * for example "V1.2.0".
     */
    public String getVersionLabel() {
        return PreferenceUtils.getBoolean("version_new") ? "发现新版本" : "V" + CommonUtils.getVersionName();
    }

    /**
     * Each of the three flags maps to one marker image. INVISIBLE, not GONE, is used, so the
     * layout does not shift when a dot appears.
     */
    private void refreshMessageDots() {
        if (SettingFlags.getFlag("nd_transferMatcherNotice")) {
            imSwitchNewMessage.setVisibility(View.VISIBLE);
        } else {
            imSwitchNewMessage.setVisibility(View.INVISIBLE);
        }

        if (SettingFlags.getFlag("nd_sigenlike")) {
            imNewMessage.setVisibility(View.VISIBLE);
        } else {
            imNewMessage.setVisibility(View.INVISIBLE);
        }

        if (SettingFlags.getFlag("nd_LikeFans")) {
            imAllLikeMessage.setVisibility(View.VISIBLE);
        } else {
            imAllLikeMessage.setVisibility(View.INVISIBLE);
        }

    }
}
