/*
 * A plain data holder for one entry of the whiteboard's cloud file list, with no logic of its own.
 * The public fields are read and written directly, while icId and the page list go through
 * accessors. ListBean objects exist only inside the list field, one per converted page, and each
 * carries its own width and height apart from the file's.
 */
package app.zenrenia.com.fastboard.misc;

import java.util.List;

/**
 * A file of the whiteboard's cloud list: its kind, name, conversion task, address and size, the
 * id of its whiteboard entry, and the converted pages (ListBean) of a document.
 */
public class CloudFile {
    public String type;
    public String name;
    public String taskUuid;
    public String url;
    /**
     * width and height are plain ints, so a size that was never set reads as 0, not null.
     */
    public int width;
    public int height;

    private int icId;
    /**
     * list starts null and stays null until setList is called, so callers must check it before
     * iterating.
     */
    private List<ListBean> list;

    public int getIcId() {
        return icId;
    }

    public void setIcId(int icId) {
        this.icId = icId;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes to that list also show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One converted page: its address, its preview picture, name, size and id.
     */
    public static class ListBean {
        private String conversionFileUrl;
        private String preview;
        private String name;
        private int width;
        private int height;
        /**
         * id defaults to 0 when the page was never given one.
         */
        private int id;

        public String getConversionFileUrl() {
            return conversionFileUrl;
        }

        public void setConversionFileUrl(String conversionFileUrl) {
            this.conversionFileUrl = conversionFileUrl;
        }

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
