package net.welnolix.hotlove.newUi.search.bean;

/**
 * A search request's answer: code 1 is success, msg the server's message, data what was found.
 */
public class SearchResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
