/*
 * Shows the tag strings from a resource array in a three-column grid and lets the user toggle any
 * number of them. Either action then calls the server, and on a result code of 1 it logs in to the
 * NetEase IM service with the stored account and token. Selection state is a list of adapter
 * positions that the row renderer, the tap handler and the submit step all read. Next sends the
 * chosen tag texts. Skip tells the server no tags were picked. A successful login marks the
 * session as logged in, closes the other tracked screens and opens the main screen. The back key
 * is disabled, so skip and next are the only ways off this page.
 */
package net.welnolix.hotlove.ui.main;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.prefs.PreferenceUtils;
import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;

@Route(path = "/persional/TagActivity_url")
public class TagActivity extends BaseActivity {

    @Bind(R.id.tv_skip)
    TextView tvSkip;//..跳过
    @Bind(R.id.tag)
    RecyclerView recyclerView;//..标签
    @Bind(R.id.btn_back)
    Button btnBack; // 下一步
    BaseAdapter adapter;
    /**
     * Adapter positions kept as decimal strings, in tap order, for example ["4","0"]. That order
     * also sets the order of tags in the submitted string.
     */
    List<String> selectedPositions= new ArrayList<>();
    /**
     * Backs the adapter, and submitTags indexes it with the stored positions, so it must keep the
     * array's order.
     */
    List<String> tagTexts = new ArrayList<>();
    @Override
    public String getUmengPageName() {
        // Page name reported to analytics for this screen.
        return "标签";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Cleared first so the list holds exactly the array entries.
        tagTexts.clear();
        tagTexts.addAll(Arrays.asList(getResources().getStringArray(R.array.tag_text)));
        recyclerView.setAdapter(adapter = new BaseAdapter(R.layout.tag_layout_item,tagTexts) {
            @Override
            protected void convert(BaseViewHolder helper, Object data) {
                convertTag(helper,(String) data);
            }

            protected void convertTag(BaseViewHolder helper,String data){
                super.convert(helper,data);
                TextView tvText = helper.getView(R.id.tv_text);
                tvText.setText(data);
                // A row is highlighted when its layout position, as a string, is in
                // selectedPositions. For example, row 2 checks for "2".
                if (selectedPositions.contains(String.valueOf(helper.getLayoutPosition()))){
                    tvText.setBackgroundResource(R.drawable.shap_radius_bg_ed2b62);
                    tvText.setTextColor(mContext.getResources().getColor(R.color.cyx_bg_ed2b62));
                }else {
                    tvText.setBackgroundResource(R.drawable.shap_radius_bg_e5e5e5_60);
                    tvText.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle. The argument is a String, so List.remove(Object) removes the matching
                // value rather than an index.
                if (selectedPositions.contains(String.valueOf(position))) {
                    selectedPositions.remove(String.valueOf(position));
                }else {
                    selectedPositions.add(String.valueOf(position));
                }
                // Redraws every row so the toggled cell switches between the highlighted and plain
                // styles.
                TagActivity.this.adapter.notifyDataSetChanged();
            }
        });
        AnalyticsUtils.onEvent(this,"sgl_interest_label");
    }

    @OnClick({R.id.tv_skip, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                skipTagSelection();
                break;
            case R.id.btn_back:
                submitTags();
                break;
        }
    }

    /**
     * 选择完标签，登录
     */
    private void submitTags(){
        // Builds a comma-terminated list by appending "tag,". For example, positions "2","0" give
        // "tagTexts[2],tagTexts[0],". With nothing selected an empty string is sent.
        String tags = "";
        for (String position:selectedPositions){
            tags +=tagTexts.get(CommonUtils.toInt(position)) +",";
        }
        ProfileApi.submitTags(this, tags, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only code 1 moves on to login; any other code leaves the user on this page.
                if (CommonUtils.getCode(response, false) == 1) {
                    loginAfterSelection();
                }
            }
        });
    }

    /**
     * Left empty so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
        // 此页面屏蔽返回键
    }

    /**
     * 跳过标签选择
     */
    private void skipTagSelection(){
        ProfileApi.skipTags(this, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // As with submitting, only code 1 continues to login.
                if (CommonUtils.getCode(response, false) == 1) {
                    loginAfterSelection();
                }
            }
        });
    }

    private void loginAfterSelection(){
        // Cancels a login still in flight, so at most one login callback is pending.
        if (loginFuture != null) {
            loginFuture.abort();
            loginFuture = null;
        }
        // Each login callback below dismisses this loading indicator.
        showLoading("登录中...");
        // 云信登陆
        loginFuture = NimUIKit.login(new LoginInfo(UserDataStore.getAccount(), UserDataStore.getToken()), new RequestCallback() {

            @Override
            public void onSuccess(Object o) {
                handleLogin((LoginInfo) o);
            }

            @Override
            public void onFailed(int code) {
                // On failure the future is cleared, the server code is shown and this page closes.
                loginFuture = null;
                dismissLoading();
                CommonUtils.showToast("登录失败-" + code);
                finish();
            }

            @Override
            public void onException(Throwable e) {
                loginFuture = null;
                dismissLoading();
                // An exception is reported with the fixed code 301 and handled the same way as a
                // failure.
                CommonUtils.showToast("登录失败-301");
                finish();
            }

            public void handleLogin(LoginInfo result) {
                CommonUtils.showMessage("登录成功");
                loginFuture = null;
                dismissLoading();
                // Marks the shared account as logged in and copies the user id saved under
                // "temp_userid" into the user data store.
                AccountManager.getInstance().isLogin = true;
                UserDataStore.save("UserData_user_id", PreferenceUtils.getString("temp_userid"));

                // Finishes every tracked activity whose local class name lacks
                // "main.MainActivity", including this one if it is in the list.
                for (Activity activity : AccountManager.getInstance().activityList) {
                    if (!activity.getLocalClassName().contains("main.MainActivity")) {
                        activity.finish();
                    }
                }
                // Opens the main screen through its router path.
                Postcard postcard = ARouter.getInstance().build("/main/MainActivity");
                postcard.navigation();
            }

            ;
        });
    }

    /**
     * Handle for the pending IM login. It is non-null only while a login runs, and every callback
     * clears it.
     */
    AbortableFuture<LoginInfo> loginFuture;

}
