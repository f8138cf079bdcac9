package net.welnolix.android;

/**
 * Paths of the server's endpoints, each appended to ApiConfig.baseUrl.
 */
public class ApiUrls {
    public static final String SEND_SAME_FEATURE = "/message/sendSameFeature";
    public static final String GET_SINGLE_BALANCE = "/message/getSingleBalance";
    public static final String GIVE = "/message/give";
    public static final String WANT_TO_CHAT = "/message/wantToChat";
    public static final String CREATE_TEAM = "/message/createTeam";
    public static final String DELETE_TEAM = "/message/deleteTeam";
    public static final String WANT_CHAT = "/message/wantChat";
    public static final String CHECK_CHAT_TIP = "/message/checkChatTip";
    public static final String ABLE_CHAT = "/message/ableChat";
    public static final String IS_ONLINE = "/message/isOnline";
    public static final String TRANSFER_MSG = "/message/transferMsg";
    public static final String CANCEL_ASSIST = "/message/cancelAssist";
    public static final String CONFIRM_ASSIST = "/message/confirmAssist";
    public static final String IS_ASSIST = "/message/isAssist";
    public static final String APPLY_ASSIST = "/message/applyAssist";
    public static final String LIST_MATCHER_SINGLE_PHOTO = "/message/listMatcherSinglePhoto";
    public static final String SEND_CARD = "/message/sendCard";
    public static final String GET_MATCHER_NETE = "/message/getMatcherNete";

    // Sign-up and log-in (issue 3): the SMS code, log-in, sign-up, the user's data, uploads.
    public static final String SEND_CODE = "/sms/sendCode";
    public static final String LOGIN = "/login/login";
    public static final String REGISTER = "/login/register";
    public static final String USER_INFO = "/user/info";
    public static final String UPLOAD_IMAGE = "/upload/image";
    /** Where the server serves uploaded files: MEDIA + the file's name. */
    public static final String MEDIA = "/media/";

    // Role sign-up steps, account binding, update check (issue 10).
    public static final String BIND_PHONE = "/register/bindPhone";
    public static final String BIND_WECHAT = "/register/bindWechat";
    public static final String SAVE_INFO = "/register/saveInfo";
    public static final String SKIP_SCHOOL = "/register/skipSchool";
    public static final String SAVE_SCHOOL = "/register/saveSchool";
    public static final String UPLOAD_FACE = "/register/uploadFace";
    public static final String APP_START = "/app/start";
    public static final String LIST_SAMPLE = "/app/listSample";
    public static final String CHECK_VERSION = "/app/version";
    public static final String UPLOAD_AVATAR = "/register/uploadAvatar";
}
