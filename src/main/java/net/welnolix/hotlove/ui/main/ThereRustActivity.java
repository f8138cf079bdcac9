package net.welnolix.hotlove.ui.main;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.evaluating.StartEvaluatingActivity;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

/**
 * Reuses StartEvaluatingActivity's behaviour under its own route, with its own layout, status bar
 * and page name.
 */
@Route(path = "/main/ThereRustActivity_url")
public class ThereRustActivity  extends StartEvaluatingActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate, so this layout replaces the parent's; its views are bound
		// again so that the parent's clicks act on the views shown.
		setContentView(R.layout.activity_there_rust);
		ButterKnife.bind(this);
		NUmengTools.onEvent(mContext, "page_all_match_intro_view");
	}


	@Override
	public void setImmersionBar() {
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.fitsSystemWindows(true);
		mImmersionBar.statusBarColor(R.color.white);
		mImmersionBar.keyboardEnable(false);
		mImmersionBar.statusBarDarkFont(true, 0.2f);
		mImmersionBar.init();
	}

	@Override
	public String getUmengPageName() {
		return "匹配结果页面";
	}

}
