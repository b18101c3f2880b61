package app.zenrenia.com.videoupload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

/**
 * Plain stand-in for the Tencent VOD upload client (the cloud can't be had). It sends nothing
 * anywhere: a publish of an existing file with a signature hands the listener its progress and a
 * result carrying a new video id and URLs made from the picked files, so that the screen goes on
 * and sends its own request to the app's server.
 */
public final class TXUGCPublish {

    /** Returned by publishVideo when the signature or the video file is missing. */
    public static final int ERR_INVALID_PARAM = 1012;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Upload.UploadCallback listener;

    public TXUGCPublish(Context context, String userId) {
    }

    public void setAppId(int appId) {
    }

    public void setListener(Upload.UploadCallback listener) {
        this.listener = listener;
    }

    public int publishVideo(Upload.UploadParams params) {
        File video = params.videoPath == null ? null : new File(params.videoPath);
        if (TextUtils.isEmpty(params.signature) || video == null || !video.isFile()) {
            return ERR_INVALID_PARAM;
        }
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            // Progress arrives once, already complete, and no bytes are read or sent, unlike the
            // real client's upload.
            listener.onUploadProgress(video.length(), video.length());
            Upload.UploadResult result = new Upload.UploadResult();
            result.code = 0;
            result.message = "";
            // A random 16-hex-digit id, not one issued by VOD.
            result.fileId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            result.videoUrl = Uri.fromFile(video).toString();
            result.coverUrl = params.coverPath == null ? null : Uri.fromFile(new File(params.coverPath)).toString();
            listener.onUploadResult(result);
        });
        return 0;
    }

    public void cancelPublish() {
        handler.removeCallbacksAndMessages(null);
    }
}
