package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import e.l.d.l.c_2;
import e.l.d.o.a_2;
import e.l.d.o.b_2;
import e.l.d.o.d_2;
import e.l.d.o.m_2;
import e.l.d.o.n_2;

import okhttp3.OkHttpClient;

/**
 * Sends the upload request to its own base address instead of the shared one, which is why it
 * implements the extra interface as well.
 */
public final class UpdateImageApi implements n_2, a_2 {

    /** 内容类型 */
    @e.l.d.l.a_2
    @c_2("Content-Type")
    private String contentType;

    /** 是否为录制 */
    private boolean isRecord;

    /**
     * Stays 0 unless setLimit is called.
     */
    private int limit;

    /** 区域 */
    @e.l.d.l.a_2
    private String region;

    /** SDK Token */
    @e.l.d.l.a_2
    private String token;

    public UpdateImageApi setContentType( String contentType) {
        this.contentType = contentType;
        return this;
    }

    public UpdateImageApi setRecord(boolean record) {
        isRecord = record;
        return this;
    }

    public UpdateImageApi setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public UpdateImageApi setRegion( String region) {
        this.region = region;
        return this;
    }

    public UpdateImageApi setToken( String token) {
        this.token = token;
        return this;
    }

    /**
     * These overrides simply delegate to the library helpers, keeping the library defaults for
     * every setting apart from base address and path.
     */
    @Override
    public e.l.d.s.a_2 a() {
        return m_2.b(this);
    }

    @Override
    public long b() {
        return m_2.c(this);
    }

    @Override
    public b_2 c() {
        return m_2.a(this);
    }

    @NonNull
    @Override
    public String d() {
        // Absolute base address; the path below is joined onto it.
        return "https://api.netless.link";
    }

    @Override
    public OkHttpClient e() {
        return d_2.a(this);
    }

    @NonNull
    @Override
    public String f() {
        // Begins with a slash, unlike the relative paths used by the other requests.
        return "/v5/rooms";
    }

    public static final class Bean {
    }
}
