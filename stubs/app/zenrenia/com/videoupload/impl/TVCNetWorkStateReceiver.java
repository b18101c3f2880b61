package app.zenrenia.com.videoupload.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the Tencent VOD upload client's network-change receiver (the cloud can't be
 * had): no upload runs in the background, so a network change has nothing to restart.
 */
public final class TVCNetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
