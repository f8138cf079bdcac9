/*
 * Plain data holder for a task-centre response: a result code, a message and a data object that
 * groups one nested bean per task kind. Every bean carries a score kept as a String. Six of them
 * also carry two int counters, time and upTimes, and the sign bean carries a long date and an int
 * contDays. There is no logic beyond getters and setters, so whoever fills the objects decides
 * their content, and readers must allow for any part being null.
 */
package net.welnolix.hotlove.ui.task;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * Unset object fields stay null and unset ints stay 0, so a zero code cannot be told apart from a
 * missing one.
 */
public class TaskCenterEntity extends BaseEntity {

    private int code;
    private String msg;
    /**
     * May be null when no data was set, so check it before reaching into the nested beans.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and all its nested beans are static, so a reflection-based parser can create them
     * without an enclosing instance. Each task kind has its own type even where the shapes match,
     * so changing one leaves the others as they are.
     */
    public static class DataBean extends BaseEntity {

        /**
         * Twelve task entries, each an independent object that is null unless set, so a reader has
         * to null-check every one it uses.
         */
        private ShareBean share;
        private BasicInfoBean basicInfo;
        private BindPhoneBean bindPhone;
        private MoodSupportBean moodSupport;
        private FriendBean friend;
        private CharacterTestBean characterTest;
        private MoodPicBean moodPic;
        private InviteBean invite;
        private MoodVideoBean moodVideo;
        private SignBean sign;
        private SayHiBean sayHi;
        private InviteTwoBean inviteTwo;

        /**
         * Getters return the stored references, not copies, so edits made through them change this
         * DataBean.
         */
        public BasicInfoBean getBasicInfo() {
            return basicInfo;
        }

        public BindPhoneBean getBindPhone() {
            return bindPhone;
        }

        public CharacterTestBean getCharacterTest() {
            return characterTest;
        }

        public FriendBean getFriend() {
            return friend;
        }

        public InviteBean getInvite() {
            return invite;
        }

        public InviteTwoBean getInviteTwo() {
            return inviteTwo;
        }

        public MoodPicBean getMoodPic() {
            return moodPic;
        }

        public MoodSupportBean getMoodSupport() {
            return moodSupport;
        }

        public MoodVideoBean getMoodVideo() {
            return moodVideo;
        }

        public SayHiBean getSayHi() {
            return sayHi;
        }

        public ShareBean getShare() {
            return share;
        }

        public SignBean getSign() {
            return sign;
        }

        /**
         * Setters accept null, which clears the entry.
         */
        public void setBasicInfo(BasicInfoBean basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setBindPhone(BindPhoneBean bindPhone) {
            this.bindPhone = bindPhone;
        }

        public void setCharacterTest(CharacterTestBean characterTest) {
            this.characterTest = characterTest;
        }

        public void setFriend(FriendBean friend) {
            this.friend = friend;
        }

        public void setInvite(InviteBean invite) {
            this.invite = invite;
        }

        public void setInviteTwo(InviteTwoBean inviteTwo) {
            this.inviteTwo = inviteTwo;
        }

        public void setMoodPic(MoodPicBean moodPic) {
            this.moodPic = moodPic;
        }

        public void setMoodSupport(MoodSupportBean moodSupport) {
            this.moodSupport = moodSupport;
        }

        public void setMoodVideo(MoodVideoBean moodVideo) {
            this.moodVideo = moodVideo;
        }

        public void setSayHi(SayHiBean sayHi) {
            this.sayHi = sayHi;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        /**
         * The score, time and upTimes trio here recurs unchanged in five other beans; a change
         * meant for all of them must be repeated in each.
         */
        public static class ShareBean extends BaseEntity{

            /**
             * Held as text, so arithmetic on it needs a parse step that copes with null or
             * non-numeric values.
             */
            private String score;
            /**
             * Both counters default to 0 when absent, and nothing in this class ties them together
             * or bounds them.
             */
            private int time;
            private int upTimes;

            public String getScore() {
                return score;
            }

            public int getTime() {
                return time;
            }

            public int getUpTimes() {
                return upTimes;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setUpTimes(int upTimes) {
                this.upTimes = upTimes;
            }
        }

        /**
         * Same three fields as ShareBean, but the two are distinct types, so one cannot be passed
         * where the other is expected.
         */
        public static class BasicInfoBean extends BaseEntity {

            private String score;
            private int time;
            private int upTimes;

            public String getScore() {
                return score;
            }

            public int getTime() {
                return time;
            }

            public int getUpTimes() {
                return upTimes;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setUpTimes(int upTimes) {
                this.upTimes = upTimes;
            }
        }

        public static class BindPhoneBean extends BaseEntity {

            private String score;
            private int time;
            private int upTimes;

            public String getScore() {
                return score;
            }

            public int getTime() {
                return time;
            }

            public int getUpTimes() {
                return upTimes;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setUpTimes(int upTimes) {
                this.upTimes = upTimes;
            }
        }

        /**
         * The five score-only beans (this one, FriendBean, InviteBean, InviteTwoBean and
         * SayHiBean) share this shape.
         */
        public static class MoodSupportBean extends BaseEntity {

            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        public static class FriendBean extends BaseEntity {

            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        public static class CharacterTestBean extends BaseEntity {

            private String score;
            private int time;
            private int upTimes;

            public String getScore() {
                return score;
            }

            public int getTime() {
                return time;
            }

            public int getUpTimes() {
                return upTimes;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setUpTimes(int upTimes) {
                this.upTimes = upTimes;
            }
        }

        public static class MoodPicBean extends BaseEntity {

            private String score;
            private int time;
            private int upTimes;

            public String getScore() {
                return score;
            }

            public int getTime() {
                return time;
            }

            public int getUpTimes() {
                return upTimes;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setUpTimes(int upTimes) {
                this.upTimes = upTimes;
            }
        }

        public static class InviteBean extends BaseEntity {

            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        public static class InviteTwoBean extends BaseEntity{
            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        public static class MoodVideoBean extends BaseEntity{

            private String score;
            private int time;
            private int upTimes;

            public String getScore() {
                return score;
            }

            public int getTime() {
                return time;
            }

            public int getUpTimes() {
                return upTimes;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setUpTimes(int upTimes) {
                this.upTimes = upTimes;
            }
        }

        /**
         * The one bean with a different shape: its getters and setters cover score, date and
         * contDays.
         */
        public static class SignBean extends BaseEntity {

            private String score;
            /**
             * A long, unlike the int counters elsewhere; this class does not fix its unit, so
             * readers must agree on it with whoever sets it.
             */
            private long date;
            /**
             * Defaults to 0 when absent, which reads the same as a real value of zero.
             */
            private int contDays;

            public int getContDays() {
                return contDays;
            }

            public long getDate() {
                return date;
            }

            public String getScore() {
                return score;
            }

            public void setContDays(int contDays) {
                this.contDays = contDays;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
        public static class SayHiBean extends BaseEntity {

            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
