package net.welnolix.hotlove.ui.index.model;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The answer of a profile request: code 1 and the profile in data (one card of the home list has
 * the same shape, IndexEntity).
 */
public class IndexModel extends BaseEntity {
    public int code;
    public String msg;
    IndexEntity data;

    public IndexEntity getData() {
        return data;
    }

    /**
     * One user's profile card. isLike is 1 when the viewer likes the user; isMutualLike is 1 when
     * the two like each other.
     */
    public static class IndexEntity extends BaseEntity {
        public String video;
        public int isLike;
        public int isMutualLike;
        BriefInfo briefInfo;
        Meipo meipo;
        List<PhotoItem> photo;
        List<String> basicInfo;
        List<String> matchCondition;
        String innerWord;
        String hobby;

        public int getIsLike() {
            return isLike;
        }

        public int getIsMutualLike() {
            return isMutualLike;
        }

        public BriefInfo getBriefInfo() {
            return briefInfo;
        }

        public Meipo getMeipo() {
            return meipo;
        }

        public List<PhotoItem> getPhoto() {
            return photo;
        }

        public List<String> getBasicInfo() {
            return basicInfo;
        }

        public List<String> getMatchCondition() {
            return matchCondition;
        }

        public String getInnerWord() {
            return innerWord;
        }

        public String getHobby() {
            return hobby;
        }

        /** Who the user is: brief is the one-line summary, active the last-seen text. */
        public static class BriefInfo extends BaseEntity {
            public String user_id;
            public String uid;
            public String user_nick;
            public String user_photo;
            public String nete_account;
            public String brief;
            public String active;
            public String reason;
        }

        /** The user's matchmaker; matcher_id is empty when the user has none. */
        public static class Meipo extends BaseEntity {
            public String matcher_id;
            public String nete_account;
            public String user_nick;
            public String user_photo;
            public String title;
            public String vocation;
            public String description;
        }

        public static class PhotoItem extends BaseEntity {
            public String image_id;
            public String image_url;
        }
    }
}
