package net.welnolix.hotlovesdk.upload;

import java.util.List;

import lib.common.util.upload.ImageUploadTask;

/**
 * ImageUploadTask under the names the hotlovesdk screens use: the file at paths[i] is uploaded
 * under the upload key names[i], one after the other on the task's own thread.
 */
public class UploadTask extends ImageUploadTask {

    public UploadTask(UploadProgressListener progressListener, List<String> names, List<String> paths,
                      UploadResultListener resultListener) {
        super(progressListener::onProgress, names, paths, resultListener::onResult);
    }
}
