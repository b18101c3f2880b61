/*
 * Writes a loaded splash ad's eCPM and its level to the info log under one tag.
 */
package app.zenrenia.com.ad;

import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.splash.SplashAD;

/**
 * Reports the price of a loaded splash ad.
 */
public final class BiddingReporter {

    private BiddingReporter() {
    }

    public static void report(SplashAD splashAd) {
        LogUtils.i("BiddingReporter", "ecpm=" + splashAd.getECPM(), "level=" + splashAd.getECPMLevel());
    }
}
