/*
 * Shows the home screen: it inflates main_fragment, binds its views and picks a banner image from
 * the stored user sex. Each tap on one of six views first logs an analytics event, then either
 * opens a route through pageGo or calls startMatch. startMatch sends a match request and reads the
 * server's JSON reply. Based on resultCode, it opens one of several screens, starts a chat, shows
 * a toast or shows a dialog. Views are bound in onCreateView before any click can arrive and
 * unbound in onDestroyView.
 */
package net.welnolix.hotlove.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;

import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.EvaluatingApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

import org.json.JSONObject;

public class MainFragment extends BaseFragment {


    @Bind(R.id.im_title)
    ImageView imTitle;
    @Bind(R.id.im_message)
    ImageView imMessage;
    @Bind(R.id.unread)
    TextView unread;
    @Bind(R.id.rela_title)
    RelativeLayout relaTitle;
    @Bind(R.id.text_title_one)
    TextView textTitleOne;
    @Bind(R.id.rela_one)
    LinearLayout relaOne;
    @Bind(R.id.text_title_two)
    TextView textTitleTwo;
    @Bind(R.id.rela_two)
    LinearLayout relaTwo;
    @Bind(R.id.text_title_three)
    TextView textTitleThree;
    @Bind(R.id.rela_three)
    LinearLayout relaThree;
    @Bind(R.id.text_title_for)
    TextView textTitleFor;
    @Bind(R.id.rela_for)
    LinearLayout relaFor;
    @Bind(R.id.text_title_for_2)
    TextView textTitleFor2;
    /**
     * Its image is chosen at view creation by initViews and is not changed anywhere else here.
     */
    @Bind(R.id.im_for_all_logo)
    ImageView imForAllLogo;
    @Bind(R.id.im_personal)
    ImageView imPersonal;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied against container.
        rootView = inflater.inflate(R.layout.main_fragment, null);
        // Must run before initViews, which reads imForAllLogo. Without it that field is still
        // null.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // The constant is compared first, so a missing or null preference gives the male banner.
        // For example, "1" gives the female banner, while "0", "" or no value give the male
        // banner.
        if ("1".equals(UserPrefs.getString( "UserData_user_sex"))){
            imForAllLogo.setImageResource(R.mipmap.banner_four_female);
        } else {
            imForAllLogo.setImageResource(R.mipmap.banner_four_male);
        }
    }

    /**
     * Assigned on every onCreateView and returned as the fragment's view.
     */
    View rootView;



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no code may touch them until onCreateView runs
        // again.
        ButterKnife.unbind(this);
    }

    @Override
    public String getUmengPageName() {
        return "主页面";
    }

    /**
     * Every case logs an event before acting. Match types sent are 1 for rela_one, 2 for rela_two
     * and 4 for rela_for.
     */
    @OnClick({R.id.rela_one, R.id.im_message, R.id.rela_two, R.id.rela_three, R.id.rela_for, R.id.im_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_one:
                // 自然匹配
                NUmengTools.onEvent(mContext,"btn_nature_match_click");
                startMatch(1);
                break;
            case R.id.im_message:
                // 消息
                NUmengTools.onEvent(mContext,"btn_message_click");
                UserPrefs.putBoolean("in_home",true);
                pageGo("/nim/MesssageActivity_url");
                break;
            case R.id.rela_two:
                // 面相匹配
                NUmengTools.onEvent(mContext,"btn_face_match_click");
                startMatch(2);
                break;
            case R.id.rela_three:
                // 约会技巧
                NUmengTools.onEvent(mContext,"btn_dating_skill_click");
                pageGo("/main/LoveStudyActivity_url");
                break;
            case R.id.rela_for:
                // 全部匹配
                NUmengTools.onEvent(mContext,"btn_all_match_click");
                startMatch(4);
                break;
            case R.id.im_personal:
                // 发动态
                NUmengTools.onEvent(mContext,"btn_portrait_click");
                UserPrefs.putBoolean("in_home",true);
                pageGo("/dynamic/ReleasePopActivity_url");
                break;
        }
    }

    /**
     * Sends type to the match API while LoadingCallback shows a loading message. On a reply, code
     * 1 dispatches on resultCode; any other code shows the server's msg as a toast. A resultCode
     * outside 1–9 does nothing.
     */
    private void startMatch(final int type) {
        EvaluatingApi.requestMatch(getActivity(), type, new LoadingCallback(getActivity(), "跳转中...") {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // For example, {"code":1,"resultCode":2} opens the evaluation start page, and
                    // {"code":0,"msg":"x"} shows the toast "x".
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getInt("code") == 1) {

                        switch (object.getInt("resultCode")) {
                            case 1:
                                // 完善信息
                                saveUserData(object.getJSONObject("data"));
                                MDialogTools.choseNodissThirdDialog(getActivity(), "去完善", "取消", "", "性格评测需要先完善资料哦~", new ResultCallback() {
                                    @Override
                                    public void onSuccess(String s) {
                                        // Only the value "1" leads to the profile-completion page.
                                        // Any other result closes the dialog without navigating.
                                        if ("1".equals(s)) {
                                            pageGo("/main/PerfectMoreDataActivity_url");
                                        }
                                    }
                                });
                                break;
                            case 2:
                                pageGo("/evaluating/StartEvaluatingActivity_url");
                                break;
                            case 3:
                                // Same destination as case 2, but it passes pageType 1 as an int
                                // extra.
                                ARouter.getInstance().build("/evaluating/StartEvaluatingActivity_url").withInt("pageType",1).navigation();
                                break;
                            case 4:
                                // 上传头像
                                pageGo("/main/UploadImageHeadActivity_url");
                                break;
                            case 5:
                                // 喜欢的人
                                pageGo("/main/FundLikePersonActivity_url");
                                break;
                            case 6:
                                // 进入聊天
                                ChatLauncher.startChat(getActivity(), object.getString("neteAccount"));
                                break;
                            case 7:
                                // 完善资料
                                ARouter.getInstance().build("/main/LovePerfectActivity_url").navigation();
                                break;
                            case 8:
                                // 选择兴趣
                                pageGo("/main/ChoseInterestActivity_url");
                                break;
                            case 9:
                                pageGo("/main/ThereRustActivity_url");
                                break;
                        }
                    } else {
                        GToastUtils.showShortToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any JSON or key error in the reply ends up here, so the user only sees the
                    // loading message close.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A missing key throws out to startMatch's catch. A value of 0 for stature or weight is stored
     * as an empty string, so 0 becomes "" and 170 becomes "170".
     */
    private void saveUserData(JSONObject data) throws Exception{
        // "stature":0,"weight":0,"birth": "","income":""
        int stature = data.getInt("stature");
        int weight = data.getInt("weight");
        String birth = UserDataStore.formatValue(data.getString("birth"));
        UserPrefs.putString("UserData_stature", stature == 0 ? "" : String.valueOf(stature));
        UserPrefs.putString("UserData_weight", weight == 0 ? "" : String.valueOf(weight));
        UserPrefs.putString("UserData_income", UserDataStore.formatValue(data.getString("income")));
        // The check runs on the formatted value, so birth is cleared only when formatValue returns
        // exactly "0000-00-00".
        UserPrefs.putString("UserData_birth", "0000-00-00".equals(birth) ? "" : birth );

    }

}
