package net.welnolix.hotlove.ui.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.adapter.MainEntity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;

@Route(path = "/index/HomeActivity")
public class HomeActivity extends BaseHomeActivity {
    /**
     * Opens this screen by its router path, which must stay equal to the class annotation; the id
     * travels under the key "oppositeId", and the route's screen shows that user's profile (page
     * type 2).
     */
    public static void startWithOppositeId(String id) {
        ARouter.getInstance().build("/index/HomeActivity").withInt("pageType", 2).withString("oppositeId", id).navigation();
    }

    public static void startWithEntity(MainEntity.DataEntity dataEntity) {
        ARouter.getInstance().build("/index/HomeActivity").withSerializable("DataEntity", dataEntity).navigation();
    }

    @Override
    public void loadData() {
        // With an empty or missing opposite id, no home data is requested.
        if (!EStringUtils.isEmpty(oppositeId)) {
            loadHomeData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void setImmersionBar() {
        //设置共同属性
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }
}
