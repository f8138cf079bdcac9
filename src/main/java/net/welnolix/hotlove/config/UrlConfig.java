package net.welnolix.hotlove.config;

import sdk.core.base.config.ApiConfig;

/**
 * Web pages of the server that the app opens.
 */
public class UrlConfig {
    public static String agreementUrl = ApiConfig.baseUrl + "/h5/agreement";

    // Me: the service agreement of the settings, the invitation page shared with a code.
    public static String serviceAgreementUrl = ApiConfig.baseUrl + "/h5/serviceAgreement";
    public static String inviteUrl = ApiConfig.baseUrl + "/h5/invite?code=";
}
