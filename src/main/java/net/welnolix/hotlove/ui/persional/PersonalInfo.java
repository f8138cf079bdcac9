package net.welnolix.hotlove.ui.persional;

/**
 * The answer of ProfileApi.getPersonalInfo: the hub's profile, counts, state bar and matchmaker.
 */
public class PersonalInfo {
    public int code;
    public String msg;
    PersonalData data;

    public PersonalData getData() {
        return data;
    }

    public static class PersonalData {
        /** The state bar's text; none hides the bar. */
        public String title;
        /** What the state bar's button does: 1 upload a photo, 2 find a matchmaker. */
        public int type;
        int matcher_role;
        public String user_nick_new;
        public String user_photo_new;
        String user_nick;
        String user_photo;
        /** How complete the profile is, for example "60%". */
        public String proportion;
        public String fans_count;
        public String like_count;
        public String mutual_like_count;
        /** Questions answered. */
        public int question;
        public String remain_question;
        public int is_complete;
        public Matcher matcher;
        /** 1 once the phone's contacts were imported, 2 before. */
        public int book;

        public int getMatcher_role() {
            return matcher_role;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }
    }
}
