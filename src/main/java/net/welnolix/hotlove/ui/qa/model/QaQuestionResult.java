package net.welnolix.hotlove.ui.qa.model;

import java.util.List;

/**
 * Questions to answer (data; the screens show the first) and, when they are asked against a user,
 * that user (opposite).
 */
public class QaQuestionResult {
    public int code;
    public String msg;
    List<QaQuestion> data;
    Opposite opposite;

    public List<QaQuestion> getData() {
        return data;
    }

    public Opposite getOpposite() {
        return opposite;
    }

    /** One question: its options in answer, its kind (1 to 5) in type. */
    public static class QaQuestion {
        int qId;
        String title;
        List<String> answer;
        int type;

        public int getQId() {
            return qId;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public int getType() {
            return type;
        }
    }

    public static class Opposite {
        public String user_id;
        public String user_nick;
        public String user_photo;
        public String nete_account;
    }
}
