package app.zenrenia.com.http.api.course;

import e.l.d.o.a_2;

public class IntroduceApi implements a_2 {
    @Override
    public String f() {
        return null;
    }

    public static final class Bean {

    }
}
