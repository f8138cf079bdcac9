/*
 * Screen reached by route path that shows another user's avatar, a header sentence and a two-tab
 * pager of contact lists. navigate packs the user's id, nickname, photo and two counts into
 * extras. onCreate copies the extras into fields before initView uses them. The header sentence
 * switches between the fans count and the match count as the selected page changes.
 */
package net.welnolix.hotlove.meipo.index;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.index.adapter.SuccessfunlContactStatePagerAdapter;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * This path must match the string that navigate builds.
 */
@Route(path = "/meipo/SuccessfulContactListActivity_url")
public class SuccessfulContactListActivity extends BaseActivity {
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.im_success_head)
    ImageView imSuccessHead;
    @Bind(R.id.tv_success_text)
    TextView tvSuccessText;
    @Bind(R.id.viewpage)
    ViewPager viewpage;
    /**
     * The tab order must match the adapter's pages, because the header uses fansCount on page 0
     * and matchCount on page 1.
     */
    String[] titles = new String[]{"收到心动", "成功联系"};
    /**
     * These three fields are filled from extras in onCreate; a missing extra leaves a field null,
     * and String.format then prints the text "null".
     */
    String nick;
    String matchCount;
    String fansCount;

    /**
     * The arguments are not stored in the order they are passed: fans_count goes under
     * "opfans_count" and wait_ans_count under "opmatch_count". Callers must pass fans before wait,
     * or the two header counts are swapped.
     */
    public static void navigate(String oppositeId, String op_user_nick, String op_user_photo, String fans_count, String wait_ans_count) {
        ARouter.getInstance().build("/meipo/SuccessfulContactListActivity_url").withString("oppositeId", oppositeId).withString("op_user_nick", op_user_nick).withString("op_user_photo", op_user_photo).withString("opmatch_count", wait_ans_count).withString("opfans_count", fans_count).navigation();
    }

    @Override
    public String getUmengPageName() {
        return "媒婆心动页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before initView because initView formats them straight into the
        // header.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_contact_list);
        nick = getIntent().getStringExtra("op_user_nick");
        matchCount = getIntent().getStringExtra("opmatch_count");
        fansCount = getIntent().getStringExtra("opfans_count");
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Sets the text for page 0 up front, because the pager does not call onPageSelected for
        // the page it starts on.
        tvSuccessText.setText(String.format("%s共收到%s个心动", nick, fansCount));

        // Loads the photo extra into the avatar with corners rounded by 28dp, converted to pixels.
        ImageLoader.loadRoundImage(mContext, getIntent().getStringExtra("op_user_photo"), imSuccessHead, CommonUtils.dp2px(28f));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_66333333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_black_333333));
                colorTransitionPagerTitleView.setText(titles[index]);
                // TextView.setTextSize takes a size in sp, so this is 15sp.
                colorTransitionPagerTitleView.setTextSize(15);

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline spans the title's content width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.cyx_bg_ed2b62));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpage);
        // Page 0 shows the fans sentence and any other page the match sentence. For example, nick
        // "A" with matchCount "3" gives "A成功联系了3人".
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvSuccessText.setText(String.format("%s共收到%s个心动", nick, fansCount));
                } else {
                    tvSuccessText.setText(String.format("%s成功联系了%s人", nick, matchCount));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter receives the oppositeId extra, which identifies whose lists the pages load.
        viewpage.setAdapter(new SuccessfunlContactStatePagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra("oppositeId")));
    }

}
