/*
 * Holds one stateless instance, made at class load, that aspectOf hands to every caller.
 */
package app.zenrenia.com.aop;

/**
 * The aspect of {@link CheckNet}: its check of the network runs in the advised methods' own
 * bodies (CopyActivity), which ask for the aspect's instance.
 */
public final class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }
}
