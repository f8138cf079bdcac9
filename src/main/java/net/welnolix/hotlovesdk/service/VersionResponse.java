package net.welnolix.hotlovesdk.service;

/**
 * The server's answer about the current version: code 1 and the version's number, level (1 =
 * the old version may no longer be used), download URL and description.
 */
public class VersionResponse {
    public int code;
    public Data data;

    public static class Data {
        private int versionCode;
        private int versionLevel;
        private String url;
        private String versionExplain;

        public int getVersionCode() {
            return versionCode;
        }

        public int getVersionLevel() {
            return versionLevel;
        }

        public String getUrl() {
            return url;
        }

        public String getVersionExplain() {
            return versionExplain;
        }
    }
}
