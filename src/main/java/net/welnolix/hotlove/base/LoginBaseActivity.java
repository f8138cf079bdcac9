package net.welnolix.hotlove.base;

import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;

/**
 * Base of the sign-up screens that bind an account after a role is chosen.
 */
public abstract class LoginBaseActivity extends HlTitleBarBaseActivity {
    /** How the user signs in: 1 WeChat, 2 phone. */
    protected int loginType;
}
