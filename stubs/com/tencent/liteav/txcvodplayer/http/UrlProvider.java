package com.tencent.liteav.txcvodplayer.http;

/**
 * Plain stand-in for the LiteAV player's source of a request's URL (the player SDK is not served);
 * the flag asks for the fallback URL.
 */
public interface UrlProvider {

    String getUrl(boolean fallback);
}
