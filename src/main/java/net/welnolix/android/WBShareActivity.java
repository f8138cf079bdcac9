package net.welnolix.android;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * Has no body of its own; all behaviour comes from the Umeng WBShareCallBackActivity it extends.
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
