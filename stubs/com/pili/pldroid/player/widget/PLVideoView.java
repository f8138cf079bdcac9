// Stand-in for the Qiniu PLDroid player (not served): a video view that does not decode. start()
// loads the whole media from its URI (http or a file) on a thread, showing the buffering
// indicator meanwhile; once it has arrived the view plays (the cover goes), else it stays stopped.
// Playing "to the end" is not known without decoding, so the completion listener is kept only.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PLVideoView extends FrameLayout {
    private Uri uri;
    private AVOptions options;
    private View coverView;
    private View bufferingIndicator;
    private boolean looping;
    private PLOnCompletionListener completionListener;
    private boolean loading;
    private boolean loaded;
    private boolean playing;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        loaded = false;
        playing = false;
    }

    public void setAVOptions(AVOptions options) {
        // The options are kept but never read; the real player applies them when it opens the
        // media.
        this.options = options;
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setLooping(boolean looping) {
        // Looping is only kept; the real view starts the video over when it reaches its end.
        this.looping = looping;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void start() {
        if (loaded) {
            playing = true;
            return;
        }
        if (loading || uri == null) {
            return;
        }
        loading = true;
        show(bufferingIndicator, true);
        final Uri loadingUri = uri;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final long size = load(loadingUri);
            main.post(() -> {
                loading = false;
                show(bufferingIndicator, false);
                if (loadingUri != uri || size <= 0) {
                    return;
                }
                loaded = true;
                playing = true;
                show(coverView, false);
            });
        }, "pl-load").start();
    }

    private static long load(Uri uri) {
        try {
            String scheme = uri.getScheme();
            InputStream in;
            HttpURLConnection connection = null;
            if ("http".equals(scheme) || "https".equals(scheme)) {
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                if (connection.getResponseCode() != 200) {
                    return -1;
                }
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(new File(uri.getPath()));
            }
            long size = 0;
            byte[] buffer = new byte[8192];
            try (InputStream closed = in) {
                for (int n; (n = closed.read(buffer)) > 0; ) {
                    size += n;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return size;
        } catch (Exception e) {
            return -1;
        }
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void pause() {
        // Only the flag changes, since nothing is decoding; the real view pauses its decoder here.
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        loaded = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
