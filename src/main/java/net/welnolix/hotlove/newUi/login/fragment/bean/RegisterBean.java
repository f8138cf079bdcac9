package net.welnolix.hotlove.newUi.login.fragment.bean;

import java.io.Serializable;

/**
 * What the sign-up steps collect, handed from step to step: the phone and its SMS code, then
 * sex, birthday, photos and the cartoon photo.
 */
public class RegisterBean implements Serializable {
    private String cellphone;
    private String verifyCode;
    /** "1" boy, "2" girl. */
    private String sex;
    /** "true" or "false". */
    private String showUserGender;
    /** As "1999/05/21". */
    private String birth;
    /** A JSON array of the photo URLs, in their order. */
    private String images;
    private int cartoonPhoto;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShowUserGender() {
        return showUserGender;
    }

    public void setShowUserGender(String showUserGender) {
        this.showUserGender = showUserGender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getCartoonPhoto() {
        return cartoonPhoto;
    }

    public void setCartoonPhoto(int cartoonPhoto) {
        this.cartoonPhoto = cartoonPhoto;
    }
}
