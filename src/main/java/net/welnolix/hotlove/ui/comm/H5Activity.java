/*
 * Shows a web page whose address and title both come from the launching intent, through the "url"
 * and "title" extras returned by getUrl and getUmengPageName. It can be opened by route path or
 * through start. In onCreate, an int "type" extra of 1 turns the header's right button into a
 * share button that records an event and then calls ShareUtils.share.
 */
package net.welnolix.hotlove.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.base.H5BaseActivity;
import net.welnolix.hotlove.common.ShareUtils;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;

@Route(path = "/persional/H5Activity_url")
public class H5Activity extends H5BaseActivity {

    @Override
    public String getUmengPageName() {
        // Returns the "title" extra, which is null when the page was opened through start.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * Holds the "type" extra read in onCreate, which falls back to 0 when the intent has none.
     */
    int type = 0;

    /** Opens the page at this URL. */
    public static void start(Context context, String url) {
        // Only "url" is put, so the title is null and type stays 0, and no share button appears.
        context.startActivity(new Intent(context, H5Activity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 0);
        // Only 1 has a case; any other value leaves the right button as the layout defines it.
        switch (type) {
            case 1:
                ImageView shareimageView = findViewById(R.id.im_right_button);
                shareimageView.setVisibility(View.VISIBLE);
                shareimageView.setImageResource(R.drawable.mpzy_share_selector);
                shareimageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 友盟数据埋点
                        AnalyticsUtils.onEvent(H5Activity.this,"mm_share_share1");
                        ShareUtils.share(H5Activity.this);
                    }
                });
                break;
        }
    }
}
