package net.welnolix.hotlove.ui.main.v6.adapter;

import java.util.List;

import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * One page of the feed. A row's type says what it is: 1 a photo to like for a match, 2 photos to
 * pick the liked one from, 3 the evaluation, 4 a text post, 5 a photo post, 6 a video post, 7 to 9
 * a web page (arg.h5Url), 13 a chat (arg.accid). support and collect are 1 when the viewer liked
 * or collected the post, 2 when not; like and comment are counts.
 */
public class NewMainEntity extends BaseEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseEntity {
        private String _id;
        private int type;
        private String userId;
        private String userNick;
        private String userPhoto;
        private String createTime;
        private String title;
        private String text;
        private List<ImageBean> image;
        private String videoUrl;
        private String videoFristFrame;
        private int img_width;
        private int img_high;
        private int support;
        private int like;
        private int collect;
        private int comment;
        private List<DynamicEntity.CommentsBean> comments;
        private ArgBean arg;

        public String get_id() {
            return _id;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoFristFrame() {
            return videoFristFrame;
        }

        public int getImg_width() {
            return img_width;
        }

        public int getImg_high() {
            return img_high;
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

        public List<DynamicEntity.CommentsBean> getComments() {
            return comments;
        }

        public ArgBean getArg() {
            return arg;
        }

        public static class ImageBean extends BaseEntity {
            private String img_url;
            private int img_width;
            private int img_high;

            public String getImg_url() {
                return img_url;
            }

            public int getImg_width() {
                return img_width;
            }

            public int getImg_high() {
                return img_high;
            }
        }

        /** Where a card row leads: a web page or a chat. */
        public static class ArgBean extends BaseEntity {
            public String h5Url;
            private String accid;

            public String getAccid() {
                return accid;
            }
        }
    }
}
