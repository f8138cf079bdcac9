package net.welnolix.hotlove.views.video;

/**
 * Carries a player's state from a list to the video's detail page: the list's player saves it
 * before the page opens, the page's player takes it, and the page lets it go when it closes.
 */
class VideoCache {
    private static SwitchVideo saved;

    static void savePlayState(SwitchVideo player) {
        saved = player.createCopy();
    }

    static void attach(SwitchVideo player) {
        if (saved != null) {
            player.copyParamsFrom(saved);
        }
    }

    static void release() {
        saved = null;
    }
}
