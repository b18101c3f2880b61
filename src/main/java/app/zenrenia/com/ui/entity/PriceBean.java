/*
 * Holds an int mins value, an int oid and a price kept as text.
 */
package app.zenrenia.com.ui.entity;

public class PriceBean {

    private int mins;

    private int oid;

    private String price;

    public int getMins() {
        return mins;
    }

    public int getOid() {
        return oid;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The parameter is named minute, but it writes the mins field that getMins reads.
     */
    public void setMins(int minute) {
        this.mins = minute;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
