/*
 * Shows and hides one app-wide loading dialog on whatever activity ActivityLifecycleManager
 * reports as current. Both show methods follow the same path: reuse the dialog if it already
 * belongs to that activity; otherwise dismiss the old one, create a new one, record the activity
 * as its owner and show it. A lifecycle observer on the activity then dismisses the dialog when
 * the activity stops. All methods share the single static dialog reference, which dismissDialog
 * clears.
 */
package net.welnolix.hotlove.views.loading;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import net.welnolix.hotlove.newUi.base.ActivityLifecycleManager;

public class LoadingHelper {
    /**
     * The only tracked dialog. It is null when nothing is shown or after any dismissal, so only
     * one loading dialog is managed at a time.
     */
    private static LoadingDialog loadingDialog;


    public static void hide() {
        dismissDialog();
    }

    /**
     * Any exception from isShowing or dismiss is swallowed. The finally block still clears the
     * reference, so the next show call always builds a fresh dialog.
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

    /**
     * If there is no current activity, nothing happens and any existing dialog stays as it is.
     */
    public static void showLoading() {
        FragmentActivity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        // Return early only when a dialog is already showing for this same activity. A dialog
        // owned by another activity is dismissed before the new one replaces it.
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() == activity) {
            return;
        }
        if (activity != null) {
            // The previous dialog is dismissed first so that replacing the static reference does
            // not leave it on screen untracked.
            dismissDialog();
            loadingDialog = new LoadingDialog(activity);
            // The owner is needed by the early-return check above and by the onStop check below,
            // which both compare getOwnerActivity.
            loadingDialog.setOwnerActivity(activity);
            loadingDialog.show();
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    // An observer registered by an earlier show call can fire after another
                    // activity has taken over the dialog. This check keeps it from dismissing a
                    // dialog that belongs to a different activity.
                    if (loadingDialog != null && loadingDialog.getOwnerActivity() == activity) {
                        dismissDialog();
                    }
                }

                // The remaining callbacks only defer to the interface defaults; onStop is the only
                // event acted on.
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onPause(owner);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                }

                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStart(owner);
                }
            });
        }
    }

    /**
     * Works the same as showLoading but passes styleRes to the LoadingDialog constructor.
     */
    public static void showLoadingStyled(@StyleRes int styleRes) {
        FragmentActivity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        // A dialog already showing for the same activity is kept even if styleRes differs, so the
        // new style applies only when a dialog is created.
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() == activity) {
            return;
        }
        if (activity != null) {
            dismissDialog();
            loadingDialog = new LoadingDialog(activity, styleRes);
            loadingDialog.setOwnerActivity(activity);
            loadingDialog.show();
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    if (loadingDialog != null && loadingDialog.getOwnerActivity() == activity) {
                        dismissDialog();
                    }
                }

                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onPause(owner);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                }

                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStart(owner);
                }
            });
        }
    }

}
