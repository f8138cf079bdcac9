// Stand-in for the NetEase NIM SDK (not served): a group chat.
package com.netease.nimlib.sdk.team.model;

public class Team {
    private final String id;
    private final String name;
    private final String icon;
    private final String creator;

    public Team(String id, String name, String icon, String creator) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreator() {
        return creator;
    }
}
