package server;

/**
 * Profile and Q&A state of the other users in the tests, put straight into the server.
 */
public final class ProfileTestData {
    private ProfileTestData() {
    }

    /** The user has answered the question with the option of this index. */
    public static void answer(Accounts.Account account, int questionId, int option) {
        ProfileEndpoints.answersOf(account.id).put(questionId, option);
    }

    /** The title of a question of the bank. */
    public static String title(int questionId) {
        return ProfileEndpoints.question(questionId).title;
    }

    public static String option(int questionId, int option) {
        return ProfileEndpoints.question(questionId).options.get(option);
    }

    /** The ids of the user's photos on the server, in order. */
    public static java.util.List<String> photoIds(Accounts.Account account) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> photo : ProfileEndpoints.photosOf(account)) {
            ids.add((String) photo.get("image_id"));
        }
        return ids;
    }

    /** Puts a photo on the user's wall. */
    public static void addPhoto(Accounts.Account account, String url) {
        MeEndpoints.Me me = MeEndpoints.of(account);
        synchronized (me) {
            java.util.Map<String, Object> photo = new java.util.LinkedHashMap<>();
            photo.put("id", me.nextPhotoId++);
            photo.put("image_url", url);
            me.photos.add(photo);
        }
    }

    /** The user likes the other. */
    public static void like(Accounts.Account liker, Accounts.Account liked) {
        ProfileEndpoints.likesOf(liker.id).add(liked.id);
    }
}
