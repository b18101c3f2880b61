/*
 * Base class for tests that need the app's backend. Before each test it clears a static click
 * clock and starts an AppServer on the port taken from the app's server_host string, and it stops
 * the server after the test. Its helpers store a login the way the app does, send requests through
 * EasyHttp, and poll the main looper until a condition holds.
 */
package app.zenrenia.com;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.utils.MMKVUtils;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Runs the server replacement on the port of the app's server setting for each test.
 */
public abstract class AppTestSupport {

    protected AppServer server;

    /** PictureSelector takes taps within 600 ms of its last one for double taps; its clock is static. */
    @Before
    public void resetPickerClock() throws ReflectiveOperationException {
        // The field is private and static, so reflection sets it on the class itself with a null
        // receiver; without this, a tap in one test could be swallowed as a double tap after a tap
        // in the previous test.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @Before
    public void startServer() throws IOException {
        // the port is the app's one setting, so test runs on one machine take turns on it
        long end = System.currentTimeMillis() + 600_000;
        while (server == null) {
            try {
                // On a BindException it retries every 500 ms until 10 minutes have passed, then
                // rethrows.
                server = AppServer.start(serverPort());
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    // An interruption ends the wait as a setup failure.
                    throw new IOException(interrupted);
                }
            }
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Creates a user on the server and stores its login as the app does after logging in. */
    protected JsonObject logIn(String mobile) {
        return logIn(server.newUser(mobile));
    }

    /** Stores the login of a user of the server as the app does after logging in. */
    protected JsonObject logIn(JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        LoginApi.Bean bean = new LoginApi.Bean();
        bean.setUid(user.get("uid").getAsInt());
        bean.setToken(user.get("token").getAsString());
        bean.setMobile(mobile);
        // Only uid, token, mobile and the register flag are stored; other login fields stay unset.
        bean.setRegister(1);
        MMKVUtils.getInstance().setLoginBean(bean);
        return user;
    }

    /**
     * The user sends a teacher profile through the app's own request, and the server's
     * administrator approves it: the user is a teacher.
     */
    protected void becomeTeacher(JsonObject user, FixTeacherDataApi profile) {
        send(profile.setUid(user.get("uid").getAsInt()).setToken(user.get("token").getAsString()));
        server.approveTeacher(user.get("uid").getAsInt());
    }

    /** Sends one of the app's requests and waits for its reply (its data untyped: for requests whose reply only counts). */
    public static <T> HttpData<T> send(IRequestApi api) {
        AtomicReference<HttpData<T>> reply = new AtomicReference<>();
        EasyHttp.post(null).api(api).request(new OnHttpListener<HttpData<T>>() {
            @Override
            public void onHttpSuccess(HttpData<T> result) {
                reply.set(result);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // A failure throws instead of setting reply, so the caller never gets a null
                // result back.
                throw new AssertionError(throwable);
            }
        });
        // Success sets reply on the callback's thread, and the AtomicReference makes it visible to
        // this polling loop.
        waitUntil(() -> reply.get() != null);
        return reply.get();
    }

    public static int serverPort() {
        // Uri.getPort returns -1 when the host string names no port.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_host)).getPort();
    }

    /** Runs the main looper until the condition holds, for real replies to arrive; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Each round idles the main looper so posted callbacks run, then sleeps 20 ms to let
            // background threads deliver; at that pace 10 s allows about 500 rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
