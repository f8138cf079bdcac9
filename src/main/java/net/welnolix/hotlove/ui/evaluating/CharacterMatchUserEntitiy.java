/*
 * Holds a server answer about a character match: a code and a DataBean of strings for the matched
 * user's profile, character, match reason and nete_account. The class has getters only and no
 * setters or constructors, so none of its code writes the fields.
 */
package net.welnolix.hotlove.ui.evaluating;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The user whose character matches the user's: profile, character and the reason of the match.
 */
public class CharacterMatchUserEntitiy extends BaseEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseEntity {
        private String nick;
        private String age;
        private String city;
        private String photo;
        private String character;
        private String matchReason;
        private String nete_account;

        public String getNick() {
            return nick;
        }

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCharacter() {
            return character;
        }

        public String getMatchReason() {
            return matchReason;
        }

        public String getNete_account() {
            return nete_account;
        }
    }
}
