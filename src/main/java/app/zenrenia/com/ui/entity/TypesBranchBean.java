/*
 * Plain data holder for a type name with a list of branches, each carrying its own picked flag
 * that callers set and read through the getters.
 */
package app.zenrenia.com.ui.entity;

import java.util.List;

/**
 * A course type and its branches, each of which can be picked.
 */
public class TypesBranchBean {

    private String typesName;

    /**
     * Null until setData is called; the getter returns the list itself, so changes to a branch's
     * flag show through this bean.
     */
    private List<DataBean> data;

    public String getTypesName() {
        return typesName;
    }

    public void setTypesName(String typesName) {
        this.typesName = typesName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One branch of the type and whether it is picked.
     */
    public static class DataBean {

        private String branchName;

        private boolean select;

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
