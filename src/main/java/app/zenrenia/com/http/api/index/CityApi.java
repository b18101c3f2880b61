/*
 * Request for the city picker data, sent with token and uid. The reply's Bean holds all, the
 * cities grouped by initial letter, and major, the prominent cities, each built from its own
 * nested types. AllBean.ListsBean and MajorBean.ListsBean have the same fields but are different
 * classes, so a city from one list cannot go into the other without copying. Each city keeps a
 * select flag that the client sets through setSelected.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The cities a user can pick: all of them grouped by initial letter, and the major ones.
 */
public final class CityApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    public CityApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CityApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Index/city";
    }

    public static final class Bean {

        /** 全部城市，按首字母分组 */
        private List<AllBean> all;
        /** 热门城市 */
        private MajorBean major;

        public List<AllBean> getAll() {
            return all;
        }

        public MajorBean getMajor() {
            return major;
        }

        /**
         * Unlike the other types here, AllBean has setters for letter, name and lists, so a group
         * can also be built on the client.
         */
        public static final class AllBean {

            /** 首字母 */
            private String letter;
            /** 分组名称 */
            private String name;
            /** 城市 */
            private List<ListsBean> lists;

            public String getLetter() {
                return letter;
            }

            public String getName() {
                return name;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores the given list itself, so later changes to it show through this group.
             */
            public void setLists(List<ListsBean> lists) {
                this.lists = lists;
            }

            public static final class ListsBean {

                /** 城市id */
                private int id;
                /** 城市名称 */
                private String name;
                /** 是否选中 */
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Changes only this object's flag and leaves the other cities as they are. Two
                 * cities can both end up selected unless the caller clears the previous one.
                 */
                public void setSelected(boolean select) {
                    this.select = select;
                }
            }
        }

        public static final class MajorBean {

            /** 城市 */
            private List<ListsBean> lists;

            public List<ListsBean> getLists() {
                return lists;
            }

            /**
             * A separate class from AllBean.ListsBean with the same fields, so code that handles
             * both lists must convert between them or treat them apart.
             */
            public static final class ListsBean {

                /** 城市id */
                private int id;
                /** 城市名称 */
                private String name;
                /** 是否选中 */
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelected(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
