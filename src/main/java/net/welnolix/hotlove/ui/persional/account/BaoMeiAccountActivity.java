/*
 * A balance and recharge screen. It loads the balance at start and again after a successful
 * payment, and shows five recharge options in a three-column grid. Tapping an option moves
 * selectedIndex, which both the icon renderer and the order request read. Confirm creates a server
 * order for the chosen product and hands the returned data to WeChat Pay. Other controls open the
 * recharge agreement page, the phone dialer for support and the record list.
 */
package net.welnolix.hotlove.ui.persional.account;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welnolix.android.wxapi.WXPayEntryActivity;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;

import org.json.JSONObject;

@Route(path = "/persional/BaoMeiAccountActivity_url")
public class BaoMeiAccountActivity extends BaseActivity {
    @Bind(R.id.im_prompt)
    ImageView imPrompt;//..提示
    @Bind(R.id.tv_money_sum)
    TextView tvMoneySum;//..余额
    @Bind(R.id.rv_chose_item)
    RecyclerView rvChoseItem;//..选择充值列表
    BaseAdapter adapter;
    @Bind(R.id.btn_sure)
    Button btnSure;//..确定
    @Bind(R.id.tv_h5_xy)
    TextView tvH5Xy;//..充值协议
    @Bind(R.id.tv_service_personal)
    TextView tvServicePersonal;//..客服
    /**
     * Index into productIds and both icon arrays, which are parallel: entry i of each belongs to
     * option i. It starts at 0, so the first option is preselected, and it stays in 0..4.
     */
    int selectedIndex = 0;

    // 正常的图标
    public final int[] normalImageIds= {
            R.mipmap.core_one_normal,
            R.mipmap.core_two_normal,
            R.mipmap.core_three_normal,
            R.mipmap.core_four_normal,
            R.mipmap.core_five_normal
    };
    // 选中之后的图标
    public final int[] selectedImageIds= {
            R.mipmap.core_one_selected,
            R.mipmap.core_two_selected,
            R.mipmap.core_three_selected,
            R.mipmap.core_four_selected,
            R.mipmap.core_five_selected

    };
    // 支付商品的id
    public final String[] productIds = {
      "fa98c29fed7c81cd07f4","3435dcd76f82de422072","d5c5d7212e80b6483cf1",
            "a58509850935f6966c1b","d87a32b5234f925dc9dd"
    };
    @Override
    public String getUmengPageName() {
        // Page name reported to analytics.
        return "我的宝媒糖";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_mei_account);
        ButterKnife.bind(this);
        setTitle("我的宝媒糖");
        // Requests the balance before the grid is built; the result fills tvMoneySum when it
        // arrives.
        loadBalance();
        tvServicePersonal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//..下划线
        // The title bar's right-hand text opens the record list.
        setRightText("记录").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               pageGo("/persional/BaoMeiRecordActivity_url");
            }
        });
        List<AccountChoiceItem> mDatas = new ArrayList<>();
        // One item per icon pair, with true only for i == 0. convertChoice picks the icon from
        // selectedIndex, not from this flag.
        for (int i = 0;i<normalImageIds.length;i++){
            if (i == 0){
                mDatas.add(new AccountChoiceItem(normalImageIds[i],selectedImageIds[i],true));
            }else {
                mDatas.add(new AccountChoiceItem(normalImageIds[i],selectedImageIds[i],false));
            }
        }
        rvChoseItem.setLayoutManager(new GridLayoutManager(this, 3));
        rvChoseItem.setAdapter(adapter = new BaseAdapter(R.layout.baomei_item,mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                convertChoice((CommBaseViewHolder) helper,(AccountChoiceItem) item);
            }
            protected void convertChoice(CommBaseViewHolder helper,AccountChoiceItem item){
                super.convert(helper,item);
                // The row at selectedIndex shows the item's passedImageId, and every other row
                // shows imgID. For example, after tapping position 3, row 3 shows
                // selectedImageIds[3].
                if (helper.getLayoutPosition() == selectedIndex) {
                    helper.setImageResource(R.id.img,item.passedImageId);
                }else{
                    helper.setImageResource(R.id.img,item.imgID);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one option is selected at a time; tapping the current one leaves it
                // selected.
                selectedIndex = position;
                BaoMeiAccountActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.im_prompt, R.id.btn_sure, R.id.tv_h5_xy, R.id.tv_service_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_prompt://..提示
                AccountBindDialog.show(this);
                break;
            case R.id.btn_sure://..确定充值
                rechargeCandy();
                break;
            case R.id.tv_h5_xy://..充值协议
                h5Go("用户充值协议","https://www.app.example/WebApp/view/agreement/refill.html");
                break;
            case R.id.tv_service_personal://..客服
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }


    /**
     *  充值，调起微信支付
     */
    private void rechargeCandy(){
        // Logs the recharge event twice, the second time with the option index as a parameter. For
        // example, the third option sends "2", not an amount.
        AnalyticsUtils.onEvent(this,"sgl_candy_recharge");
        Map<String, String> params = new HashMap<>();
        params.put("sgl_candy_number", String.valueOf(selectedIndex));
        AnalyticsUtils.onEventWithParams(this,"sgl_candy_recharge", params);
        // The order is created for the product id at the current index.
        ProfileApi.createRechargeOrder(this, productIds[selectedIndex], new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    // WeChat Pay opens only when code is 1, and it uses the "data" object. Other
                    // codes do nothing, and JSON errors are printed and ignored.
                    if (obj.getInt("code") == 1) {
                        // 调起微信支付
                        net.welnolix.android.WxPayUtils.pay(BaoMeiAccountActivity.this.mContext, obj.getJSONObject("data"), new WXPayEntryActivity.PayCallback() {
                            @Override
                            public void onPaySuccess() {
                                // Reloads the balance so the paid amount shows.
                                loadBalance();
                            }

                            @Override
                            public void onPayFailed() {
                                CommonUtils.showToast("支付失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     *  获取余额
     */
    private void loadBalance(){
        ProfileApi.getCandyBalance(this, new LoadingCallback(this, "获取中...") {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Shows the "data" value as raw text. If parsing fails, the error is printed
                    // and the old text stays.
                    JSONObject obj = CommonUtils.toJson(response);
                    String data = obj.getString("data");
                    BaoMeiAccountActivity.this.setText(tvMoneySum,data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
