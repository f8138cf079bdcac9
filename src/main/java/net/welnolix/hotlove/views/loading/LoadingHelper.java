package net.welnolix.hotlove.views.loading;

import android.app.Dialog;

import androidx.annotation.c0;
import androidx.annotation.h0;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.e_2;
import androidx.lifecycle.f_2;
import androidx.lifecycle.o;

import net.welnolix.hotlove.newUi.base.ActivityLifecycleManager;

/**
 * Keeps at most one loading dialog for the whole process. It is always shown on the activity that
 * ActivityLifecycleManager reports as current.
 */
public class LoadingHelper {
    private static LoadingDialog loadingDialog;


    public static void hide() {
        dismissDialog();
    }

    /**
     * Any exception from dismiss is dropped. The reference is cleared in finally either way, so
     * the next show always builds a fresh dialog.
     */
    private static void dismissDialog() {
        if (loadingDialog == null) {
            return;
        }
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception exception) {

        } finally {
            loadingDialog = null;
        }
    }

    public static void showLoading() {
        FragmentActivity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        // Return early only when a dialog is already showing for this same activity. A dialog
        // owned by another activity has its reference replaced by the new one.
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() == activity) {
            return;
        }
        // With no current activity nothing is shown, and loadingDialog keeps whatever it held.
        if (activity != null) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setOwnerActivity(activity);
            loadingDialog.show();
            // Closes the dialog when its activity stops, so it does not outlive the screen it was
            // shown on.
            activity.getLifecycle().a(new f_2() {
                @Override
                public void onStop(@h0 o owner) {
                    // The owner check stops a stop event from an older activity from closing a
                    // dialog that a newer activity now holds.
                    if (loadingDialog != null && loadingDialog.getOwnerActivity() == activity) {
                        dismissDialog();
                    }
                }

                @Override
                public void a(@h0 o owner) {
                    e_2.d(this, owner);
                }

                @Override
                public void b(@h0 o owner) {
                    e_2.a(this, owner);
                }

                @Override
                public void c(@h0 o owner) {
                    e_2.c(this, owner);
                }

                @Override
                public void onDestroy(@h0 o owner) {
                    e_2.b(this, owner);
                }

                @Override
                public void onStart(@h0 o owner) {
                    e_2.e(this, owner);
                }
            });
        }
    }

    /**
     * Same flow as showLoading, with the dialog built from the given style resource.
     */
    public static void showLoadingStyled(@c0 int styleRes) {
        FragmentActivity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() == activity) {
            return;
        }
        if (activity != null) {
            loadingDialog = new LoadingDialog(activity, styleRes);
            loadingDialog.setOwnerActivity(activity);
            loadingDialog.show();
            activity.getLifecycle().a(new f_2() {
                @Override
                public void onStop(@h0 o owner) {
                    if (loadingDialog != null && loadingDialog.getOwnerActivity() == activity) {
                        dismissDialog();
                    }
                }

                @Override
                public void a(@h0 o owner) {
                    e_2.d(this, owner);
                }

                @Override
                public void b(@h0 o owner) {
                    e_2.a(this, owner);
                }

                @Override
                public void c(@h0 o owner) {
                    e_2.c(this, owner);
                }

                @Override
                public void onDestroy(@h0 o owner) {
                    e_2.b(this, owner);
                }

                @Override
                public void onStart(@h0 o owner) {
                    e_2.e(this, owner);
                }
            });
        }
    }

}
