package net.welnolix.hotlovesdk.bean;

/**
 * An industry of hangye.json, by its name (the matchmaker screens list the names only).
 */
public class Industry {
    public String industry;
}
