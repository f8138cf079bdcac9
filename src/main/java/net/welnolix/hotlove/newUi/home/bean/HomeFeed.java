/*
 * Holds a post's fields with plain getters and setters; HomeFeedAdapter reads its title, collect
 * flag, first image and video frame to draw a row.
 */
package net.welnolix.hotlove.newUi.home.bean;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * A post as the video's detail page and the article screens show it: collect (and like) is 1
 * when the user collected (liked) it, 2 when not; its counts of likes and comments.
 */
public class HomeFeed extends BaseEntity {
    private String id;
    private String title;
    private String description;
    private String videoFirstFrame;
    /**
     * The adapter shows the collected icon only for 1, so 2 and the unset default 0 both look not
     * collected.
     */
    private int collect;
    /**
     * May be null or empty, in which case the adapter falls back to videoFirstFrame.
     */
    private List<ImageInfo> image;
    /** The reader liked it: 1 yes, 2 no. */
    private int like;
    /**
     * Like the other ints here, 0 until set.
     */
    private int likeCount;
    private int commentCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoFirstFrame() {
        return videoFirstFrame;
    }

    public void setVideoFirstFrame(String videoFirstFrame) {
        this.videoFirstFrame = videoFirstFrame;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public List<ImageInfo> getImage() {
        return image;
    }

    public void setImage(List<ImageInfo> image) {
        this.image = image;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * One picture of the post; it has no setter, and the adapter reads only the first one's
     * img_url.
     */
    public static class ImageInfo extends BaseEntity {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
