/*
 * Adapts CommentBar to SocialBarInterface. It keeps its own int copies of the counts so the
 * getters can return them, and passes each value on to CommentBar's long setters for display. It
 * also turns the bar's ActionListener clicks into CommentBarListener calls.
 */
package net.welnolix.hotlove.newUi.view.comment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment bar as an article's social bar: the input opens writing a comment, the comment icon
 * the comments, and the counts are kept as they were set.
 */
public class SocialCommentBar extends CommentBar implements SocialBarInterface {
    private int commentNum;
    private int likeNum;
    private CommentBarListener listener;

    public SocialCommentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCommentNum() {
        return commentNum;
    }

    @Override
    public void setCommentNum(int num) {
        commentNum = num;
        // The cast to long picks CommentBar's own setter; with an int argument this method would
        // call itself again.
        setCommentNum((long) num);
    }

    @Override
    public int getLikeNum() {
        return likeNum;
    }

    @Override
    public void setLikeNum(int num) {
        likeNum = num;
        setLikeNum((long) num);
    }

    @Override
    public CommentBarListener getListener() {
        return listener;
    }

    @Override
    public void setListener(final CommentBarListener listener) {
        this.listener = listener;
        // The comment input maps to onToComment and the comment icon to onToViewComment; like,
        // collect and share pass through to the methods of the same name.
        setListener(new ActionListener() {
            @Override
            public void onCommentInputClick() {
                listener.onToComment();
            }

            @Override
            public void onCommentIconClick() {
                listener.onToViewComment();
            }

            @Override
            public void onLikeClick() {
                listener.onLikeClick();
            }

            @Override
            public void onCollectClick() {
                listener.onCollectClick();
            }

            @Override
            public void onShareClick() {
                listener.onShareClick();
            }
        });
    }
}
