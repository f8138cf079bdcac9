package net.welnolix.hotlove.newUi.home.bean;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * A video post as the video's detail page shows it: collect is 1 when the user collected it, 2
 * when not.
 */
public class HomeFeed extends BaseEntity {
    private String id;
    private String title;
    private String description;
    private String videoFirstFrame;
    private int collect;
    private List<ImageInfo> image;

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

    public static class ImageInfo extends BaseEntity {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
