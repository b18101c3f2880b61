/*
 * A bound service that gives every client the same RecordingBinder; the binder carries no methods,
 * so binding only keeps the service alive.
 */
package app.zenrenia.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 课堂录制服务：课堂进入频道时绑定，离开房间时解绑（录制本身由服务器的开始/结束录制接口完成）
 */
public class RecordingService extends Service {

    private final IBinder binder = new RecordingBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 课堂与录制服务的连接
     */
    public class RecordingBinder extends Binder {
    }
}
