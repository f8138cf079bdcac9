/*
 * Holds the server paths the app's requests use, grouped by feature area. ImageUploadTask joins
 * UPLOAD_IMAGE to the base address, and AppSetup adds MEDIA to an overriding base to form
 * ApiConfig.imageUrl. Joining is plain string concatenation, so each path starts with its own
 * slash. Each value is a compile-time constant, which Java copies into every class that uses it,
 * so after a value changes those classes must be recompiled or they keep the old path.
 */
package net.welnolix.android;

/**
 * Paths of the server's endpoints, each appended to ApiConfig.baseUrl.
 */
public class ApiUrls {
    /**
     * The message constants are upper-case forms of their last path segment, for example
     * SEND_SAME_FEATURE for sendSameFeature. GET_MATCHER_NETE keeps the segment's word nete as it
     * stands.
     */
    public static final String SEND_SAME_FEATURE = "/message/sendSameFeature";
    public static final String GET_SINGLE_BALANCE = "/message/getSingleBalance";
    public static final String GIVE = "/message/give";
    /**
     * WANT_TO_CHAT and WANT_CHAT below are separate endpoints, /message/wantToChat and
     * /message/wantChat, differing only by "To". Picking the wrong constant still sends a
     * well-formed request, but to the other endpoint.
     */
    public static final String WANT_TO_CHAT = "/message/wantToChat";
    public static final String CREATE_TEAM = "/message/createTeam";
    public static final String DELETE_TEAM = "/message/deleteTeam";
    public static final String WANT_CHAT = "/message/wantChat";
    public static final String CHECK_CHAT_TIP = "/message/checkChatTip";
    public static final String ABLE_CHAT = "/message/ableChat";
    public static final String IS_ONLINE = "/message/isOnline";
    public static final String TRANSFER_MSG = "/message/transferMsg";
    /**
     * The four assist paths (cancel, confirm, is, apply) share one suffix, and only their first
     * word tells them apart.
     */
    public static final String CANCEL_ASSIST = "/message/cancelAssist";
    public static final String CONFIRM_ASSIST = "/message/confirmAssist";
    public static final String IS_ASSIST = "/message/isAssist";
    public static final String APPLY_ASSIST = "/message/applyAssist";
    public static final String LIST_MATCHER_SINGLE_PHOTO = "/message/listMatcherSinglePhoto";
    public static final String SEND_CARD = "/message/sendCard";
    public static final String GET_MATCHER_NETE = "/message/getMatcherNete";

    // Sign-up and log-in: the SMS code, log-in, sign-up, the user's data, uploads.
    public static final String SEND_CODE = "/sms/sendCode";
    /**
     * LOGIN and REGISTER sit under /login/, while the sign-up steps further down (BIND_PHONE and
     * on) use /register/ paths.
     */
    public static final String LOGIN = "/login/login";
    public static final String REGISTER = "/login/register";
    public static final String USER_INFO = "/user/info";
    /**
     * ImageUploadTask posts a multipart form here, with the common parameters and one "file" part
     * per request. An upload counts as stored only when the HTTP status is a success and the JSON
     * answer's code is 1.
     */
    public static final String UPLOAD_IMAGE = "/upload/image";
    /** Where the server serves uploaded files: MEDIA + the file's name. */
    public static final String MEDIA = "/media/";

