package net.welnolix.hotlovesdk.image;

/**
 * Hears the photos or video picked through GetPhotoActivity (ImageSelectCallback under the name
 * these callers use).
 */
public interface ImageListCallback extends ImageSelectCallback {
}
