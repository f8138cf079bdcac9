/*
 * Screen that offers to bind a phone number. The bind button opens the bind-user-phone page, while
 * the close image and the back key both open the personal page, and each of these paths finishes
 * this activity. onCreate reads the theme's close animations into two fields, and onPause applies
 * them every time the activity pauses. ButterKnife.bind fills the view fields through the matching
 * ViewBinder.
 */
package net.welnolix.hotlove.common;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseActivity;

@Route(path = "/login/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity {


    @Bind(R.id.btn_bindphone)
    Button btnBindphone;
    @Bind(R.id.lin_input)
    RelativeLayout linInput;
    @Bind(R.id.lin_content)
    LinearLayout linContent;
    @Bind(R.id.im_finsh)
    ImageView imFinsh;

    /**
     * Resource ids of the theme's close animations, or 0 when the theme defines none;
     * overridePendingTransition treats 0 as no animation.
     */
    protected int closeEnterAnim;
    protected int closeExitAnim;

    /**
     * Finishes the activity and, on API 19 and above, replaces the transition with no_anim.
     */
    private void finishWithAnim() {
        finish();
        if (Build.VERSION.SDK_INT >= 19) {
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the screen: it opens the personal page first, then finishes
        // without animation.
        pageGo("/personal/PersonalActivity_url");
        finishWithAnim();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_bind_phone);
        // bind must come after setContentView, so that the ids are found in the inflated layout.
        ButterKnife.bind(this);
        // The lookup has two steps: first the theme's windowAnimationStyle resource, then the
        // close enter and exit animations inside that style. Each TypedArray is recycled once its
        // values are read.
        final TypedArray styledAttributes = this.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowAnimationStyle});
        int animationStyle = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();

        final TypedArray animationStyleAttributes = this.getTheme().obtainStyledAttributes(animationStyle,
                new int[]{
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation,
                });


        this.closeEnterAnim = animationStyleAttributes.getResourceId(0, 0);

        this.closeExitAnim = animationStyleAttributes.getResourceId(1, 0);


        animationStyleAttributes.recycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        overridePendingTransition(this.closeEnterAnim, this.closeExitAnim);
        super.onPause();
    }

    @Override
    public String getUmengPageName() {
        return "绑定手机号弹框";
    }

    @OnClick({R.id.btn_bindphone, R.id.im_finsh})
    public void onViewClicked(View view) {
        // Both branches call plain finish, so unlike onBackPressed they apply no no_anim override.
        switch (view.getId()) {
            case R.id.btn_bindphone:
                pageGo("/user/BindUserPhoneActivity_url");
                finish();
                break;
            case R.id.im_finsh:
                pageGo("/personal/PersonalActivity_url");
                finish();
                break;
        }
    }
}
