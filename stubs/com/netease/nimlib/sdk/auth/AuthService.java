// Stand-in for the NetEase NIM SDK (not served): the IM log-in state.
package com.netease.nimlib.sdk.auth;

/**
 * The IM session of this process: the account logged in to the IM service, or none. (Logging
 * in belongs with the messaging part of this stand-in.)
 */
public class AuthService {
    protected volatile String account;

    /** Ends the IM session. */
    public void logout() {
        account = null;
    }
}
