/*
 * Holds one search result entry: its ids, title and summary, author nickname and photo, tags,
 * image list and image size. It also holds the highlight ranges for the title and summary. Getters
 * and setters store and return the fields as they are, with no checks, so any field stays null (or
 * 0 for the ints) until it is set.
 */
package net.welnolix.hotlove.newUi.search.bean;

import java.util.List;

import net.welnolix.hotlove.newUi.home.bean.HomeFeed;
import net.welnolix.hotlove.newUi.search.view.HighIndex;
import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class Search extends BaseEntity {

    /**
     * Each field starts as null and is returned as stored, so callers must handle null lists and
     * strings.
     */
    private String id;
    private String userId;
    private String summary;
    private String title;
    private String userNick;
    private String userPhoto;
    /**
     * Null unless set, which is separate from an empty highlight list: when it is null, neither
     * the title nor the summary has highlight data.
     */
    private HighlightMapBean highlightMap;
    private List<HomeFeed.ImageInfo> image;
    private List<String> tags;
    /**
     * Plain ints that read as 0 until set, so a caller cannot tell an unset size from a real zero.
     */
    private int img_high;
    private int img_width;

    public int getImg_high() {
        return img_high;
    }

    public void setImg_high(int img_high) {
        this.img_high = img_high;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public HighlightMapBean getHighlightMap() {
        return highlightMap;
    }

    public void setHighlightMap(HighlightMapBean highlightMap) {
        this.highlightMap = highlightMap;
    }

    public List<HomeFeed.ImageInfo> getImage() {
        return image;
    }

    public void setImage(List<HomeFeed.ImageInfo> image) {
        this.image = image;
    }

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


    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Pairs the highlight ranges with the two text fields they mark: summary ranges for getSummary
     * and title ranges for getTitle.
     */
    public static class HighlightMapBean extends BaseEntity {
        private List<HighIndex> summary;
        private List<HighIndex> title;

        public List<HighIndex> getSummary() {
            return summary;
        }

        public void setSummary(List<HighIndex> summary) {
            this.summary = summary;
        }

        public List<HighIndex> getTitle() {
            return title;
        }

        public void setTitle(List<HighIndex> title) {
            this.title = title;
        }


    }

}
