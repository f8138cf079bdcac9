package sdk.core.base.config;

import android.os.Environment;

/**
 * Where the server is and where the app keeps its files.
 */
public class ApiConfig {
    public static String baseUrl = "";

    public static String appDir = Environment.getExternalStorageDirectory().getPath() + "/hotlove";

    /** Where the players keep what they cached (each under its own folder). */
    public static String basePath = appDir;
    public static String cachePath = appDir + "/cache";
}
