package net.welnolix.hotlove.newUi.login.nationCode;

/**
 * A row of the dialing-code list: a country with its code (type 0), or a letter heading
 * (type 1). sortKey orders the countries (its first letter is their heading).
 */
public class NationCode {
    private String name;
    private String code;
    private String sortKey;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
