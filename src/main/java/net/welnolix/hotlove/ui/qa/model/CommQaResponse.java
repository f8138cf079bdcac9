package net.welnolix.hotlove.ui.qa.model;

import java.util.List;

/**
 * One page of the questions two users both answered: each with the caller's answer (owner) and
 * the other user's (opposite); opposite_photo is the other user's photo.
 */
public class CommQaResponse {
    public int code;
    public String msg;
    public String opposite_photo;
    List<QaMessage> data;

    public List<QaMessage> getData() {
        return data;
    }

    public static class QaMessage {
        public String title;
        public String owner;
        public String opposite;
    }
}
