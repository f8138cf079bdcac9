/*
 * Plain data holder for four int values, each private and reached only through its getter and
 * setter; it adds no logic to BaseEntity, so any field never set reads as 0.
 */
package net.welnolix.hotlove.newUi.web;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class CommentNum extends BaseEntity {
    /**
     * collect and like sit beside separate counters such as likeCount; nothing in this class ties
     * any two of the fields together.
     */
    private  int collect;
    private int commentCount;
    private  int like;
    private  int likeCount;

    public int getCollect() {
        return collect;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
