/*
 * Document record: a uuid, a page count, and images keyed by string.
 */
package app.zenrenia.com.fastboard.misc;

import java.util.HashMap;

public class StaticDoc {

    public String uuid;

    public int pageCount;
    public HashMap<String, Image> images;

}
