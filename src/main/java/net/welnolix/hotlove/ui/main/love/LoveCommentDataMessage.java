/*
 * Event payload describing one newly posted comment: the article's list position, the comment
 * text, and the author's nick and photo. LoveCommentActivity builds it after the server accepts a
 * comment and posts it on the default EventBus for subscribers.
 */
package net.welnolix.hotlove.ui.main.love;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class LoveCommentDataMessage extends BaseEntity {

    /**
     * postion : 1
     * text : 动态内容
     * user_nick : 用户昵称
     * user_photo : 动态用户头像
     */

    public int postion;
    public String text;
    public String user_nick;
    public String user_photo;

    /**
     * The argument order is position, text, nick, photo, which matches the single call in
     * LoveCommentActivity.
     */
    public LoveCommentDataMessage(int postion, String text, String user_nick, String user_photo) {
        this.postion = postion;
        this.text = text;
        this.user_nick = user_nick;
        this.user_photo = user_photo;
    }

    public int getPostion() {
        return postion;
    }

    public String getText() {
        return text;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_photo() {
        return user_photo;
    }

    /**
     * The setters let a receiver change the payload in place, and any other subscriber to the same
     * event instance sees those changes.
     */
    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }
}
