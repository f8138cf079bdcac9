/*
 * A screen where the user sets partner conditions (age, height, yearly income and education) and
 * saves them to the server. loadData fetches the stored conditions, fills the four text views, and
 * moves the loading layer to content or to retry. Each choice row opens a picker that is handed
 * its text view. The save button sends the four texts as they stand; on success it broadcasts an
 * index refresh and closes the screen.
 */
package net.welnolix.hotlove.ui.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Arrays;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HttpApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.views.dialog.ChoseHightDialog;

import org.json.JSONObject;

@Route(path = "/index/MateScreenActivity_url")
public class MateScreenActivity extends LoadingBaseActivity {


    @Bind(R.id.tv_love_age)
    AppCompatTextView tvLoveAge;
    @Bind(R.id.rela_chose_love_age)
    RelativeLayout relaChoseLoveAge;
    @Bind(R.id.tv_love_hight)
    AppCompatTextView tvLoveHight;
    @Bind(R.id.rela_chose_love_hight)
    RelativeLayout relaChoseLoveHight;
    @Bind(R.id.tv_love_year_income)
    AppCompatTextView tvLoveYearIncome;
    @Bind(R.id.rela_chose_love_year_income)
    RelativeLayout relaChoseLoveYearIncome;
    @Bind(R.id.tv_love_edu)
    AppCompatTextView tvLoveEdu;
    @Bind(R.id.rela_chose_love_edu)
    RelativeLayout relaChoseLoveEdu;
    /**
     * Holds at most one open age or height picker; the income and education pickers are not kept
     * here.
     */
    ChoseHightDialog pickerDialog;
    @Bind(R.id.im_finsh)
    ImageView imFinsh;
    @Bind(R.id.tv_save)
    TextView tvSave;

    @Override
    public String getUmengPageName() {
        return "择偶条件页面";
    }

    @Override
    public int getShowView() {
        return R.layout.activity_mate_screen;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind resolves the @Bind fields and the @OnClick handler by id in this
        // activity; until it runs, all of those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_save, R.id.rela_chose_love_age, R.id.rela_chose_love_hight, R.id.rela_chose_love_year_income, R.id.rela_chose_love_edu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The texts are read at click time, so whatever the pickers or the load left in
                // the views is what gets saved.
                saveCondition(tvLoveAge.getText().toString(), tvLoveHight.getText().toString(), tvLoveYearIncome.getText().toString(), tvLoveEdu.getText().toString());
                break;
            case R.id.rela_chose_love_age:
                // Any earlier picker is dismissed and dropped first, so tapping age and then
                // height does not leave two dialogs on screen.
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    pickerDialog = null;
                }
                pickerDialog = new ChoseHightDialog(this,tvLoveAge,null);
                pickerDialog.setPicker(18,101,18);
                pickerDialog.show();
                break;
            case R.id.rela_chose_love_hight:
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    pickerDialog = null;
                }
                pickerDialog = new ChoseHightDialog(this,tvLoveHight,null);
                pickerDialog.setPicker(140,201,140);
                pickerDialog.show();
                break;
            case R.id.rela_chose_love_year_income:
                // Unlike age and height, these pickers are not tracked in pickerDialog, so an
                // earlier one is not dismissed here.
                DialogUtils.showOptionPicker(this, tvLoveYearIncome, Arrays.asList(getResources().getStringArray(R.array.array_incom_love)), "选择收入", 0, null);
                break;
            case R.id.rela_chose_love_edu:
                DialogUtils.showOptionPicker(this, tvLoveEdu, Arrays.asList(getResources().getStringArray(R.array.array_education_love)), "选择学历", 0, null);
                break;
        }
    }

    @Override
    public void loadData() {
        loadCondition();
    }

    private void saveCondition(String age, String hight, String incom, String education) {
        // Only the all-empty case is rejected. With age filled and the other three empty, the
        // request still goes out and sends empty strings for the rest.
        if (CommonUtils.isEmpty(age) && CommonUtils.isEmpty(hight) && CommonUtils.isEmpty(incom) && CommonUtils.isEmpty(education)) {
            CommonUtils.showErrorToast("请选择保存项");
            return;
        }
        HttpApi.saveMateCondition(this, age, hight, incom, education, new LoadingCallback(this,"保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                int code = CommonUtils.getResponseCode(response, false);
                // Any code other than 1 leaves the screen open and does nothing more here.
                if (code == 1) {
                    // The refresh goes out both as a global broadcast and through
                    // LocalBroadcastManager, so a receiver registered either way hears it before
                    // the screen closes.
                    sendBroadcast(new Intent("bt_updata_index"));
                    LocalBroadcastManager.getInstance(MateScreenActivity.this.mContext).sendBroadcast(new Intent("bt_updata_index"));
                    finish();
                }
            }
        });
    }

    private void loadCondition() {
        HttpApi.getMateCondition(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Parse failures and missing keys throw JSONException, and the catch below
                    // turns that into the retry view.
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // Content is shown before the fields are read, so a key missing after this
                        // point still flips the page back to retry.
                        loadingManager.showContent();
                        if (jsonObject.get("data") != null) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // All four keys are read with getString, which throws if a key is
                            // absent, so the fields may be filled only in part before the catch
                            // runs.
                            tvLoveAge.setText(UserDataStore.formatValue(object.getString("age_condition")));
                            tvLoveHight.setText(UserDataStore.formatValue(object.getString("stature_condition")));
                            tvLoveYearIncome.setText(UserDataStore.formatValue(object.getString("income_condition")));
                            tvLoveEdu.setText(UserDataStore.formatValue(object.getString("degree_condition")));
                        }

                    } else {
                        loadingManager.showRetry();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingManager.showRetry();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request leaves the page on the retry view instead of the loading state.
                loadingManager.showRetry();
            }
        });
    }
}
