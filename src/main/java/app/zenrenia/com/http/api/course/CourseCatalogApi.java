/*
 * Requests the course catalogue for the user given by token and uid through the get_type_p path,
 * reading each reply entry into Bean with an id, a name and a selection flag.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

/**
 * 课程目录

    请求参数：
    参数名称	参数说明
    token	令牌
    uid	用户uid
    返回参数：	name:目录名称 select:是否选中
 */
public final class CourseCatalogApi implements IRequestApi {

    /**
     * 令牌
     */
    private String token;

    /**
     * 用户uid
     */
    private int uid;

    public CourseCatalogApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CourseCatalogApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/get_type_p";
    }

    public final static class Bean {

    private int id;

    private String name;

    /**
     * Read through isSelect() and written through setSelect; it is false when never set, so an
     * entry with no flag in the reply counts as not selected.
     */
    private boolean isSelect;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