    // Matching: the data a match needs, faces, the match search and pairing, the
    // character test, the role switch, the checklist and the love lessons.
    public static final String GET_LABELS = "/evaluating/getLabels";
    public static final String SAVE_LABELS = "/evaluating/saveLabels";
    public static final String SAVE_MORE_DATA = "/evaluating/saveMoreData";
    /**
     * The server segment can differ from the constant's name: MATCH_STEP is
     * /evaluating/requestMatch, FETCH_QUESTION is /evaluating/question and FETCH_MATCH_USER is
     * /evaluating/matchUser.
     */
    public static final String MATCH_STEP = "/evaluating/requestMatch";
    public static final String FETCH_QUESTION = "/evaluating/question";
    public static final String FETCH_MATCH_USER = "/evaluating/matchUser";
    /**
     * This block also holds /user/ paths (profile data, photos, mate conditions, tags), so a
     * path's segment, not its block, shows which server area it reaches.
     */
    public static final String SAVE_MORE_INFO = "/user/saveMoreInfo";
    public static final String SAVE_USER_PHOTO = "/user/saveUserPhoto";
    public static final String GET_MATE_CONDITION = "/user/getMateCondition";
    public static final String SAVE_MATE_CONDITION = "/user/saveMateCondition";
    public static final String SUBMIT_TAGS = "/user/submitTags";
    public static final String SKIP_TAGS = "/user/skipTags";
    public static final String SWITCH_TO_MATCHMAKER = "/role/switchToMatchmaker";
    public static final String SWITCH_TO_SINGLE = "/role/switchToSingle";
    public static final String SAMPLE_LIST = "/match/sampleList";
    /**
     * MAP_SEARCH is /match/searchMatch while FACE_SEARCH is /match/search; the two differ only by
     * a trailing word.
     */
    public static final String MAP_SEARCH = "/match/searchMatch";
    public static final String FACE_SEARCH = "/match/search";
    public static final String START_MATCH = "/match/startMatch";
    public static final String SEND_MATCH_ACCOUNT = "/match/sendMatchAccount";
    public static final String PERFECT_INFO = "/match/perfectInfo";
    /**
     * Article likes, collections and comments use /love/ paths, while the article lists and counts
     * near the end use /article/ (COMMENT_NUM, ARTICLE_COMMENTS).
     */
    public static final String ARTICLE_LIST = "/love/articleList";
    public static final String ARTICLE_LIKE = "/love/like";
    public static final String ARTICLE_COLLECT = "/love/collect";
    public static final String ARTICLE_COMMENT = "/love/comment";
    // The feed, posts, likes, collections, comments and joiners.
    public static final String FEED_LIST = "/dynamic/list";
    /**
     * The feed constants carry FEED_ in their names but address /dynamic/ paths, the same word the
     * router's "dynamic" group uses.
     */
    public static final String FEED_SUPPORT = "/dynamic/support";
    public static final String FEED_COLLECT = "/dynamic/collect";
    public static final String FEED_COMMENT = "/dynamic/comment";
    public static final String FEED_JOIN_USERS = "/dynamic/joinUsers";
    public static final String FEED_PUBLISH = "/dynamic/publish";
    public static final String FEED_SEARCH = "/dynamic/search";
    /**
     * UPLOAD_SAMPLES shares the /upload/ area with UPLOAD_IMAGE but is a different endpoint;
     * MATCH_FOUR_IMAGE is a /match/ path placed in this block.
     */
    public static final String UPLOAD_SAMPLES = "/upload/samples";
    public static final String MATCH_FOUR_IMAGE = "/match/fourImage";

