package net.welnolix.hotlove.ui.home;

import android.os.Bundle;

import c.a.a.a.e.b.d_2;
import c.a.a.a.f.a_2;

import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.adapter.MainEntity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;

@d_2(path = "/index/HomeActivity")
public class HomeActivity extends BaseHomeActivity {
    /**
     * Opens this screen by its router path, which must stay equal to the class annotation; the id
     * travels under the key "oppositeId".
     */
    public static void startWithOppositeId(String id) {
        a_2.f().a("/index/HomeActivity").a("oppositeId", id).t();
    }

    public static void startWithEntity(MainEntity.DataEntity dataEntity) {
        a_2.f().a("/index/HomeActivity").a("DataEntity", dataEntity).t();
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
