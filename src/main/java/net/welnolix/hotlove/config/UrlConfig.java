package net.welnolix.hotlove.config;

import sdk.core.base.config.ApiConfig;

/**
 * Web pages of the server that the app opens.
 */
public class UrlConfig {
    public static String agreementUrl = ApiConfig.baseUrl + "/h5/agreement";
}
