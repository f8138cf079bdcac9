package net.welnolix.hotlovesdk.base.activity;

/**
 * A title-bar screen whose content hosts a fragment (the message list); analytics name it by its
 * class.
 */
public abstract class HetHlTitleBarBaseActivity extends HlTitleBarBaseActivity {

    @Override
    public String getUmengPageName() {
        return getClass().getSimpleName();
    }
}
