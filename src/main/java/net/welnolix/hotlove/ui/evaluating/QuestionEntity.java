/*
 * Holds the server's response for the personality-test question bank, as the class comment says.
 * The outer object carries code, msg and a single DataBean. DataBean describes one question and
 * its list of AnswerBean choices. StartEvaluatingActivity reads only data and its complete flag
 * before it hands the whole object on to the question screen.
 */
package net.welnolix.hotlove.ui.evaluating;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * 性格测试题库
 */
public class QuestionEntity extends BaseEntity {

    /**
     * StartEvaluatingActivity never checks this code; it treats the response as usable whenever
     * data is non-null.
     */
    private int code;
    private String msg;
    /**
     * A null value here makes StartEvaluatingActivity show the "question bank is empty" toast
     * instead of opening the test.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One question record with its display texts, a sex value, a type string, a progress flag and
     * its answers.
     */
    public static class DataBean extends BaseEntity {

        private int id;
        private int count;
        private String tab;
        private String title;
        private String content;
        private int sex;
        private String question_type;
        /**
         * This is a boxed Long, unlike the int id, so it can be null when the response leaves it
         * out.
         */
        private Long questionId;
        /**
         * When this equals 1, StartEvaluatingActivity does not open the question screen and only
         * closes itself; any other value, including the default 0, opens the test.
         */
        private int complete;
        /**
         * This may be null or empty; nothing in this package checks it before the entity is passed
         * on.
         */
        private List<AnswerBean> answer;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public Long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(Long questionId) {
            this.questionId = questionId;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        /**
         * One selectable answer, with an int id, its text in doc and a type string.
         */
        public static class AnswerBean extends BaseEntity {

            private int id;
            private String doc;
            private String answer_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDoc() {
                return doc;
            }

            public void setDoc(String doc) {
                this.doc = doc;
            }

            public String getAnswer_type() {
                return answer_type;
            }

            public void setAnswer_type(String answer_type) {
                this.answer_type = answer_type;
            }
        }
    }
}
