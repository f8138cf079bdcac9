/*
 * Screen where the user writes a short introduction for another user, identified by the
 * "oppositeId" extra. onCreate binds the views, reads the id and calls setupViews. setupViews
 * fills the header from the nick and photo extras, prefills the editor from the "text" extra, then
 * asks the server for the saved text, which replaces the prefill when the reply has code 1. A
 * panel of sample introductions can be shown or hidden and cycled through. Saving posts the
 * trimmed text and, on code 1, returns the editor's text as the "text" result extra before
 * finishing.
 */
package net.welnolix.hotlove.meipo.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.TextLimitWatcher;

import org.json.JSONObject;

/**
 * 媒婆说
 */
@Route(path = "/meipo/MatchTalkActivity_url")
public class MatchTalkActivity extends BaseActivity {
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.ed_content)
    AppCompatEditText edContent;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_success_head)
    ImageView imSuccessHead;
    @Bind(R.id.tv_success_text)
    TextView tvSuccessText;
    @Bind(R.id.lin_user_top)
    LinearLayout linUserTop;
    @Bind(R.id.tv_ex_hyh)
    TextView tvExHyh;
    @Bind(R.id.lin_top)
    RelativeLayout linTop;
    @Bind(R.id.tv_ex_content)
    TextView tvExContent;
    @Bind(R.id.rela_ex)
    RelativeLayout relaEx;
    @Bind(R.id.im_see_ex)
    ImageView imSeeEx;
    @Bind(R.id.lin_exp_visiblility)
    LinearLayout linExpVisiblility;
    @Bind(R.id.tv_content_sum)
    TextView tvContentSum;

    /**
     * Index of the example currently shown; each tap on tvExHyh advances it. setupViews shows
     * entry 0 first.
     */
    int textIndex = 0;

    /**
     * Set from the intent in onCreate and sent with both the load and the save request. It is null
     * if the screen is started without that extra.
     */
    String oppositeId;

    /**
     * onViewClicked wraps textIndex at this array's length, so entries can be added or removed
     * without touching the cycling code.
     */
    String[] sampleTexts = {
            "这是我从小一起长大的闺蜜，她温柔、勤劳、善解人意。家庭温馨和谐，父母通情达理。工作圈子单身男同志少，且忙于工作，与男生接触机会少，希望有眼光的哥哥能把她收编回去。",
            "小北是一个文艺的女青年，喜欢旅行、摄影、唱歌、阅读、写作、语言、书法，能写得一手好文案，能做得一桌好羹汤。 喜欢她的优质男生快联系她吧。",
            "程序员GG，在互联网公司从事机器学习/深度学习方面工作。一线城市有车，有套小两居。酷爱游泳，擅长自由泳，喜欢历史人文，还是一个骨灰级意大利球迷。",
            "小猴子是我的同事，刚毕业不久，外表柔弱内心坚强，面对困难不妥协，温暖可爱，人缘超好，热情洋溢地对待生活和工作，仿佛时时有小宇宙要爆发。如果你需要被燃烧，去找她吧。",
            "CEO,投资高手。聪明绝顶，温文儒雅，成熟内敛，经过金融风暴的资产插水，再到兢兢业业东山再起，积累了许多的经历与感悟，是稳重睿智大叔的绝佳代表。",
            "大学教授，国内重点高校本科、硕士毕业；国外高校获得硕士、博士学位，国外著名理工大学博士毕业，通信工程专业，读书期间获国外全额奖学金资助，学成回国后直接任重点高校教授，努力上进，顽强拼搏，主持国家自然基金面上项目等十几项研究课题，在研究领域发表SCI论文多篇。",
            "88年的射手座，植物学&会计学毕业，现实版的靳东。至今已有12年的投资银行从业经历，12年初创办副业。性格随和外向，为人亲切温暖。业余爱好广泛：摄影、潜水、旅行、高尔夫。有思想有阅历有事业，多金多才不多情。",
            "电视节目主持人，娱乐综艺里的她机灵搞怪，大型舞台上的她大气优雅。拥有媒体人的敏锐洞察力，热爱时尚，作为时尚意见领袖，有自己的时尚生活态度，喜爱关于美的一切，美好的身材，美味的食物，魅力的时尚。",
            "波波的性格充满热情、阳光、激情、活力和对世界无限的好奇心。他曾经把所有假期都花费在旅游上，去过10几个国家，曾经沉迷于各种极限运动，跳伞滑翔滑雪潜水。现在更需要追求些事业上的成绩，也需要承担起未来家庭的责任，所以会更努力工作学习，多多积累。"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before ButterKnife.bind can find views, and
        // binding must happen before setupViews touches the fields.
        setContentView(R.layout.activity_match_talk);
        ButterKnife.bind(this);
        oppositeId = getIntent().getStringExtra("oppositeId");
        setupViews();
    }

    @Override
    public String getUmengPageName() {
        return "媒婆说";
    }

    private void setupViews() {
        // String.format inserts the literal text "null" when the nick extra is absent.
        tvSuccessText.setText(String.format("写媒婆说，向大家介绍一下%s", getIntent().getStringExtra("op_user_nick")));
        //头像
        ImageLoader.loadRounded(mContext,
                getIntent().getStringExtra("op_user_photo"),
                imSuccessHead, CommonUtils.dpToPx(28.0F));
        edContent.setText(getIntent().getStringExtra("text"));
        // Places the cursor after the prefilled text. An absent "text" extra gives an empty editor
        // and selection 0.
        edContent.setSelection(edContent.getText().toString().length());
        // The request is asynchronous. Its reply later replaces whatever the editor holds at that
        // moment, but only when the code is 1.
        loadContent();
        imBack.setImageResource(R.mipmap.edit_out);
        tvExHyh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvExHyh.getPaint().setAntiAlias(true);//抗锯齿
        // The editor and the counter view tvContentSum are handed to TextLimitWatcher together
        // with 150 as the limit.
        TextLimitWatcher.attach(edContent, tvContentSum, 150);
        tvExContent.setText(sampleTexts[textIndex]);
        // Whitespace-only input counts as empty because it is trimmed before the isEmpty check, so
        // it shows the toast instead of saving.
        setRightText("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = edContent.getText().toString().trim();
                if (CommonUtils.isEmpty(content)) {
                    CommonUtils.showToast("保存内容不能为空");
                } else {
                    saveContent(content);
                }
            }
        });
    }

    /**
     * tvExHyh steps to the next sample and wraps around: from index 8, a tap gives 9, which is at
     * least the length of 9, so it resets to 0. Any other id is treated as imSeeEx, which toggles
     * relaEx.
     */
    @OnClick({R.id.tv_ex_hyh, R.id.im_see_ex})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ex_hyh) {
            textIndex++;
            if (textIndex >= sampleTexts.length) {
                textIndex = 0;
            }
            tvExContent.setText(sampleTexts[textIndex]);
        } else {
            if (relaEx.getVisibility() == View.VISIBLE) {
                relaEx.setVisibility(View.GONE);
            } else {
                // The soft keyboard is hidden before the example panel is shown, so the keyboard
                // doesn't cover the panel.
                StringUtils.hideSoftInput(edContent);
                relaEx.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void launch(String oppositeId, String opUserNick, String opUserPhoto, String text) {
        ARouter.getInstance().build("/meipo/MatchTalkActivity_url")
                .withString("oppositeId", oppositeId)
                .withString("op_user_nick", opUserNick)
                .withString("op_user_photo", opUserPhoto)
                .withString("text", text)
                .navigation();
    }

    /**
     * On any code other than 1, the screen stays open and nothing else happens here.
     */
    private void saveContent(String content) {
        HotLoveApi.saveMatchTalk(this, oppositeId, content, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                if (CommonUtils.getCode(stringResponse) == 1) {
                    Intent intent = new Intent();
                    // The result carries the untrimmed editor text, while the server received the
                    // trimmed content.
                    intent.putExtra("text", edContent.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Replaces the editor text with the stored introduction when the reply's code is 1.
     */
    private void loadContent() {
        HotLoveApi.getMatchTalk(this, oppositeId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                try {
                    JSONObject jsonObject = CommonUtils.toJson(stringResponse);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        String data = jsonObject.getString("data");
                        // org.json returns the string "null" for a JSON null value, so both forms
                        // are mapped to an empty editor.
                        edContent.setText(data == null || "null".equals(data) ? "" : data);
                        edContent.setSelection(edContent.getText().length());
                    }
                } catch (Exception e) {
                    // Parse failures, such as a missing "code" key, are only printed, and the
                    // editor keeps its prefilled text.
                    e.printStackTrace();
                }
            }
        });
    }


}