    // Me: my profile and photos, settings, feedback, points and sign-in, withdrawals,
    // invitation codes.
    public static final String UPDATE_NICK = "/me/updateNick";
    public static final String UPDATE_SIGNATURE = "/me/updateSignature";
    public static final String UPDATE_USER_INFO = "/me/updateUserInfo";
    public static final String UPDATE_PORTRAIT = "/me/updatePortrait";
    public static final String SAVE_BACKGROUND = "/me/saveBackground";
    public static final String SAVE_PHOTOS = "/me/savePhotos";
    public static final String LIST_PHOTOS = "/me/listPhotos";
    public static final String DELETE_PHOTO = "/me/deletePhoto";
    public static final String UPDATE_LOCATION_STATE = "/me/updateLocationState";
    public static final String SEND_FEEDBACK = "/me/feedback";
    public static final String USER_SCORE = "/me/score";
    public static final String TASK_CENTER = "/me/taskCenter";
    public static final String INTEGRAL_RECORDS = "/me/integralRecords";
    public static final String CHECK_WITHDRAW = "/me/checkWithdraw";
    public static final String SUBMIT_WITHDRAW = "/me/submitWithdraw";
    public static final String WITHDRAW_RECORDS = "/me/withdrawRecords";
    /**
     * BIND_WECHAT (/me/bindWeChat) and REGISTER_BIND_WECHAT (/register/bindWechat) differ both in
     * segment and in the case of "Chat", so the two are not interchangeable.
     */
    public static final String BIND_WECHAT = "/me/bindWeChat";
    public static final String POST_INVITE_CODE = "/me/postInviteCode";
    // Profiles and cards: a profile, likes, reports, the home cards, Q&A, the older
    // profile with its photos (a photo's deletion is DELETE_PHOTO above).
    public static final String HOME_PAGE = "/profile/homePage";
    public static final String SEND_LIKE = "/profile/like";
    public static final String UNLIKE = "/profile/unlike";
    public static final String SKIP_USER = "/profile/skip";
    public static final String REPORT_USER = "/profile/report";
    /**
     * REQUEST_MATCH is /profile/requestMatch, a different path from MATCH_STEP's
     * /evaluating/requestMatch despite the shared last segment.
     */
    public static final String REQUEST_MATCH = "/profile/requestMatch";
    public static final String INDEX_LIST = "/index/list";
    public static final String LIKE_INFO = "/index/likeInfo";
    public static final String QA_DATA = "/qa/homeQa";
    public static final String QA_COMMON_COUNT = "/qa/commonCount";
    public static final String QA_QUESTIONS = "/qa/questions";
    public static final String QA_COMMON_LIST = "/qa/commonList";
    public static final String QA_RANDOM = "/qa/random";
    public static final String QA_SUBMIT = "/qa/submit";
    public static final String QA_SUBMIT_TO_USER = "/qa/submitToUser";
    public static final String QA_FINISHED = "/qa/finished";
    /**
     * USER_HOME (/user/home), USER_HOME_INFO (/me/homeInfo) and HOME_PAGE (/profile/homePage) are
     * three separate paths.
     */
    public static final String USER_HOME = "/user/home";
    public static final String DYNAMIC_PHOTOS = "/dynamic/photos";
    // A matchmaker's page, which a profile opens (its server answers belong to the matchmaker's
    // area).
    public static final String MEIPO_HOME_INFO = "/meipo/homeInfo";
    public static final String MEIPO_FOLLOW = "/meipo/follow";
    public static final String MEIPO_CANCEL_FOLLOW = "/meipo/cancelFollow";
    public static final String MEIPO_HOME_LIST = "/meipo/homeList";
    // Search: the articles (the feed's posts) whose title holds the words, a page at
    // a time, and suggestions for the text typed.
    public static final String SEARCH_ARTICLES = "/search/articles";
    /**
     * SEARCH_SUGGEST and SEARCH_ARTICLES use the /search/ area; FEED_SEARCH above is a separate
     * path, /dynamic/search.
     */
    public static final String SEARCH_SUGGEST = "/search/suggest";

