// Stand-in for Umeng share (not served; WeChat, QQ and Weibo are outside services): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
