/*
 * Shows one downloaded video's state as a row of icon, duration, state text and progress, built in
 * code in that order. setDownloadHelper must be called before setMediaInfo, because setMediaInfo
 * asks the helper for the icon, the texts and the formats. The info it keeps is later turned into
 * a playable model that points at the local file.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.adapter.DownloadHelper;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

/**
 * One cached video in the download list: its state icon, its length, its state and its progress.
 */
public class VideoDownloadItemView extends LinearLayout {

    private final ImageView stateView;
    private final TextView durationView;
    private final TextView stateTextView;
    private final TextView progressView;
    /**
     * Null until setMediaInfo is called; getVideoModel returns null until then.
     */
    private TXVodDownloadMediaInfo mediaInfo;
    private DownloadHelper downloadHelper;

    public VideoDownloadItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        stateView = new ImageView(context);
        durationView = new TextView(context);
        stateTextView = new TextView(context);
        progressView = new TextView(context);
        addView(stateView);
        addView(durationView);
        addView(stateTextView);
        addView(progressView);
    }

    public void setDownloadHelper(DownloadHelper helper) {
        this.downloadHelper = helper;
    }

    public void setMediaInfo(TXVodDownloadMediaInfo info) {
        this.mediaInfo = info;
        int state = info.getDownloadState();
        stateView.setImageResource(downloadHelper.getStateIcon(state));
        stateTextView.setText(downloadHelper.getStateText(state));
        durationView.setText(downloadHelper.formatTime(info.getDuration()));
        // Progress is a fraction: 0.456 becomes 46 and then "46%", which is passed as a string
        // argument into the helper's format.
        progressView.setText(String.format(downloadHelper.getProgressFormatter(),
                Math.round(info.getProgress() * 100) + "%"));
    }

    /** The cached video as the player plays it: its local file. */
    public VideoModel getVideoModel() {
        if (mediaInfo == null) {
            return null;
        }
        VideoModel model = new VideoModel();
        // Only the play path and duration are copied; the model's other fields keep their
        // defaults.
        model.videoURL = mediaInfo.getPlayPath();
        model.duration = mediaInfo.getDuration();
        return model;
    }

    /** A network error is told once until the view is attached again. */
    public void onAttached() {
        downloadHelper.resetNetError();
    }

    public void onDetached() {
    }
}
