package net.welnolix.hotlovesdk.base.activity;

import net.welnolix.hotlovesdk.base.BaseActivity;

/**
 * A screen that hosts fragments; its analytics page name is its class name.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
    @Override
    public String getUmengPageName() {
        return getClass().getSimpleName();
    }
}
