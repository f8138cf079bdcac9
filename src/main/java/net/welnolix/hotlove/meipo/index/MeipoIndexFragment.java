/*
 * Shows a two-tab pager with a MagicIndicator strip whose tab titles carry a count, starting as
 * "女生 0" and "男生 0". onCreateView inflates and binds the views, then initView builds the strip and
 * the pager. onActivityCreated registers a local receiver, and each broadcast it receives triggers
 * loadSexCount, which rewrites the titles from the server and refreshes the strip. The titles list
 * is shared by the strip's adapter and that network callback, and onDestroyView unbinds the views
 * and unregisters the receiver.
 */
package net.welnolix.hotlove.meipo.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.meipo.index.adapter.MeipoIndexFragmentStatePagerAdapter;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONObject;

public class MeipoIndexFragment extends BaseFragment {
    /**
     * Index 0 is the female tab and index 1 the male tab; getTitleView reads by index and
     * loadSexCount overwrites by index, so the list must hold exactly two entries.
     */
    final List<String> tabTitles = new ArrayList<>();
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.im_sigen)
    ImageView imSigen;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.vp_list)
    ViewPager viewPage;
    View rootView;
    /**
     * Counts are fetched only when this broadcast arrives; nothing here loads them when the view
     * is first shown.
     */
    BroadcastReceiver sunChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSexCount();
        }
    };
    /**
     * Null until onActivityCreated runs, which is why onDestroyView checks it before
     * unregistering.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * Kept so that loadSexCount can tell the strip to rebuild its titles after changing tabTitles.
     */
    CommonNavigatorAdapter navigatorAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.meipo_index_fragment, null);
        // Binding must come before initView, because initView uses the bound fields straight away.
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and removed in onDestroyView, so the receiver lives as long as the view
        // does.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bt_meipo_sigen_sun_chage");
        localBroadcastManager.registerReceiver(sunChangeReceiver, intentFilter);
    }

    private void initView() {
        imBack.setVisibility(View.GONE);
        tvLeftText.setVisibility(View.VISIBLE);
        tvLeftText.setText("好友媒婆");
        tvTitle.setText("单身团");
        tvName.setText(String.format("%s正在推荐", CommonUtils.safeString(UserDataStore.getString("UserData_user_nick_new"))));

        // Clearing first keeps the list at two entries when the view is rebuilt on the same
        // fragment instance; without it, each recreation would add two more tabs.
        tabTitles.clear();
        tabTitles.add("女生 0");
        tabTitles.add("男生 0");

        MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magic_indicator);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_66333333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_black_333333));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                // These events are logged when a title view is built, not when it is tapped, so
                // they fire again each time the adapter is notified.
                AnalyticsUtils.onEvent(getActivity(), "mm_index_click");
                if (index == 0) {
                    AnalyticsUtils.onEvent(getActivity(), "mm_index_girl");
                } else {
                    AnalyticsUtils.onEvent(getActivity(), "mm_index_boy");
                }
                // Tapping a title moves the pager to the captured index; ViewPagerHelper then
                // moves the strip along with it.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In exact mode the underline uses the fixed 16dp width set below instead of the
                // text width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.cyx_bg_ed2b62));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the strip so that the indicator
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPage);


        initViewPager();
    }

    /**
     * Page order must match tabTitles: page 0 is built with argument 2 and page 1 with argument 1.
     */
    private void initViewPager() {
        List<BaseFragment> listFragment = new ArrayList<>();

        listFragment.add(IndexButtomFragment.newInstance(2));
        listFragment.add(IndexButtomFragment.newInstance(1));


        // The child fragment manager nests the pages inside this fragment, so they go away with
        // it.
        viewPage.setAdapter(new MeipoIndexFragmentStatePagerAdapter(listFragment, getChildFragmentManager()));


    }

    /**
     * The signup image logs two events and opens the binding dialog; the left text navigates to
     * the friends page by route path.
     */
    @OnClick({R.id.im_sigen, R.id.tv_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_sigen:
                AnalyticsUtils.onEvent(getActivity(), "mm_index_recruit");
                AnalyticsUtils.onEvent(getActivity(), "mm_index_click");
                AccountBindDialog.show(getActivity());
                break;
            case R.id.tv_left_text:
                pageGo("/meipo/MeipoFriedMeipoActivity_url");
                break;
        }
    }

    /**
     * Titles are rewritten only when the JSON has code 1. For example, data
     * {"female_count":"12","male_count":"8"} gives "女生 12" and "男生 8". A parse error or a missing
     * key is caught and printed. If only male_count is missing, entry 0 has already changed but
     * the strip is not notified.
     */
    private void loadSexCount() {
        HotLoveApi.getSexCount(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {

                        tabTitles.set(0, String.format("女生 %s", jsonObject.getJSONObject("data").getString("female_count")));
                        tabTitles.set(1, String.format("男生 %s", jsonObject.getJSONObject("data").getString("male_count")));

                        // Makes the navigator ask getTitleView again, which is how the new counts
                        // reach the screen.
                        navigatorAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unbinding nulls the view fields, and unregistering stops later broadcasts from starting
     * loadSexCount for a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(sunChangeReceiver);
        }
    }

    /**
     * Logs a view event each time the fragment becomes visible to the user, for example when a
     * parent pager switches to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsUtils.onEvent(getActivity(), "mm_index_view");
        }
    }


}
