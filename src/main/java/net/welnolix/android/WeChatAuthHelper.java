package net.welnolix.android;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Signs in with WeChat: the listener hears the user's WeChat data (unionid, openid, name,
 * iconurl) or why there is none.
 */
public class WeChatAuthHelper {

    public static void authorize(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }
}
