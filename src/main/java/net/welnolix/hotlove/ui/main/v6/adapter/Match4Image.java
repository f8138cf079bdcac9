package net.welnolix.hotlove.ui.main.v6.adapter;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The four faces of a match: the face the user likes (like), the other user (op), the user
 * (user) and the face the other user likes (opLike).
 */
public class Match4Image extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseEntity {
        private Face like;
        private Face op;
        private Face user;
        private Face opLike;

        public Face getLike() {
            return like;
        }

        public Face getOp() {
            return op;
        }

        public Face getUser() {
            return user;
        }

        public Face getOpLike() {
            return opLike;
        }
    }

    public static class Face extends BaseEntity {
        private String user_nick;
        private String user_photo;

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }
    }
}
