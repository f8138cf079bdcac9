package net.welnolix.hotlove.ui.dynamic.entity;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * Posted on the EventBus when a comment was made on the post at this position of a list of posts.
 */
public class CommentDataMessage extends BaseEntity {
    private final int position;
    private final DynamicEntity.CommentsBean comment;

    public CommentDataMessage(int position, DynamicEntity.CommentsBean comment) {
        this.position = position;
        this.comment = comment;
    }

    public int getPosition() {
        return position;
    }
}
