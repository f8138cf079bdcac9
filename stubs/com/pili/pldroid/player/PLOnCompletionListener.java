// Stand-in for the Qiniu PLDroid player (not served): told when the video has played to its end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
