package sdk.core.base.config;

import android.os.Environment;

/**
 * Where the server is and where the app keeps its files.
 */
public class ApiConfig {
    public static String baseUrl = "";

    /** Where uploaded images are served: the URL of an image is imageUrl + its file name. */
    public static String imageUrl = "https://img.cdn.example/";

    /** Where the camera's photos go. */
    public static String outputCameraPath = "/hotlove/camera";

    public static String appDir = Environment.getExternalStorageDirectory().getPath() + "/hotlove";

    /** Where the players keep what they cached (each under its own folder). */
    public static String basePath = appDir;
    public static String cachePath = appDir + "/cache";
    /** Where the photo preview saves a photo. */
    public static String imageSaveDir = appDir + "/images";
}
