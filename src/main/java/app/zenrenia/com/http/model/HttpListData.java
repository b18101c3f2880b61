/*
 * Like HttpData, but the data is a List of T. The list is returned as parsed, not as a copy.
 */
package app.zenrenia.com.http.model;

import java.util.List;

/**
 * A reply of the app's server whose data is a list.
 */
public class HttpListData<T> {

    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
