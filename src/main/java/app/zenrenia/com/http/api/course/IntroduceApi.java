/*
 * Declares a request type whose getApi returns null and whose Bean is empty.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class IntroduceApi implements IRequestApi {
    @Override
    public String getApi() {
        return null;
    }

    public static final class Bean {

    }
}
