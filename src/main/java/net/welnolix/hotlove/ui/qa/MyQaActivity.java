/*
 * Hosts the user's own QA lists as two swipeable pages under a tab strip. onCreate inflates and
 * binds the layout, then builds the tabs. The CommonNavigator draws one color-shifting title per
 * entry in titles plus a short sliding line, and ViewPagerHelper keeps the strip and the pager in
 * step. The pages come from MyQaPagerAdapter, which receives the remain_question extra; an
 * is_complete extra of 1 opens on the second page.
 */
package net.welnolix.hotlove.ui.qa;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.qa.adapter.MyQaPagerAdapter;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/person/MyQaActivity_url")
public class MyQaActivity extends BaseActivity {
  @Bind(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @Bind(R.id.viewpage)
  ViewPager viewpage;

  @Override
  public String getUmengPageName() {
    return "我的QA页面";
  }

  /**
   * Tab count and labels come from this array by index, so its order has to match the page order
   * of MyQaPagerAdapter.
   */
  String[] titles = new String[] { "未完成", "已完成" };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_qa);
    ButterKnife.bind(this);
    setTitle("我的QA");
    initTabs();
  }

  private void initTabs() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles == null ? 0 : titles.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int position) {
        // Each title shifts between the normal and selected colors as the pager scrolls, and a tap
        // moves the pager to that title's index.
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_black_333333));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.cyx_bg_ed2b62));
        simplePagerTitleView.setText(titles[position]);
        simplePagerTitleView.setTextSize(15);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewpage.setCurrentItem(position);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 16dp width set below instead of the title's
        // width; the accelerate and decelerate interpolators move the line's two ends at different
        // speeds during a swipe.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.cyx_bg_ed2b62));
        return indicator;
      }
    });

      magicIndicator.setNavigator(commonNavigator);
      // Connects the pager's scroll and selection events to the indicator; without it the strip
      // would not follow swipes.
      ViewPagerHelper.bind(magicIndicator, viewpage);
      viewpage.setAdapter(new MyQaPagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra("remain_question")));
      // A missing extra defaults to 0, so the first tab is shown unless the caller passes exactly
      // 1.
      if (getIntent().getIntExtra("is_complete", 0) == 1) {
          viewpage.setCurrentItem(1);
      }

  }
}
