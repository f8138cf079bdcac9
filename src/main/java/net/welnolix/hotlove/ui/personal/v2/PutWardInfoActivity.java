/*
 * A screen registered under a router path that only sets its content layout. It opens when
 * navigation asks for that exact path string.
 */
package net.welnolix.hotlove.ui.personal.v2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.welnolix.hotlove.R;

/**
 * Callers must pass this path character for character, or the route will not resolve to this
 * activity.
 */
@Route(path = "/user/PutWardInfoActivity_url")
public class PutWardInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_ward_info);
    }
}
