package net.welnolix.hotlovesdk.upload;

/**
 * Hears how far an UploadTask is, as text ("1/3"), on the task's thread.
 */
public interface UploadProgressListener {
    void onProgress(String progress);
}
