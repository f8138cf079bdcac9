/*
 * Supplies pages to a ViewPager, one per entry in items, each inflated from the same layout. Each
 * page is filled with the stored user nickname and photo plus fixed text. instantiateItem inflates
 * a page, attaches it to the container, binds the adapter's own view fields to it with
 * ButterKnife, and returns the view itself as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it. The bound fields are shared by all pages and are
 * overwritten on each instantiateItem call.
 */
package net.welnolix.hotlove.ui.index.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;

public class IndexAdapter extends PagerAdapter {


    Context context;
    List<String> items;

    @Bind(R.id.im_head)
    SelectableRoundedImageView imHead;
    @Bind(R.id.lin_play)
    ImageView linPlay;

    @Bind(R.id.rela_bg)
    RelativeLayout relaBg;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_tuiji_text)
    TextView tvTuijiText;
    @Bind(R.id.im_user_head)
    ImageView imUserHead;
    @Bind(R.id.tv_user_nick)
    TextView tvUserNick;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.lin_user)
    LinearLayout linUser;
    @Bind(R.id.btn_call_mp)
    Button btnCallMp;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.lin_meipo)
    LinearLayout linMeipo;

    public IndexAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null here.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds only because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.index_home_layout, null);
        container.addView(view);
        ButterKnife.bind(this, view);
        // The cast assumes rela_bg's parent in this layout is a LinearLayout; any other parent
        // type throws a ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relaBg.getLayoutParams();
        // Sets the background to three eighths of the screen height in integer math, multiplying
        // first. For example, 1920 * 3 / 8 = 720 pixels.
        params.height = CommonUtils.getScreenHeight() * 3 / 8;
        relaBg.setLayoutParams(params);
        tvNick.setText(UserDataStore.getString("UserData_user_nick_new"));
        imHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Rounds the top-left and top-right corners by 5dp and leaves the bottom corners square.
        imHead.setCornerRadiiDP(5.0F, 5.0F, 0.0F, 0.0F);
        // The same stored photo is loaded twice: plain into the header image, and circle-cropped
        // into imUserHead on the next line. Both calls pass a size of 74dp converted to pixels.
        ImageLoader.loadImage(context, UserDataStore.getString("UserData_user_photo_new"), imHead, CommonUtils.dp2px(74.0F));
        ImageLoader.loadCircleImage(context, UserDataStore.getString("UserData_user_photo_new"), imUserHead, CommonUtils.dp2px(74.0F));
        // fixed sample text
        tvLocation.setText("长沙长沙长沙长沙长沙长沙*");
        tvTuijiText.setText("这个帅哥很厉害哈哈哈哈哈");
        tvUserNick.setText("张三");
        tvJob.setText("哈哈哈");
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
