package net.welnolix.hotlove.newUi.view.comment;

/**
 * A comment bar: the input, the counts and the like, collect and share buttons, and who hears
 * their clicks.
 */
public interface CommentView {
    void setComment(CharSequence comment);

    void setShowShare(boolean show);

    void setShowCollect(boolean show);

    void setShareEnable(boolean enable);

    void setListener(ActionListener listener);

    void setLiked(boolean liked);

    void setCollected(boolean collected);

    void setCommentNum(long num);

    void setLikeNum(long num);

    interface ActionListener {
        void onCommentInputClick();

        void onCommentIconClick();

        void onLikeClick();

        void onCollectClick();

        void onShareClick();
    }
}
