package lib.common.util.upload;

/**
 * Hears how far an ImageUploadTask is, as text ("1/3"), on the task's thread.
 */
public interface ProgressListener {
    void onProgress(String progress);
}
