/*
 * Same shape as ErrorBean, with a code, message and headers holder, but it declares its own nested
 * HeadersBean, so the two header types cannot be assigned to each other.
 */
package app.zenrenia.com.ui.entity;

import java.util.List;

public class ErrorListBean {


    /**
     * Left at 0 when never set, so a code of 0 cannot be told apart from one that was never
     * assigned.
     */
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
