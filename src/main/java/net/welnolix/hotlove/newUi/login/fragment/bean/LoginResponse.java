package net.welnolix.hotlove.newUi.login.fragment.bean;

/**
 * The server's answer to the code, log-in and sign-up requests: code 1 is success, else msg
 * says why.
 */
public class LoginResponse {
    private int code;
    private String msg;
    private LoginBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginBean getData() {
        return data;
    }
}
