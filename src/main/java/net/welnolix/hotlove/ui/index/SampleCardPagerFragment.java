/*
 * Inflates the card pager, binds its views with ButterKnife and fills an items list that
 * IndexAdapter shows as pages. Two pager callbacks share the appendingItems flag: page selection
 * sets it, and the idle scroll state clears it and grows the list. A touch listener keeps a
 * gesture's first and latest points in four fields and checks them on ACTION_UP. The right-hand
 * button opens the screening page through ARouter.
 */
package net.welnolix.hotlove.ui.index;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.index.adapter.IndexAdapter;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.utils.CommonUtils;

/**
 * Pager demo that starts with three placeholder pages and appends three more as the user nears the
 * end. A vertical swipe opens HomeActivity.
 */
public class SampleCardPagerFragment extends BaseFragment {

    /**
     * The inflated layout, bound by ButterKnife and returned from onCreateView.
     */
    protected View rootView;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.id_viewpager)
    ViewPager mViewPager;
    /**
     * Created in initViews around the same items list, so pages appended to that list appear only
     * after notifyDataSetChanged.
     */
    IndexAdapter adapter;
    /**
     * Shared with the adapter as the same list object, so adding to it changes the pager's page
     * count.
     */
    List<String> items = new ArrayList<>();
    /**
     * Set in onPageSelected and cleared in onPageScrollStateChanged. While it is set, selecting
     * further pages schedules no second batch.
     */
    boolean appendingItems = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.index_fragment1, container, false);
        // Binding must come before initViews, which uses the bound fields. onDestroyView undoes
        // it.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        imBack.setVisibility(View.GONE);
        tvTitle.setText("智能匹配");
        imRightButton.setVisibility(View.VISIBLE);
        imRightButton.setImageResource(R.drawable.home_screen_selector);
        // Counting from the current size only tops the list up to three. A new fragment gets three
        // entries; a list that already holds three or more gets none.
        for (int i = items.size(); i < 3; i++) {
            items.add("dd");
        }
        // Gap between neighbouring pages, from CommonUtils.dp(15.0F).
        mViewPager.setPageMargin(CommonUtils.dp(15.0F));
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter = new IndexAdapter(getActivity(), items));
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                CommonUtils.log("position--onPageScrolled>>" + position + "positionOffset==" + positionOffset + "positionOffsetPixels==" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                CommonUtils.log("position--onPageSelected>>" + position);
                // Reaching the second-to-last page only sets a flag; the append waits until
                // scrolling stops.
                if(position==items.size()-2){
                    if(!appendingItems){
                        appendingItems = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                CommonUtils.log("position--onPageScrollStateChanged>>" + state);
                // State 0 is the idle scroll state. Changing the adapter only when idle avoids
                // altering pages mid-swipe. For example, 3 items become 6 once page 1 is selected
                // and the pager settles.
                if (state == 0 && appendingItems) {
                    // Cleared before the loop, so one idle event appends exactly one batch of
                    // three.
                    appendingItems = false;
                    for (int i = 0; i < 3; i++) {
                        items.add("");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtils.log("setOnTouchListener==>>" + event.getAction());

                // ACTION_DOWN sets the current point equal to the start point. A tap with no MOVE
                // therefore reaches ACTION_UP with both deltas at 0, fails the strict comparison
                // and is left to the pager.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        touchCurX = touchDownX;
                        touchCurY = touchDownY;
                        break;
                    // Each MOVE overwrites the current point, so only the last one before UP
                    // counts.
                    case MotionEvent.ACTION_MOVE:
                        touchCurX = event.getX();
                        touchCurY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        CommonUtils.log("ACTION_UPmCurPosX==" + touchCurX + "mCurPosY==" + touchCurY + "mPosX==" + touchDownX + "mPosY==" + touchDownY);
                        // A mostly vertical gesture opens the detail page and consumes ACTION_UP.
                        // Returning false otherwise leaves horizontal paging to the ViewPager.
                        if (Math.abs(touchCurY - touchDownY) > Math.abs(touchCurX - touchDownX)) {
                            CommonUtils.log("上拉下拉");
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("oppositeId", "ee5d70f3c9354b8c890ed82e2610566e");
                            intent.putExtra("pageType", 1);
                            startActivity(intent);
                            // Applies these two animations to the activity switch just started.
                            getActivity().overridePendingTransition(R.anim.fade_out, R.anim.no_anim);

                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Written only by the touch listener. They are fields because the separate onTouch calls of
     * one gesture must share them.
     */
    private float touchDownX;
    private float touchDownY;
    private float touchCurX;
    private float touchCurY;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * ButterKnife routes clicks on both ids here; the left text case does nothing.
     */
    @OnClick({R.id.im_right_button, R.id.tv_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_text:
                break;
            case R.id.im_right_button:
                ARouter.getInstance().build("/index/MateScreenActivity_url").navigation();
                break;
        }
    }
}
