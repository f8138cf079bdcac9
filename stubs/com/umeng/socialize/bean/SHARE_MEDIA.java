// Stand-in for Umeng share's platform names (Umeng share SDK, not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    SINA
}
