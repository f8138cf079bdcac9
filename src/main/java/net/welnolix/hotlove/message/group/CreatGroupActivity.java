/*
 * Screen where the user asks a counterpart, whose id arrives as the "oppositeId" extra, to form a
 * group chat, chooses a single, picks an amount and writes a message for the matchmaker. The
 * single comes only from SigenListActivity: onViewClicked starts it with request code 1001, and
 * onActivityResult copies the returned nick and id into the screen. sendChatRequest reads the
 * checked amount, refuses to send until a single is chosen and the message is not blank, logs an
 * analytics event, and calls MessageApi.wanttochat. A success code closes the screen; any other
 * code offers a dialog that leads to the recharge page.
 */
package net.welnolix.hotlove.message.group;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.MessageApi;
import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;

/**
 * 建群Activity
 */
@Route(path = "/message/CreatGroupActivity_url")
public class CreatGroupActivity extends BaseActivity {
    @Bind(R.id.im_x)
    ImageView imX;
    @Bind(R.id.tv_chose_sigen_user)
    TextView tvChoseSigenUser;
    @Bind(R.id.ed_meipo_text)
    AppCompatEditText edMeipoText;
    @Bind(R.id.rad_200)
    RadioButton rad200;
    @Bind(R.id.rad_500)
    RadioButton rad500;
    @Bind(R.id.rad_1000)
    RadioButton rad1000;
    @Bind(R.id.rad_2000)
    RadioButton rad2000;
    @Bind(R.id.radio_group_money)
    RadioGroup radioGroupMoney;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.tv_text_sum)
    TextView tvTextSum;

    String oppositeId;// 被请求建群的人的id
    /**
     * Stays null until onActivityResult receives the picker's result, and sendChatRequest blocks
     * submission while it is empty.
     */
    String sigenId;//当前单身的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_group);
        oppositeId = getIntent().getStringExtra("oppositeId");
        // Binding must follow setContentView and come before rad200 and the text views are used
        // below, or those fields are still null.
        ButterKnife.bind(this);
        // Pre-checks the 200 option so the screen opens with an amount selected.
        rad200.setChecked(true);
        CommonUtils.bindTextCounter(edMeipoText, tvTextSum, 300);
    }

    @OnClick({R.id.im_x, R.id.tv_chose_sigen_user, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_x:
                finish();
                break;
            case R.id.tv_chose_sigen_user:
                Intent intent = new Intent(this, SigenListActivity.class);
                intent.putExtra("oppositeId", oppositeId);
                // The request code 1001 must match the check in onActivityResult, or the chosen
                // single is never stored.
                startActivityForResult(intent, 1001);
                break;
            case R.id.btn_pay:
                AnalyticsUtils.onEvent(this, "sgl_group_chat_reward_mm");
                sendChatRequest();
                break;
        }
    }


    /***
     * 发起聊天请求
     */
    private void sendChatRequest() {
        // Each later check overwrites money, so if several buttons reported checked the last one
        // wins; with only rad1000 checked the value is "1000", and with none checked it stays "".
        String money = "";
        if (rad200.isChecked()) {
            money = "200";
        }
        if (rad500.isChecked()) {
            money = "500";
        }
        if (rad1000.isChecked()) {
            money = "1000";
        }
        if (rad2000.isChecked()) {
            money = "2000";
        }
        // The single is validated before the message, so with neither filled only the
        // single-missing toast appears.
        if (CommonUtils.isEmpty(sigenId)) {
            CommonUtils.showToast("请选择想认识的单身");
            return;
        }
        String meipoText = edMeipoText.getText().toString().trim();

        if (CommonUtils.isEmpty(meipoText)) {
            CommonUtils.showToast("请输入我想对媒婆说的话");
            return;
        }

        // The amount is recorded under "spec" only after both checks pass, so abandoned attempts
        // send no such event.
        Map<String, String> mapEvent = new HashMap<>();
        mapEvent.put("spec", money);
        AnalyticsUtils.onEvent(this, "sgl_group_chat_number", mapEvent);

        MessageApi.wanttochat(this, sigenId, oppositeId, money, meipoText, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only code 1 counts as success; every other result is treated as too low a
                // balance and shows the recharge prompt.
                if (CommonUtils.checkCode(response) == 1) {
                    CreatGroupActivity.this.finish();
                } else {
                    DialogUtils.showConfirmDialog(CreatGroupActivity.this, "去充值", "取消", "", "你的宝媒糖不足，请先充值。", new ConfirmCallback() {
                        @Override
                        public void onSuccess(String type) {
                            // Only the type "1" answer opens the recharge page; any other answer
                            // just closes the dialog.
                            if ("1".equals(type)) {
                                //跳转支付页面
                                ARouter.getInstance().build("/persional/BaoMeiAccountActivity_url").navigation();
                            }
                        }
                    });
                }
            }
        });


    }

    @Override
    public String getUmengPageName() {
        return "建群牵线页面";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonUtils.log("接受返回值-》》" + data + "requecode-->>" + requestCode);
        // resultCode is not examined, so any returned data for request 1001 replaces the label and
        // sigenId; leaving the picker with back gives null data and keeps the earlier choice.
        if (data != null && requestCode == 1001) {
            tvChoseSigenUser.setText(data.getStringExtra("nick"));
            sigenId = data.getStringExtra("sigenId");
        }
    }
}
