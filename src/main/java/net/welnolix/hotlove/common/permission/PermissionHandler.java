package net.welnolix.hotlove.common.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Runtime permissions for a fragment. A request is made by a child fragment without a view,
 * which hears the answer and reports it: an empty list when all are granted, the refused ones
 * otherwise, and null when the request was interrupted.
 */
public class PermissionHandler {
    private static final String TAG = "PermissionHandler";

    private final Fragment fragment;

    public PermissionHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(Consumer<List<Permission>> consumer, String... permissions) {
        RequestFragment request = new RequestFragment();
        request.consumer = consumer;
        request.permissions = permissions;
        fragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitNow();
    }

    /** Asks when created, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x7e02;
        Consumer<List<Permission>> consumer;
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
            if (requestCode != REQUEST_CODE || consumer == null) {
                return;
            }
            List<Permission> refused = null;
            if (grantResults.length > 0) {
                refused = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        refused.add(new Permission(permissions[i], !shouldShowRequestPermissionRationale(permissions[i])));
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            try {
                consumer.accept(refused);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
