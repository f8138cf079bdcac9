package lib.common.util.upload;

/**
 * Hears the end of an ImageUploadTask, on the task's thread: code ImageUploadTask.DONE (2) when
 * every file was stored, ImageUploadTask.FAILED otherwise, and how many files were stored.
 */
public interface UploadCompleteListener {
    void onComplete(int code, int uploaded);
}
