/*
 * Checks what request objects actually send by pointing EasyHttp at a bare HttpServer on the app's
 * server port. The server records the last request's path and body and always answers with a fixed
 * success body. Each test fires one request, waits until either callback has run, then compares
 * the recorded path and body, so the assertions hold whether or not the reply parsed into the
 * expected type.
 */
package app.zenrenia.com.http;

import static app.zenrenia.com.AppTestSupport.serverPort;
import static app.zenrenia.com.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.zenrenia.com.http.api.index.UploadMultipleFileApi;
import app.zenrenia.com.http.api.mine.CoursesVideoApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * What a request object puts on the wire: its fields, under their sent names, on the app's server.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSendingTest {

    private HttpServer server;
    /**
     * These fields are written on the server's handler thread and read on the test thread, hence
     * volatile.
     */
    private volatile String path;
    private volatile String body;
    private volatile boolean answered;

    /**
     * A lifecycle owner held in RESUMED from construction, for EasyHttp to bind the request to.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void recordWhatArrives() throws IOException {
        // The server listens on loopback only, on the same port that the app's server_host names,
        // so the app's requests land here; no AppServer runs, because this class does not extend
        // AppTestSupport.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), serverPort()), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so the port is free for the next test.
        server.stop(0);
    }

    @Test
    public void anIgnoredFieldStaysHome() {
        EasyHttp.post(owner)
                .api(new CoursesVideoApi().setPage(2).setToken("t-1").setUid(5))
                .request(new OnHttpListener<HttpListData<CoursesVideoApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<CoursesVideoApi.Bean> result) {
                        answered = true;
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        answered = true;
                    }
                });
        // Both callbacks set answered, so a reply that fails to parse still ends the wait.
        waitUntil(() -> answered);
        assertEquals("/index//Sell/c_statistics", path);
        // page was set to 2 yet is absent: only token and uid are form-encoded, in that order. The
        // path is compared exactly, doubled slash included.
        assertEquals("token=t-1&uid=5", body);
    }

    @Test
    public void filesGoUnderTheirRenamedField() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = new File(dir, "a.png");
        File second = new File(dir, "b.png");
        Files.write(first.toPath(), new byte[]{1});
        // One-byte files are enough, since only the part headers are checked.
        Files.write(second.toPath(), new byte[]{2});
        EasyHttp.post(owner)
                .api(new UploadMultipleFileApi().setImage(Arrays.asList(first, second)))
                .request(new OnHttpListener<HttpData<UploadMultipleFileApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<UploadMultipleFileApi.Bean> result) {
                        answered = true;
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        answered = true;
                    }
                });
        waitUntil(() -> answered);
        assertTrue(body.contains("name=\"image[]\"; filename=\"a.png\""));
        assertTrue(body.contains("name=\"image[]\"; filename=\"b.png\""));
        // Both files go as separate parts under the name image[], and no part uses the bare field
        // name.
        assertFalse(body.contains("name=\"image\";"));
    }
}
