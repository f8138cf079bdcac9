package net.welnolix.hotlovesdk.base.activity;

/**
 * A title-bar screen whose analytics page name is its class name.
 */
public abstract class HetHlTitleBarBaseActivity extends HlTitleBarBaseActivity {
    @Override
    public String getUmengPageName() {
        return getClass().getSimpleName();
    }
}
