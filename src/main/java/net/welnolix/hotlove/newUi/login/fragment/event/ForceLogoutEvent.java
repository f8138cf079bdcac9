package net.welnolix.hotlove.newUi.login.fragment.event;

/**
 * Tells the open screens that the session has ended (a logout, or the account signed in on
 * another device): see LoginStateHolder.forceLogout().
 */
public class ForceLogoutEvent {
}
