package net.welnolix.hotlovesdk.bean;

/**
 * A trade of hangye.json, by its name.
 */
public class Industry {
    public String industry;
}
