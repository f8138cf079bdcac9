/*
 * Data holder for a list response: an int code plus a list of article entries, each with author,
 * media, counters and nested comments. The entry's articleType (default 1) also serves as its
 * multi-item view type. No logic runs here, so every field holds whatever was last set.
 */
package net.welnolix.hotlove.ui.main.love.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * Top-level wrapper; data stays null until setData is called, so readers must allow for a null
 * list as well as an empty one.
 */
public class ArticleListEntity extends BaseEntity {

    /**
     * Result code stored as given; this class attaches no meaning to any value.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One article entry; implementing MultiItemEntity lets a multi-type adapter choose a layout
     * per entry from getItemType.
     */
    public static class DataBean  extends BaseEntity implements MultiItemEntity {
        private String _id;
        private String createTimestamp;
        private String createTime;
        private String userPhoto;
        private String userNick;
        private String img;
        /**
         * The four counters are plain ints that default to 0 when never set.
         */
        private int support;
        private int like;
        private int collect;
        private int comment;
        private String videoUrl;
        private String videoFristFrame;
        private String title;
        private String text;

        /**
         * Image size pair; both stay 0 unless set, so any layout math using them must handle a
         * zero width or height.
         */
        private int img_width;
        private int img_high;

        /**
         * Defaults to 1, so an entry whose type is never set is rendered with item type 1.
         */
        private int articleType=1;

        /**
         * Nested comments; null until setComments is called.
         */
        private List<CommentsBean> comments;

        /**
         * Returns the same field as getArticleType, so calling setArticleType also changes which
         * view type the adapter uses for this entry.
         */
        @Override
        public int getItemType() {
            return articleType;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public int getImg_width() {
            return img_width;
        }

        public void setImg_width(int img_width) {
            this.img_width = img_width;
        }

        public int getImg_high() {
            return img_high;
        }

        public void setImg_high(int img_high) {
            this.img_high = img_high;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(String createTimestamp) {
            this.createTimestamp = createTimestamp;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoFristFrame() {
            return videoFristFrame;
        }

        public void setVideoFristFrame(String videoFristFrame) {
            this.videoFristFrame = videoFristFrame;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        /**
         * One comment on an article. The accessors use the underscore names user_photo and
         * user_nick while the fields are camelCase userPhoto and userNick, so accessor-based and
         * field-based mapping see different property names.
         */
        public static class CommentsBean  extends BaseEntity{
            private String userPhoto;

            private String userNick;
            private String text;

            /**
             * Reads the userPhoto field despite the underscore accessor name.
             */
            public String getUser_photo() {
                return userPhoto;
            }

            /**
             * Writes userPhoto; user_photo is only the parameter name.
             */
            public void setUser_photo(String user_photo) {
                this.userPhoto = user_photo;
            }

            public String getUser_nick() {
                return userNick;
            }

            /**
             * Writes userNick; user_nick is only the parameter name.
             */
            public void setUser_nick(String user_nick) {
                this.userNick = user_nick;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
