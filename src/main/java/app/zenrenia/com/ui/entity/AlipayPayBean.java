/*
 * Carries one status string, null until setResultStatus assigns it; no other state or logic.
 */
package app.zenrenia.com.ui.entity;

public class AlipayPayBean {

    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
