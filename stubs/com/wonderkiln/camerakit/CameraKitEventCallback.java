// Stand-in for CameraKit's event callback (com.wonderkiln:camerakit, not served; a camera is a device).
package com.wonderkiln.camerakit;

/** Receives what the camera produced, for example a captured image. */
public interface CameraKitEventCallback<T> {
    void callback(T event);
}
