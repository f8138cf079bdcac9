package net.welnolix.hotlove.ui.dynamic.entity;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * A user's post. DataBean is also the event posted when a post was published; CommentsBean is
 * one comment on a post.
 */
public class DynamicEntity extends BaseEntity {

    /**
     * Posted on the EventBus once the user published a post, so that lists of posts reload. As a
     * row of a user's posts: its id, author, words, time, photos (or the video's cover as the one
     * photo), likes and comments.
     */
    public static class DataBean extends BaseEntity {
        private String id;
        private String userNick;
        private String title;
        private String createTime;
        private List<String> images;
        private int likeCount;
        private int commentCount;

        public String getId() {
            return id;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getImages() {
            return images;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }

    public static class CommentsBean extends BaseEntity {
        private String id;
        private String userId;
        private String userNick;
        private String userPhoto;
        private String text;

        public String getId() {
            return id;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
