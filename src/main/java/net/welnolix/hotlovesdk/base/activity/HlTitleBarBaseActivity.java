package net.welnolix.hotlovesdk.base.activity;

import net.welnolix.hotlovesdk.base.BaseActivity;

/**
 * A screen with the title bar of the app's layouts (tv_title, tv_right_text, im_back); the
 * title-bar helpers are BaseActivity's, which many screens without this base call too.
 */
public abstract class HlTitleBarBaseActivity extends BaseActivity {
}
