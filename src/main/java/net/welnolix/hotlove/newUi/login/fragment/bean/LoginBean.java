package net.welnolix.hotlove.newUi.login.fragment.bean;

/**
 * The logged-in user, as the login answer gives it.
 */
public class LoginBean {
}
