package net.welnolix.hotlovesdk.upload;

/** The end of an upload, heard on the upload's own thread. */
public interface UploadCallback {
    void onSuccess();

    void onFailure();
}
