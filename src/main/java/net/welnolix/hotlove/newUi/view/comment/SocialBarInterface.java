package net.welnolix.hotlove.newUi.view.comment;

/**
 * The bar under an article: the reader's like and collect, the counts, and who hears the bar.
 */
public interface SocialBarInterface {
    void setLiked(boolean liked);

    void setCollected(boolean collected);

    int getCommentNum();

    void setCommentNum(int num);

    int getLikeNum();

    void setLikeNum(int num);

    CommentBarListener getListener();

    void setListener(CommentBarListener listener);

    /** What the reader does on the bar: write a comment, read them, like, collect, share. */
    interface CommentBarListener {
        void onToComment();

        void onShareClick();

        void onLikeClick();

        void onToViewComment();

        void onCollectClick();
    }
}
