/*
 * Holds one search answer: a code and a list of DataBean video hits. Each hit has an id, title,
 * author nick, video URL and first-frame URL. The fields are private, with getters for all but
 * _id.
 */
package net.welnolix.hotlove.ui.main.v6.adapter;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * One page of the video search: the video posts whose words hold the key.
 */
public class FeedFindEntity extends BaseEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One video hit. FeedFindAdapter reads its first frame, title and nick.
     */
    public static class DataBean extends BaseEntity {
        private String _id;
        private String title;
        private String userNick;
        private String videoUrl;
        private String videoFristFrame;

        public String getTitle() {
            return title;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoFristFrame() {
            return videoFristFrame;
        }
    }
}
