/*
 * Mutable holder that pairs a HomeFeed with an int position as a BaseEntity. The constructor sets
 * both values, and the setters can replace either later.
 */
package net.welnolix.hotlove.newUi.home.bean;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class HomeFeedMessage extends BaseEntity {

    int position;

    HomeFeed homeFeed;

    public HomeFeedMessage(int position, HomeFeed homeFeed) {
        this.position = position;
        this.homeFeed = homeFeed;
    }

    public HomeFeed getHomeFeed() {
        return homeFeed;
    }

    public int getPosition() {
        return position;
    }

    public void setHomeFeed(HomeFeed homeFeed) {
        this.homeFeed = homeFeed;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
