/*
 * Carries three independent strings, coverUrl, fileId and vidurl, each null until its setter runs;
 * nothing checks that they agree with one another.
 */
package app.zenrenia.com.ui.entity;

public class ExampleBean {

    private String coverUrl;

    private String fileId;

    private String vidurl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getVidurl() {
        return vidurl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * The accessor names keep the all-lowercase vidurl spelling of the field.
     */
    public void setVidurl(String vidurl) {
        this.vidurl = vidurl;
    }
}
