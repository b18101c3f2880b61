/*
 * Pairs an audio file with an int duration; the constructor sets both fields and the setters can
 * replace either one later.
 */
package app.zenrenia.com.ui.entity;

import java.io.File;

@SuppressWarnings("unused")
public class EventVoiceBean {
    /**
     * The duration is stored exactly as passed, with no unit or range check.
     */
    private int  duration;
    private File mRecAudioFile;

    public EventVoiceBean(File recAudioFile, int duration) {
        mRecAudioFile = recAudioFile;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public File getRecAudioFile() {
        return mRecAudioFile;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRecAudioFile(File recAudioFile) {
        mRecAudioFile = recAudioFile;
    }


}
