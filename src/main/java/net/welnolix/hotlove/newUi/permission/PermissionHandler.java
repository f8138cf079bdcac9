/*
 * Runs one runtime permission request at a time for either an activity or a fragment. For an
 * activity, requestPermission calls ActivityCompat directly, and the activity must forward its
 * onRequestPermissionsResult here. For a fragment, a viewless RequestFragment is committed into
 * the child fragment manager; it asks in its onCreate and forwards the answer itself. Either way,
 * onRequestPermissionsResult builds the list of refused permissions and hands it to the stored
 * consumer.
 */
package net.welnolix.hotlove.newUi.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions and reports the answer: an empty list when all are granted, the
 * refused ones otherwise (PermissionFail, a Permission not granted), and null when the request was
 * interrupted. An activity hands its onRequestPermissionsResult on; for a fragment the request is
 * made by a child fragment without a view, which hears the answer itself.
 */
public class PermissionHandler {
    /**
     * Both paths use this request code, and results carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 0x7e01;

    private final Activity activity;
    private final Fragment fragment;
    /**
     * Only the latest consumer is kept, so a second request made before the first answer replaces
     * it.
     */
    private Consumer<List<PermissionFail>> consumer;

    public PermissionHandler(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionHandler(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity host() {
        // For a fragment the host is its activity, so requireActivity throws if the fragment is
        // not attached.
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isGranted(String permission) {
        return hasPermission(permission);
    }

    @SuppressWarnings("unchecked")
    public <P extends Permission> void requestPermission(Consumer<List<P>> consumer, String... permissions) {
        // The double cast erases P; the consumer really receives a List<PermissionFail>, which
        // suits P being either Permission or PermissionFail.
        this.consumer = (Consumer<List<PermissionFail>>) (Consumer<?>) consumer;
        if (fragment == null) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.handler = this;
        request.permissions = permissions;
        // commitNow runs the transaction at once, so the child's onCreate, and with it the
        // request, happens before this method returns.
        fragment.getChildFragmentManager().beginTransaction().add(request, "PermissionHandler").commitNow();
    }

    public <P extends Permission> void request(Consumer<List<P>> consumer, String... permissions) {
        requestPermission(consumer, permissions);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || consumer == null) {
            return;
        }
        List<PermissionFail> fails = null;
        // An empty grantResults, which comes when the request was interrupted, leaves fails null.
        // Otherwise an empty list means every permission was granted.
        if (grantResults.length > 0) {
            fails = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // shouldShowRequestPermissionRationale returns false after a refusal with
                    // "don't ask again", so its negation marks that case. For example, CAMERA
                    // refused that way gives PermissionFail(CAMERA, true).
                    fails.add(new PermissionFail(permissions[i],
                            !ActivityCompat.shouldShowRequestPermissionRationale(host(), permissions[i])));
                }
            }
        }
        try {
            consumer.accept(fails);
        } catch (Exception e) {
            // Consumer.accept declares Exception, so anything the consumer throws is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /** Asks when created, hands the answer to its handler and removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionHandler handler;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (handler == null) {
                return;
            }
            // The fragment removes itself before forwarding the answer. State loss is allowed
            // because the answer may arrive after the host has saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
