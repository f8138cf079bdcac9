package net.welnolix.hotlove.ui.dynamic.entity;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * A user's post. DataBean is also the event posted when a post was published; CommentsBean is
 * one comment on a post.
 */
public class DynamicEntity extends BaseEntity {

    /** Posted on the EventBus once the user published a post, so that lists of posts reload. */
    public static class DataBean extends BaseEntity {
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
