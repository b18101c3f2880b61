/*
 * Image reference: a URL plus width and height as boxed Doubles, which may be null.
 */
package app.zenrenia.com.fastboard.misc;

public class Image {
    public String url;
    public Double height;
    public Double width;
}
