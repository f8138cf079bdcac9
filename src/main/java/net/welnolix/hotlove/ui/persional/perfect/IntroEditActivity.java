/*
 * Edits one profile text, chosen by the "editType" extra: specialty and hobbies (0), inner
 * monologue (1) or identity introduction (2). onCreate prefills the editor from the "text" extra,
 * applies that type's length limit and counter, and installs a save action on the title bar's
 * right text. Save rejects blank input and sends the text to the matching API call. When the
 * response code is 1, the screen returns the text under "text" with RESULT_OK and finishes. A side
 * panel cycles through sample texts.
 */
package net.welnolix.hotlove.ui.persional.perfect;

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
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.utils.TextLimitWatcher;

@Route(path = "/persional/IntroEditActivity")
public class IntroEditActivity extends BaseActivity {
/**
 * The page name follows editType; any value other than 1 or 2 gets the default specialty name.
 */
@Override
public String getUmengPageName() {
    String title="编辑特长爱好页面";
    if(editType==1) {
        title="编辑内心独白页面";
    }else if(editType==2){
        title="编辑媒婆身份介绍";
    }
    return title;
}
	@Bind(R.id.ed_content)
	AppCompatEditText edContent;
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
	@Bind(R.id.tv_content_sum)
	TextView tvContentSum;
	@Bind(R.id.im_back)
	ImageView imBack;
	@Bind(R.id.lin_exp_visiblility)
	LinearLayout linExpVisiblility;
	/**
	 * 0：特长，爱好 1：内心独白 2：职业，身份介绍
	 */
	int editType;
	/**
	 * Seven sample texts for the example panel. The wrap-around bound in onViewClicked (index
	 * above 6) matches this length.
	 */
	String[] tipTexts=new String[]{"南方妹纸，家教甚好，性格温婉，乐观重情，开朗包容。觅生命力旺盛，明事理，知进退，懂取舍的同道中人。当你累了的时候，大事小事均可为你撑起，需要空间时，俩俩相视各自专注自己的生活即好。希望我是你的向阳花，你是我的灯塔。",
        "目前的生活状态很简单，很少出差，有时加班，小宅，偶尔三五好友相约，一年出游1-2次。人生或精彩或平淡，都取决于自己怎么去赋予它意义，而爱情、幸福的婚姻是一件锦上添花的事情，希望不再错过。",
        "希望和他是彼此分享、倾听的朋友，遇到困境时是同舟共济的搭档，生活中是彼此的好帮手。",
        "拥挤的人群或地铁上你能为我遮挡人流，逛超市、菜场的时候你能帮我提袋子......而我会在你加班的时候默默为你泡一杯茶，在你累的时候帮你做个按摩......",
        "可能比同龄人晚熟，没有意识到年龄对于一个女人嫁人成家的重要性。可是，一年年过去，女儿没嫁人，父母好像压力很大，连带着自己也很累，逢年过节就有烦恼，恐归。所以要行动起来，多用点心，争取找个GG回家过年。 ",
                "缘分可遇不可求，惟愿有缘人就在转角处。鼓起勇气寻一个三观一致、牵手一生的人。希望他没有过于复杂的感情经历，乐观积极，孝顺父母，自律，渴望拥有一个美满和睦的家庭。",
                "生活方式简约健康，不抽烟酗酒，不光顾酒吧赌场，不玩电游。喜欢健身运动，平时徒步、游泳、羽毛球或者登山。对世界有一颗好奇心，乐于观察读书思考操练。期待找一个热爱生活的女孩共度余生。"
                };
	/**
	 * Index of the next tip that the refresh link shows. onCreate shows tip 0 without advancing,
	 * so the first tap shows tip 0 again and then moves the index to 1.
	 */
	int tipIndex=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro_edit);
		ButterKnife.bind(this);
		// A missing extra gives 0. Any value outside 0 to 2 gets no length limit and no counter,
		// yet save still routes it to saveSpecialty.
		editType= getIntent().getIntExtra("editType", 0);
		edContent.setText(getIntent().getStringExtra("text"));
		// Puts the cursor after the prefilled text. With no "text" extra the editor is empty and
		// the cursor sits at 0.
		edContent.setSelection(edContent.getText().toString().length());
		if(editType==0){
			StringUtils.setMaxLength(edContent, 50);
			tvContentSum.setText("0/50");
			TextLimitWatcher.bindCounter( edContent,tvContentSum,50);
		}
		if(editType==1){
			tvContentSum.setText("0/150");
			TextLimitWatcher.bindCounter( edContent,tvContentSum,150);
			StringUtils.setMaxLength(edContent, 150);
			// Only the monologue type makes the example-text area visible.
			linExpVisiblility.setVisibility(View.VISIBLE);
			edContent.setHint("说说你的性格特点、对另一半的期待，或对爱情的憧憬与理解等");
		}
		if(editType==2){
			tvContentSum.setText("0/50");
			TextLimitWatcher.bindCounter( edContent,tvContentSum,50);
			StringUtils.setMaxLength(edContent, 50);
			edContent.setHint("说说你在公司的职位或身份介绍等");
		}
		imBack.setImageResource(R.mipmap.edit_out);
		tvExHyh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		tvExHyh.getPaint().   setAntiAlias(true);//抗锯齿
		tvExContent.setText(tipTexts[tipIndex]);
		// setRightText returns the title bar's right-hand view, and that view becomes the save
		// button.
		setRightText("保存").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed string is what gets checked and sent, so input made only of spaces
				// counts as empty.
				String contentStr=edContent.getText().toString().trim();
				if(CommonUtils.isEmpty(contentStr)){
					CommonUtils.showToast("保存内容不能为空");
					return;
				}
				// Every type other than 1 or 2, including unknown values, falls through to
				// saveSpecialty.
				if(editType==1){
					saveMonologue(contentStr);
				}else if(editType==2){
                    saveIdentityIntro(contentStr);
                }else{
					saveSpecialty(contentStr);
				}
			}
		});
	}
	@OnClick({R.id.tv_ex_hyh, R.id.im_see_ex })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_ex_hyh :
				// Shows the current tip and then advances. For example, at index 6 the last tip is
				// shown and the index goes to 7, which resets it to 0.
				tvExContent.setText(tipTexts[tipIndex]);
				tipIndex++;
				if(tipIndex>6){
					tipIndex=0;
				}
				break;
			case R.id.im_see_ex :
				// Tapping toggles the example panel. Opening it also brings up the keyboard on the
				// editor.
				if(relaEx.getVisibility()==View.VISIBLE) {
					relaEx.setVisibility(View.GONE);
				}else{
					StringUtils.showKeyboard(edContent);
					relaEx.setVisibility(View.VISIBLE);
				}
				break;
		}
	}
	private void saveSpecialty(String contentStr){
		// LoadingCallback shows a saving indicator during the request. When the code is not 1,
		// nothing happens here and the screen stays open.
		ProfileApi.saveSpecialty  (this, contentStr,new LoadingCallback(this,"保存中...") {
			@Override
			public void onSuccess(Response<String> response) {
				if(CommonUtils.getCode(response)==1){
					Intent intent = new Intent();
					// The result carries the editor's current untrimmed text, not the trimmed
					// string that was sent.
					intent.putExtra("text", edContent.getText().toString());
					IntroEditActivity.this.setResult(Activity.RESULT_OK, intent);
					IntroEditActivity.this.finish();
				}
			}
		});
	}
	private void saveMonologue(String contentStr){
		// This is the same success handling as saveSpecialty, but it posts to the monologue
		// endpoint.
		ProfileApi.saveMonologue   (this, contentStr,new LoadingCallback(this,"保存中...") {
			@Override
			public void onSuccess(Response<String> response) {

				if(CommonUtils.getCode(response)==1){
					Intent intent = new Intent();
					intent.putExtra("text", edContent.getText().toString());
					IntroEditActivity.this.setResult(Activity.RESULT_OK, intent);
					IntroEditActivity.this.finish();
				}
			}
		});
	}

	private void saveIdentityIntro(String contentStr){
		// The identity introduction goes through HotLoveApi rather than ProfileApi, and success is
		// handled the same way.
		HotLoveApi.saveIdentityIntro(this, contentStr,new LoadingCallback(this,"保存中...") {

			@Override
			public void onSuccess(Response<String> response) {
				if(CommonUtils.getCode(response)==1){
					Intent intent = new Intent();
					intent.putExtra("text", edContent.getText().toString());
					IntroEditActivity.this.setResult(Activity.RESULT_OK, intent);
					IntroEditActivity.this.finish();
				}
			}
		});
	}

	@Override
	public void pageBack(View backView) {
		// Hides the keyboard before the base back handling closes the screen, so the keyboard does
		// not stay open afterwards.
		CommonUtils.hideKeyboard(edContent);
		super.pageBack(backView);
	}
}
