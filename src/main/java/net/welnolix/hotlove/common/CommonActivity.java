/*
 * Popup activity reached through the router path used in launch, with a JSON string in the data
 * extra. onCreate saves the theme's close animations, then parses the extra and keeps the screen
 * open only for type 54. Any other type, or a parse error, finishes it. A tap on the content view
 * or the back key closes it without animation, and onPause applies the saved close animations.
 */
package net.welnolix.hotlove.common;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.base.StatusBarUtil;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

import org.json.JSONObject;

/**
 * This path must match the string built in launch exactly, spelling included.
 */
@Route(path = "/cpmmon/CommonActivity_url")
public class CommonActivity extends BaseActivity {


    protected int closeEnterAnim;
    protected int closeExitAnim;

    private void finishWithAnim() {
        finish();
        if (Build.VERSION.SDK_INT >= 19) {
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        StatusBarUtil.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.ban_tant));

        // Reads windowAnimationStyle from the theme, then that style's close enter and exit
        // animations, with 0 as the default when either is absent.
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
        try {
            // A missing extra gives null, and the JSONObject constructor then throws, as getInt
            // does for a missing or non-integer type; the catch finishes the activity in each of
            // these cases. For example, {"type":54} goes to parseData, while {"type":1} finishes.
            String data = getIntent().getStringExtra("data");
            JSONObject jsonObject = new JSONObject(data);
            BLogUtil.i("接受到通知jsonObject-->>" + jsonObject.toString());
            int type = jsonObject.getInt("type");
            if (type == 54) {
                parseData(jsonObject);
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }


        // A tap anywhere on the root content frame closes the popup.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnim();
            }
        });


    }

    /**
     * Declared to throw so that any parsing error raised here falls into onCreate's catch, which
     * finishes the activity.
     */
    private void parseData(JSONObject jsonObject) throws Exception {
        //目前没有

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
        return "公共弹出框";
    }

    /**
     * Navigates through ARouter with the data string passed on unchanged; onCreate then decides
     * whether the popup stays open.
     */
    public static void launch(String data) {
        ARouter.getInstance().build("/cpmmon/CommonActivity_url")
                .withString("data", data)
                .navigation();
    }
}
