/*
 * Holds an error payload: an int code, a message and a nested headers object wrapping a string
 * list; the code defaults to 0 and the others to null until set.
 */
package app.zenrenia.com.ui.entity;

import java.util.List;

public class ErrorBean {

    private int code;
    private HeadersBean headers;
    private String msg;

    public int getCode() {
        return code;
    }

    public HeadersBean getHeaders() {
        return headers;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeaders(HeadersBean headers) {
        this.headers = headers;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested type, so it can be built without an ErrorBean instance; its list is stored and
     * returned by reference, not copied.
     */
    public static class HeadersBean {
        private List<String> namesAndValues;

        public List<String> getNamesAndValues() {
            return namesAndValues;
        }

        public void setNamesAndValues(List<String> namesAndValues) {
            this.namesAndValues = namesAndValues;
        }
    }
}
