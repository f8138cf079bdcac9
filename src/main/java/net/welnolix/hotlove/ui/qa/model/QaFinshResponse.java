package net.welnolix.hotlove.ui.qa.model;

import java.util.List;

/**
 * One page of the questions the user answered: each with its options and the index of the one
 * chosen (result).
 */
public class QaFinshResponse {
    public int code;
    public String msg;
    List<QaFinishedItem> data;

    public List<QaFinishedItem> getData() {
        return data;
    }

    public static class QaFinishedItem {
        String title;
        List<String> answer;
        int result;

        public String getTitle() {
            return title;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public int getResult() {
            return result;
        }
    }
}
