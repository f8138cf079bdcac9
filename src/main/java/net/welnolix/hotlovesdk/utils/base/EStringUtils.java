package net.welnolix.hotlovesdk.utils.base;

public class EStringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
