package net.welnolix.hotlovesdk.upload;

/**
 * Hears the end of an UploadTask, on the task's thread: 2 when every file was stored, another
 * status otherwise, and how many files were stored.
 */
public interface UploadResultListener {
    void onResult(int status, int uploaded);
}
