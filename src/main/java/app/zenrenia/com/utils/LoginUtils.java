package app.zenrenia.com.utils;

/**
 * The signed-in user's standing, from the login the app stores.
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    /**
     * The stored login carries no role, so the device knows no one as a teacher; the server decides
     * where it matters (IsCreateRoomApi).
     */
    public static boolean isTeacher() {
        return false;
    }
}
