package net.welnolix.hotlove.ui.login;

import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;

/**
 * Base of the sign-up and profile fill-in steps.
 */
public abstract class NewBaseLoginActvity extends HlTitleBarBaseActivity {
}
