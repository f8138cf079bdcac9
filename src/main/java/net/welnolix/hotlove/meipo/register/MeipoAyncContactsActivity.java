/*
 * Offers a contacts-sync step and leaves it for the main screen by every route it handles. The
 * skip label sends a skip request and moves on only when the response code is 1. The sync button
 * starts the permission check inherited from BaseContactsActivity, and that class's
 * onImportFinished callback then leads to the main screen. The back key and the page back button
 * also go straight to the main screen.
 */
package net.welnolix.hotlove.meipo.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.ui.persional.mymeipo.BaseContactsActivity;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;

@Route(path = "/meipo/MeipoAyncContactsActivity_url")
public class MeipoAyncContactsActivity extends BaseContactsActivity {
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.btn_async)
    Button btnAsync;

    @Override
    public String getUmengPageName() {
        return "媒婆同步联系人页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meipo_aync_contacts);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        AnalyticsUtils.onEvent(this, "mm_login_induction_2");

    }

    @Override
    public void onImportFinished() {
        goToMain();
    }

    @OnClick({R.id.tv_skip, R.id.btn_async})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // Despite its name, syncContacts sends the skip request rather than importing
                // contacts.
                syncContacts();
                break;
            case R.id.btn_async:
                checkContactsPermission();
                break;
        }
    }

    public void syncContacts() {
        HotLoveApi.skipContacts(MeipoAyncContactsActivity.this, new LoadingCallback(MeipoAyncContactsActivity.this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // On any other code, or on a failed request, the user stays on this page and can
                // tap again.
                if (CommonUtils.getResponseCode(response, false) == 1) {
                    goToMain();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        goToMain();
    }

    @Override
    public void pageBack(View view) {
        goToMain();
    }

    private void goToMain() {
        pageGo("/main/MainActivity");
        // Finishing after navigating removes this page from the back stack, so pressing back on
        // the main screen does not return here.
        finish();
    }
}
