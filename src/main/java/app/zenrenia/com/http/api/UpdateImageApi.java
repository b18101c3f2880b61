/*
 * Request descriptor that implements IRequestServer as well as IRequestApi, so getHost supplies
 * its own host and getApi gives the /v5/rooms path on that host. The fields marked @HttpHeader
 * travel as HTTP headers, and @HttpRename sends contentType under the key Content-Type instead of
 * its field name. isRecord and limit carry no header annotation, so they are not sent as headers.
 * Every setter returns this.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

public final class UpdateImageApi implements IRequestServer, IRequestApi {

    /** 内容类型 */
    @HttpHeader
    @HttpRename("Content-Type")
    private String contentType;

    /** 是否为录制 */
    private boolean isRecord;

    /**
     * A primitive, so it is 0 unless setLimit is called.
     */
    private int limit;

    /** 区域 */
    @HttpHeader
    private String region;

    /** SDK Token */
    @HttpHeader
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
     * Overrides the host for this request alone, so the path from getApi joins this host instead
     * of a host set elsewhere.
     */
    @NonNull
    @Override
    public String getHost() {
        return "https://api.netless.link";
    }

    @NonNull
    @Override
    public String getApi() {
        return "/v5/rooms";
    }

    public static final class Bean {
    }
}
