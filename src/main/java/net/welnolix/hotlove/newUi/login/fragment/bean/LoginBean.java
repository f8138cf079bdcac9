package net.welnolix.hotlove.newUi.login.fragment.bean;

/**
 * The logged-in user, as the login answer gives it: the session (token, IM account) and the
 * user's data. isRegister is 0 when the phone has no account yet (nothing else is then given).
 */
public class LoginBean {
    private int isRegister;
    private String token;
    private String userId;
    private String accid;
    private String cellphone;
    private String sex;
    private String showUserGender;
    private String birth;
    private String images;
    private String cartoonPhoto;

    public int getIsRegister() {
        return isRegister;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccid() {
        return accid;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getSex() {
        return sex;
    }

    public String getShowUserGender() {
        return showUserGender;
    }

    public String getBirth() {
        return birth;
    }

    /** The photos as a JSON array of their URLs. */
    public String getImages() {
        return images;
    }

    /** The position of the chosen cartoon photo. */
    public String getCartoonPhoto() {
        return cartoonPhoto;
    }
}
