package net.welnolix.hotlove.ui.persional;

import java.io.Serializable;

/**
 * The user's matchmaker as the hub's profile gives it; handed to MyMeipoActivity in its Intent.
 */
public class Matcher implements Serializable {
    public String user_id;
    public String user_nick;
    public String user_photo;
    public String vocation;
}
