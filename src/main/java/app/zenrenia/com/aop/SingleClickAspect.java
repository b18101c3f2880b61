/*
 * Keeps the time and call of the last click that was let through on one shared instance. Any code
 * can read and write them through the static get and set methods below.
 */
package app.zenrenia.com.aop;

/**
 * The aspect of {@link SingleClick}: the time and the call of the last click let through. No
 * weaving is done in this build; the woven code the first commit holds (OnlineTeachActivity's
 * onClick) reads and writes this state through the accessors the AspectJ compiler names.
 */
public class SingleClickAspect {

    /**
     * One instance for the process, so every caller shares the same last time and tag.
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** The time of the last click let through. */
    private long mLastTime;

    /** The call of the last click let through: method and arguments. */
    private String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Each of these four static methods reads or writes one private field of the given instance;
     * none of them checks the instance or the values.
     */
    public static long ajc$inlineAccessFieldGet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static String ajc$inlineAccessFieldGet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$app_zenrenia_com_aop_SingleClickAspect$app_zenrenia_com_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String tag) {
        aspect.mLastTag = tag;
    }
}
