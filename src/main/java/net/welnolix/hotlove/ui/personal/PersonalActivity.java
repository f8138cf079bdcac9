/*
 * Shows and edits the profile stored in UserPrefs, including the portrait. onCreate binds the
 * views, wires the title bar's save text to saveProfile and fills the fields via loadUserData;
 * onResume reloads the tag list. onViewClicked opens pickers aimed at each row's text view, and
 * saveProfile reads those texts back, validates them, sends them with ApiClient.updateUserInfo and
 * copies them into UserPrefs on success. A portrait change runs camera permission, photo popup,
 * onActivityResult, ImageUploadTask, UploadCallback, UploadResultTask and finally uploadPortrait.
 */
package net.welnolix.hotlove.ui.personal;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.prefs.UserPrefs;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.flowlayout.FlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.TagAdapter;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/personal/PersonalActivity_url")
@RuntimePermissions
public class PersonalActivity extends HlTitleBarBaseActivity {

    /**
     * Fields stay package-private so PersonalActivity$$ViewBinder can assign them; each id here,
     * literal or constant, must match the one the binder uses.
     */
    @Bind(2131296547)
    AppCompatEditText edNick;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_head)
    ImageView imHead;
    @Bind(2131297367)
    AppCompatTextView tvAge;
    @Bind(2131297499)
    AppCompatTextView tvSex;
    @Bind(2131297088)
    LinearLayout relaBritch;
    @Bind(2131297106)
    LinearLayout relaSex;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(2131297536)
    TextView tvTitle;
    @Bind(R.id.tv1)
    AppCompatTextView tv1;
    @Bind(R.id.tv_2)
    AppCompatTextView tv2;
    @Bind(R.id.tv_5)
    AppCompatTextView tv5;
    /**
     * tvSgien is an editable field holding the self-introduction, which saveProfile sends without
     * any emptiness check.
     */
    @Bind(2131297501)
    AppCompatEditText tvSgien;
    @Bind(R.id.rela_sigen)
    LinearLayout relaSigen;
    @Bind(R.id.tv_3)
    AppCompatTextView tv3;
    @Bind(R.id.activity_setting)
    LinearLayout activitySetting;
    @Bind(R.id.tv_4)
    AppCompatTextView tv4;
    @Bind(R.id.tv_job)
    AppCompatTextView tvJob;
    @Bind(R.id.rela_job)
    LinearLayout relaJob;
    @Bind(R.id.tv_6)
    AppCompatTextView tv6;
    @Bind(R.id.tv_degree)
    AppCompatTextView tvDegree;
    @Bind(R.id.rela_degree)
    LinearLayout relaDegree;
    @Bind(R.id.tv_9)
    AppCompatTextView tv9;
    @Bind(R.id.tv_income)
    AppCompatTextView tvIncome;
    @Bind(R.id.rela_income)
    LinearLayout relaIncome;
    @Bind(R.id.tv_11)
    AppCompatTextView tv11;
    @Bind(R.id.tv_stature)
    AppCompatTextView tvStature;
    @Bind(R.id.rela_stature)
    LinearLayout relaStature;
    @Bind(R.id.tv_61)
    AppCompatTextView tv61;
    @Bind(R.id.tv_weight)
    AppCompatTextView tvWeight;
    @Bind(R.id.rela_weight)
    LinearLayout relaWeight;
    /**
     * tagPersonal lists the comma-separated personal tags; tvTagNull below replaces it when none
     * are stored.
     */
    @Bind(2131297257)
    TagFlowLayout tagPersonal;
    @Bind(R.id.rela_nick)
    LinearLayout relaNick;
    @Bind(2131296848)
    LinearLayout linTagPersonal;
    @Bind(2131297525)
    TextView tvTagNull;

    /**
     * Copies stored values into the views; it must run after ButterKnife.bind, since every field
     * it writes is null until then.
     */
    private void loadUserData() {
        String userNick = UserPrefs.getString("UserData_user_nick_new");
        edNick.setText(userNick);
        if (!EStringUtils.isEmpty(userNick)) {
            // Putting the cursor after the last character lets the user append; the emptiness
            // guard skips the call when nothing was stored.
            edNick.setSelection(userNick.length());
        }
        FPhotoTool.displayFrameCircleImage(mContext, UserPrefs.getString("UserData_user_photo_new"), imHead, DScreenUtil.dip2px(103f), R.color.white);
        String sex = UserPrefs.getString("UserData_user_sex");
        // Only the exact string "1" shows 男; any other value, including an empty one, shows 女.
        if ("1".equals(sex)) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        // Turns the 年/月/日 form into dashes, so "YYYY年MM月DD日" shows as "YYYY-MM-DD". Values saved
        // by saveProfile are already dashed and pass through unchanged. The year must come first
        // because saveProfile reads the first four characters.
        String birth = UserPrefs.getString("UserData_birth").replace("年", "-").replace("月", "-").replace("日", "");
        tvAge.setText(birth);
        String selfIntro = UserPrefs.getString("UserData_self_intro");
        setText(tvSgien, selfIntro);
        if (!EStringUtils.isEmpty(selfIntro)) {
            tvSgien.setSelection(selfIntro.length());
        }
        tvDegree.setText(UserPrefs.getString("UserData_degree"));
        tvJob.setText(UserPrefs.getString("UserData_job"));
        tvIncome.setText(UserPrefs.getString("UserData_income"));
        String stature = UserPrefs.getString("UserData_stature");
        // A stored "0" means no height, so it becomes empty and gets no unit, while "175" becomes
        // "175CM". saveProfile strips the CM again before storing, so the preference holds a bare
        // number.
        if ("0".equals(stature)) {
            stature = "";
        }
        if (!EStringUtils.isEmpty(stature)) {
            stature += "CM";
        }
        tvStature.setText(stature);
        String weight = UserPrefs.getString("UserData_weight");
        // Same rule as height: "0" shows nothing, "60" shows "60KG".
        if ("0".equals(weight)) {
            weight = "";
        }
        if (!EStringUtils.isEmpty(weight)) {
            weight += "KG";
        }
        tvWeight.setText(weight);
    }

    /**
     * 加载标签
     */
    private void loadPersonalTags() {
        // Splitting an empty preference yields one empty string, not an empty array, so the length
        // test alone would not catch it; the isEmpty check on the raw value is what shows
        // tvTagNull. "a,b" gives two tags.
        String personalTag = UserPrefs.getString("UserData_personal_tag");
        String[] strings = personalTag.split(",");
        BLogUtil.i("loadtag==" + UserPrefs.getString("UserData_personal_tag"));
        if (strings == null || strings.length == 0 || EStringUtils.isEmpty(UserPrefs.getString("UserData_personal_tag"))) {
            tvTagNull.setVisibility(View.VISIBLE);
            tagPersonal.setVisibility(View.GONE);
        } else {
            tvTagNull.setVisibility(View.GONE);
            tagPersonal.setVisibility(View.VISIBLE);
        }
        // The adapter is set in both branches, so a hidden tag layout still holds the split
        // values; each tag inflates personal_tag_layout_item, whose root must be a TextView for
        // the cast to succeed.
        tagPersonal.setAdapter(new TagAdapter<String>(Arrays.asList(strings)) {

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tagTv = (TextView) View.inflate(mContext, R.layout.personal_tag_layout_item, null);
                tagTv.setText(tag);
                return tagTv;

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, because the binder looks up every field's
        // id in the inflated layout and throws if one is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_new);
        ButterKnife.bind(this);
        setTitle("编辑资料");
        // setRightText returns the title bar's right view; its click runs saveProfile, which
        // validates before any request is sent.
        setRightText("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile();
            }
        });
        tvRightText.setEnabled(true);
        initViews();
        // loadUserData runs only here, so stored values change on screen only when the activity is
        // recreated; tags instead reload in onResume.
        loadUserData();
        NUmengTools.onEvent(mContext, "page_edit_view");
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading tags on every resume picks up changes made on the tag screen that the tag row
        // opens.
        loadPersonalTags();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to the generated dispatcher, which calls showChosePhotoPopup when the
        // camera is granted and the denied or never-ask handlers otherwise.
        PersonalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * One handler serves every tapped row; the switch picks a branch by id, and an id with no case
     * does nothing.
     */
    @OnClick({2131297099, 2131297092, 2131296661, 2131297109, 2131297117, 2131297102, 2131297107, 2131297106, 2131297088, 2131297098, 2131296848})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_feedbook:  //反馈
                pageGo("/personal/FeedBookActivity_url");
                break;
            case R.id.rela_weight: //体重

                // Weight choices run from 40KG (i = 0) to 99KG (i = 59), sixty entries; tvWeight
                // is passed as the target, and saveProfile later strips "KG" from whatever text it
                // holds.
                List<String> wichtList = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    wichtList.add(String.valueOf(i + 40) + "KG");
                }
                MDialogTools.choseDate(this, tvWeight, wichtList, "选择体重", 5, null);
                break;
            case R.id.rela_job: //职业

                MDialogTools.choseJob(this, tvJob, null);
                break;
            case R.id.rela_degree:    //学历

                // Degree and income choices come from string-array resources rather than built
                // lists; saveProfile sends the chosen text unchanged.
                MDialogTools.choseDate(this, tvDegree, Arrays.asList(getResources().getStringArray(R.array.array_education)), "选择学历", 1, null);
                break;
            case R.id.rela_income:  //年收入

                MDialogTools.choseDate(this, tvIncome, Arrays.asList(getResources().getStringArray(R.array.array_incom)), "选择年收入", 1, null);
                break;
            case R.id.rela_stature: //身高

                // Height choices run from 140CM (i = 0) to 199CM (i = 59); saveProfile removes
                // "CM" before sending.
                List<String> statureList = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    statureList.add(String.valueOf(i + 140) + "CM");
                }
                MDialogTools.choseDate(this, tvStature, statureList, "选择身高", 30, null);
                break;
            case net.caiyixui.hotlovesdk.R.id.im_head: //编辑头像
                // Tapping the portrait records the analytics event and, with the camera
                // permission, offers the camera or the gallery.
                NUmengTools.onEvent(mContext, "btn_upload_portrait_click");
                PersonalActivityPermissionsDispatcher.showChosePhotoPopupWithPermissionCheck(this);
                break;
            case 2131297088:  // 生日
                // The birthday branch passes tvAge plus a fresh AppCompatTextView that is never
                // added to the layout; the selection listener is empty, so nothing beyond what
                // choseAge itself does happens on selection.
                AppCompatTextView appCompatTextView = new AppCompatTextView(mContext);
                MDialogTools.choseAge(this, tvAge, appCompatTextView, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                    }
                });
                break;
            case 2131296848: // 个性标签
                // Opens the tag picker with pageType 1; on return onResume reloads the tags from
                // UserPrefs.
                ARouter.getInstance().build("/main/ChoseInterestActivity_url").withInt("pageType", 1).navigation();
                break;
        }
    }


    /**
     * Called from the photo popup for any choice other than 1.
     */
    private void openCamera() {
        FPhotoTool.openCamera(this);
    }

    /**
     * Called from the photo popup when it reports choice 1.
     */
    private void openSigenGallery() {
        FPhotoTool.openSigenGallery(this);
    }

    /**
     * 上传后的头像地址
     */
    String imageUrl;


    /**
     * Sends the imageUrl field, so UploadResultTask must set it before calling this. onFinish
     * dismisses the loading that uploadSelectedImage showed, whatever the outcome; only a response
     * code of 1 stores the URL, sets the register flag and redraws the portrait, while the
     * completion event is reported in every success callback.
     */
    final void uploadPortrait() {
        ApiClient.updatePortrait(this, imageUrl, new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (ZCommonTools.response(response) == 1) { //上传头像OK
                    UserPrefs.putString("UserData_user_photo_new", imageUrl);
                    UserPrefs.putInt("UserData_is_register_0917", 1);
                    FPhotoTool.displayCircleImage(mContext, imageUrl, imHead, DScreenUtil.dip2px(92f));
                }
                NUmengTools.onEvent(mContext, "upload_portrait_accomplished");

            }
        });
    }


    @Override
    public String getUmengPageName() {
        return "个人中心页面";
    }

    /**
     * Checks fields in a fixed order (nick, birth, height, weight, job, degree, income) and stops
     * at the first empty one with a toast; the intro may be empty. Picker texts are sent with
     * their units removed, so "175CM" becomes "175".
     */
    protected void saveProfile() {
        NUmengTools.onEvent(mContext, "btn_update_info_click");

        // The nick is trimmed, so a name of only spaces counts as empty.
        String nick = edNick.getText().toString().trim();
        if (EStringUtils.isEmpty(nick)) {
            GToastUtils.showShortToast("请输入昵称");
            return;
        }
        String birth = tvAge.getText().toString();
        if (EStringUtils.isEmpty(birth)) {
            GToastUtils.showShortToast("请选择出生日期");
            return;
        }
        String stature = tvStature.getText().toString();
        if (EStringUtils.isEmpty(stature)) {
            GToastUtils.showShortToast("请选择身高");
            return;
        }
        String weight = tvWeight.getText().toString();
        if (EStringUtils.isEmpty(weight)) {
            GToastUtils.showShortToast("请选择体重");
            return;
        }
        // Age is the current calendar year minus the first four characters of birth, converted by
        // ZCommonTools.stringToInt, so the birthday text must start with the year and be at least
        // four characters long; month and day are ignored.
        int age = Calendar.getInstance().get(Calendar.YEAR) - ZCommonTools.stringToInt(birth.substring(0, 4));
        String job = tvJob.getText().toString();
        if (EStringUtils.isEmpty(job)) {
            GToastUtils.showShortToast("请选择行业/职业");
            return;
        }
        String degree = tvDegree.getText().toString();
        if (EStringUtils.isEmpty(degree)) {
            GToastUtils.showShortToast("请选择学历");
            return;
        }
        String income = tvIncome.getText().toString();
        if (EStringUtils.isEmpty(income)) {
            GToastUtils.showShortToast("请选择年收入");
            return;
        }
        String intro = tvSgien.getText().toString();
        ApiClient.updateUserInfo(this, nick, birth, job, degree, stature.replace("CM", ""),
                weight.replace("KG", ""), intro, income, new LoadingCallback(this, "保存中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Preferences are written only when the response code is 1, and the screen
                        // then closes; any other code leaves the form open with its edits. The
                        // stored birth is the dashed text shown, which loadUserData reads back
                        // unchanged.
                        if (ZCommonTools.response(response) == 1) {
                            UserPrefs.putString("UserData_birth", birth);
                            UserPrefs.putString("UserData_degree", degree);
                            UserPrefs.putString("UserData_stature", stature.replace("CM", ""));
                            UserPrefs.putString("UserData_weight", weight.replace("KG", ""));
                            UserPrefs.putString("UserData_job", job);
                            UserPrefs.putString("UserData_income", income);
                            UserPrefs.putString("UserData_age", String.valueOf(age));
                            UserPrefs.putString("UserData_user_nick_new", nick);
                            UserPrefs.putString("UserData_self_intro", intro);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void setImmersionBar() {
        // keyboardEnable(true) lets ImmersionBar adjust the layout when the soft keyboard opens
        // over the edit fields; init applies the settings built above.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.cyx_bg_4a90ff);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.init();

    }


    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        // Allow calls request.proceed(), which lets the dispatcher ask for the camera again; Deny
        // only closes the dialog, so the photo popup stays unopened.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraPermissionDenied() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here the request goes straight to ActivityCompat with code 2 instead of
                        // through the dispatcher; the result still arrives in
                        // onRequestPermissionsResult and is passed to the dispatcher with that
                        // code.
                        String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(PersonalActivity.this, PERMISSIONS_STORAGE, 2);
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        // With the permission permanently refused nothing can be requested, so this dialog only
        // informs and its button does nothing.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_external_storage_neverask)
                .setPositiveButton(R.string.button_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Kept so the next portrait tap can dismiss the previous popup before making a new one.
     */
    ChosePhotoPopwindow photoPopwindow;

    /**
     * 相机授权成功
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showChosePhotoPopup() {

        if (photoPopwindow != null) {
            photoPopwindow.dismiss();
            photoPopwindow = null;
        }
        // The popup reports 1 for the gallery; every other value opens the camera.
        photoPopwindow = new ChosePhotoPopwindow(this, new ChosePhotoPopwindow.ItemClickListener() {
            @Override
            public void onItemClick(int which) {
                if (which == 1) {
                    openSigenGallery();
                } else {
                    openCamera();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than RESULT_OK with code 188 is ignored without a message.
        super.onActivityResult(requestCode, resultCode, data);

        // 188: 图片选择结果
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Only the first selected item is uploaded; an empty or null list shows an error toast
            // instead.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadSelectedImage(selectList.get(0));
            } else {
                GToastUtils.showShortToast("操作照片异常");
            }
        }
    }

    private void uploadSelectedImage(LocalMedia localMedia) {
        // This local imageUrl, the remote address from getUpImageurl, shadows the field; it
        // reaches the field only through UploadCallback once the upload reports status 2.
        String imageUrl = FPhotoTool.getUpImageurl();
        List<String> urlList = new ArrayList<>();
        urlList.add(imageUrl);

        List<String> listPhoto = new ArrayList<>();
        // The cropped file is preferred; the original path is used when no cut path exists.
        if (EStringUtils.isEmpty(localMedia.getCutPath())) {
            listPhoto.add(localMedia.getPath());
        } else {
            listPhoto.add(localMedia.getCutPath());
        }
        // The loading shown here is dismissed either by uploadPortrait's onFinish or by
        // UploadResultTask on failure.
        showCanceledOnTouchOutsideLoading();
        dialog.setContentText("上传中...");
        new ImageUploadTask(new ProgressListener() {
            @Override
            public void onProgress(String s) {
                BLogUtil.i("上传进度" + s);
            }
        }, urlList, listPhoto, new UploadCallback(this, imageUrl)).start();

        // The local file is previewed in the portrait at once, at 80 dp, before the upload
        // finishes; a successful server update later redraws it at 92 dp from the remote URL.
        if (EStringUtils.isEmpty(localMedia.getCutPath())) {
            FPhotoTool.displayCircleImage(this, localMedia.getPath(), imHead, DScreenUtil.dip2px(80f));
        } else {
            FPhotoTool.displayCircleImage(this, localMedia.getCutPath(), imHead, DScreenUtil.dip2px(80f));
        }


    }

    private void initViews() {
    }
}
