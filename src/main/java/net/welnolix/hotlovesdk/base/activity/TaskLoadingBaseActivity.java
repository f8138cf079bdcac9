package net.welnolix.hotlovesdk.base.activity;

import net.welnolix.hotlovesdk.base.LoadingBaseActivity;

/**
 * A loading screen that loads in its own onResume (each time it comes to the front), so nothing
 * loads when it is created.
 */
public abstract class TaskLoadingBaseActivity extends LoadingBaseActivity {
    @Override
    protected void firstLoad() {
    }
}
