// Stand-in for the AMap SDK (not served): the map of a MapView. Drawing is the renderer's part and
// is left out; the camera moves and tells its listener, on the main thread, as the SDK does.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition position = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener listener;

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.listener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition moved = update.position;
        position = moved;
        main.post(() -> {
            if (listener != null) {
                listener.onCameraChange(moved);
                listener.onCameraChangeFinish(moved);
            }
        });
    }
}
