// Stand-in for Umeng share's Weibo callback screen (Umeng share and Weibo SDKs, not served).
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Weibo comes back to this screen after a share; with no Weibo client here there is no result to
 * pass on, so it closes at once, as the real one does after handing the result over.
 */
public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