    // Role sign-up steps, account binding, update check.
    public static final String BIND_PHONE = "/register/bindPhone";
    public static final String REGISTER_BIND_WECHAT = "/register/bindWechat";
    public static final String SAVE_INFO = "/register/saveInfo";
    public static final String SKIP_SCHOOL = "/register/skipSchool";
    public static final String SAVE_SCHOOL = "/register/saveSchool";
    public static final String UPLOAD_FACE = "/register/uploadFace";
    /**
     * APP_START and CHECK_VERSION use the /app/ area, and UPLOAD_AVATAR after them returns to
     * /register/.
     */
    public static final String APP_START = "/app/start";
    public static final String CHECK_VERSION = "/app/version";
    public static final String UPLOAD_AVATAR = "/register/uploadAvatar";
    // The single's hub: profile, candy account and WeChat pay, likes, fans and followed
    // matchmakers, profile data, the video check, feedback, phone change, contacts.
    public static final String PERSONAL_INFO = "/persional/info";
    public static final String UPDATE_PROFILE = "/persional/updateProfile";
    public static final String CANDY_BALANCE = "/candy/balance";
    public static final String CANDY_ORDER = "/candy/createOrder";
    public static final String CANDY_RECORDS = "/candy/records";
    /**
     * LIKE_LIST, FANS_LIST and MUTUAL_LIKE_LIST are the three /like/ lists; CARE_MEIPO_LIST is
     * under /follow/, not /meipo/.
     */
    public static final String LIKE_LIST = "/like/list";
    public static final String FANS_LIST = "/like/fans";
    public static final String MUTUAL_LIKE_LIST = "/like/mutual";
    public static final String CARE_MEIPO_LIST = "/follow/list";
    public static final String PERFECT_DATA = "/persional/perfectData";
    public static final String UPDATE_USER_DATA = "/persional/updateUserData";
    public static final String SAVE_SPECIALTY = "/persional/saveSpecialty";
    public static final String SAVE_MONOLOGUE = "/persional/saveMonologue";
    public static final String SAVE_IDENTITY_INTRO = "/persional/saveIdentityIntro";
    public static final String VIDEO_AUDIT_INFO = "/video/auditInfo";
    public static final String SAVE_VIDEO_AUDIT = "/video/saveAudit";
    /**
     * VERIFY_CODE shares /sms/ with SEND_CODE above, while CHANGE_PHONE is a /user/ path.
     */
    public static final String VERIFY_CODE = "/sms/verifyCode";
    public static final String CHANGE_PHONE = "/user/changePhone";
    public static final String SYNC_CONTACTS = "/contacts/sync";
    // The matchmaker: the singles group, the words about a single, hearts and
    // contacts, the singles' news, the matchmaker's data, fans, friend matchmakers, couples,
    // earnings and settlements, and becoming a matchmaker.
    public static final String MEIPO_SIGEN_LIST = "/meipo/sigenList";
    /**
     * Every matchmaker constant in this block starts with /meipo/, and the word sigen in the names
     * and paths is kept as written.
     */
    public static final String MEIPO_REMOVE_SIGEN = "/meipo/removeSigen";
    public static final String MEIPO_SEX_COUNT = "/meipo/sexCount";
    public static final String MEIPO_GET_TALK = "/meipo/getTalk";
    public static final String MEIPO_SAVE_TALK = "/meipo/saveTalk";
    public static final String MEIPO_RECEIVED_LIST = "/meipo/receivedList";
    public static final String MEIPO_CONTACTED_LIST = "/meipo/contactedList";
    public static final String MEIPO_SIGEN_DYNAMIC = "/meipo/sigenDynamic";
    /**
     * MEIPO_USER_INFO, MEIPO_UPDATE_USER_INFO and MEIPO_PERSONAL_INFO are three /meipo/ paths,
     * separate from the single's /persional/ ones.
     */
    public static final String MEIPO_USER_INFO = "/meipo/userInfo";
    public static final String MEIPO_UPDATE_USER_INFO = "/meipo/updateUserInfo";
    public static final String MEIPO_PERSONAL_INFO = "/meipo/personalInfo";
    public static final String MEIPO_SAVE_AVATAR = "/meipo/saveAvatar";
    public static final String MEIPO_FANS_LIST = "/meipo/fansList";
    public static final String MEIPO_FRIEND_TYPE = "/meipo/friendType";
    public static final String MEIPO_FRIEND_LIST = "/meipo/friendList";
    public static final String MEIPO_HAND_LIST = "/meipo/handList";
    public static final String MEIPO_PROFIT_INFO = "/meipo/profitInfo";
    public static final String MEIPO_PROFIT_LIST = "/meipo/profitList";
    public static final String MEIPO_SETTLEMENT_LIST = "/meipo/settlementList";
    public static final String MEIPO_SKIP_CONTACTS = "/meipo/skipContacts";
    public static final String MEIPO_REGISTER = "/meipo/register";

    // Me: my page and another user's (posts, liked photos, the user), collections (as
    // the feed's rows and as articles), an article's counts and comments.
    public static final String USER_DYNAMIC = "/me/dynamicList";
    public static final String USER_LIKES = "/me/likeList";
    public static final String USER_HOME_INFO = "/me/homeInfo";
    /**
     * COLLECT_LIST is /dynamic/collectList and ARTICLE_COLLECT_LIST is /article/collectList, so
     * the two collection lists reach different areas.
     */
    public static final String COLLECT_LIST = "/dynamic/collectList";
    public static final String ARTICLE_COLLECT_LIST = "/article/collectList";
    public static final String COMMENT_NUM = "/article/commentNum";
    public static final String ARTICLE_COMMENTS = "/article/comments";
}
