/*
 * Bundles a list of CoursesOfCollectApi.Bean entries with a type string, the same layout as
 * BrowseCoursesBean but with the collect item type.
 */
package app.zenrenia.com.ui.entity;

import app.zenrenia.com.http.api.mine.CoursesOfCollectApi;

import java.util.List;

public class CollectCoursesBean {


    private List<CoursesOfCollectApi.Bean> data;

    private String type;

    public List<CoursesOfCollectApi.Bean> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the given reference as is; null is accepted and simply replaces the list.
     */
    public void setData(List<CoursesOfCollectApi.Bean> data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
