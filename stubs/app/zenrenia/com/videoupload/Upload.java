package app.zenrenia.com.videoupload;

import app.zenrenia.com.videoupload.impl.UploadResumeDefaultController;

/**
 * Plain stand-in for the Tencent VOD upload client's publish types (TXUGCPublishTypes; the cloud
 * can't be had): what a publish takes, what it reports, and the listener it reports to.
 */
public final class Upload {

    private Upload() {
    }

    /** What to publish: the upload signature, the video file and its cover picture. */
    public static final class UploadParams {
        public String signature;
        public String videoPath;
        public String coverPath;
        /**
         * TXUGCPublish here never reads it, so no upload resumes.
         */
        public UploadResumeDefaultController resumeController;
    }

    /** The outcome of a publish: code 0 and the video's id and URLs, or an error code and message. */
    public static final class UploadResult {
        public int code;
        public String message;
        public String fileId;
        public String videoUrl;
        public String coverUrl;
    }

    /** Receives a publish's progress and result. */
    public interface UploadCallback {
        void onUploadProgress(long uploadBytes, long totalBytes);

        void onUploadResult(UploadResult result);
    }
}
