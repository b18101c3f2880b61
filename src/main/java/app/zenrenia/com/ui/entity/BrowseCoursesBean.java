/*
 * Pairs a list of CoursesOfBrowseApi.Bean items with a type string; both start null.
 */
package app.zenrenia.com.ui.entity;

import app.zenrenia.com.http.api.mine.CoursesOfBrowseApi;

import java.util.List;

public class BrowseCoursesBean {

    private List<CoursesOfBrowseApi.Bean> data;

    private String type;

    /**
     * Hands back the stored list itself, so edits made by the caller show up in this bean.
     */
    public List<CoursesOfBrowseApi.Bean> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(List<CoursesOfBrowseApi.Bean> data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
