/*
 * Wraps one reply of the app's server: an int code, a message and a single data value of type T,
 * all read-only.
 */
package app.zenrenia.com.http.model;

/**
 * A reply of the app's server: a code (200 when the request succeeded), a message and its data.
 */
public class HttpData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
