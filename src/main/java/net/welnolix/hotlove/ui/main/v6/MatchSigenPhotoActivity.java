/*
 * Lets the user page through the photos of one DataBean passed in the "NewMainEntity.DataBean"
 * extra and submit the one on screen. onCreate builds one ImageView per image into pageViews, and
 * the PagerAdapter serves these by position. A page listener keeps the "n/total" title in step
 * with the pager. The match button sends the current page's image URL as a one-element JSON list
 * through UploadApi.uploadSamples. On a result of 1 it opens ForSearchMatchActivity and closes
 * this screen.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.ui.main.entity.UploadSampleEntity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/main/MatchSigenPhotoActivity_url")
public class MatchSigenPhotoActivity extends HlTitleBarBaseActivity {
    @Bind(R.id.viewpage)
    ViewPager viewpage;
    @Bind(R.id.btn_match)
    Button btnMatch;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled once in onCreate in image order, so index i matches both dataBean.getImage().get(i)
     * and pager position i.
     */
    List<ImageView> pageViews = new ArrayList<>();
    NewMainEntity.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_sigen_photo);
        ButterKnife.bind(this);
        // The sender must put a NewMainEntity.DataBean under this key, or the cast fails.
        dataBean = (NewMainEntity.DataBean) getIntent().getSerializableExtra("NewMainEntity.DataBean");
        for (NewMainEntity.DataBean.ImageBean p : dataBean.getImage()) {
            // Each page is a fresh ImageView inflated with no parent, so the pager can attach it
            // later.
            ImageView imageView = (ImageView) View.inflate(this, R.layout.match_sigen_photo_img, null);
            // The entry's width and height are passed along with its URL for loading into the
            // view.
            FPhotoTool.displayOverrideImage(this, p.getImg_url(), imageView, p.getImg_width(), p.getImg_high());
            pageViews.add(imageView);
        }
        // The title starts at page 1; with five images it reads 1/5, and with no image list it
        // reads 1/0.
        tvTitle.setText("1/" + (dataBean == null || dataBean.getImage() == null ? 0 : dataBean.getImage().size()));
        viewpage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the ImageViews themselves, as returned by instantiateItem, so an
                // identity comparison is enough.
                return view == object;
            }

            // Views stay in pageViews and are only detached from the pager, so swiping back
            // re-adds the same view with its image already set.
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(View container, final int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                return pageViews.get(position);
            }
        });
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so selecting position 2 of 5 images shows 3/5.
                tvTitle.setText(String.format(String.valueOf(position + 1) + "/" + (dataBean == null || dataBean.getImage() == null ? 0 : dataBean.getImage().size())));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.btn_match)
    public void onViewClicked() {
        // Stops before building the upload when no data or no images arrived with the intent.
        if (dataBean == null || dataBean.getImage().isEmpty()) {
            GToastUtils.showShortToast("数据异常");
            return;
        }
        // The body holds one sample: like "1", self "2", and the URL at the pager's current
        // position. For example, after swiping to the third page it sends image index 2.
        List<UploadSampleEntity> data = new ArrayList<>();
        UploadSampleEntity e = new UploadSampleEntity();
        e.setLike("1");
        e.setSelf("2");
        e.setUrl(dataBean.getImage().get(viewpage.getCurrentItem()).getImg_url());
        data.add(e);
        // The list is serialised with fastjson into a JSON array string before it is sent.
        UploadApi.uploadSamples(this, JSON.toJSONString(data), new LoadingCallback(this, "上传中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a result of 1 from ZCommonTools.response moves on; any other result leaves
                // the user on this screen to try again.
                if (ZCommonTools.response(response, false) == 1) {
                    pageGo("/main/ForSearchMatchActivity_url");
                    // finish follows the navigation so that back from the next screen does not
                    // return here.
                    finish();
                }
            }
        });
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // With fitsSystemWindows off, the content is not padded below the status bar.
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        // Returned to the base class as this page's name.
        return "首页匹配人脸头像单选页面";
    }
}
