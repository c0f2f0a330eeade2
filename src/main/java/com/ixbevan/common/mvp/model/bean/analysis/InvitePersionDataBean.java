/*
 * Holds one page of people: the page number, a total count, and this page's entries. Each
 * PersonBean is an id and a name. All values are plain fields with no checks.
 */
package com.ixbevan.common.mvp.model.bean.analysis;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

/**
 * A page of the school users who can be invited.
 */
public class InvitePersionDataBean extends BaseBean {
    private int currentPage;
    /**
     * currentPage and totalCount are 0 until set, and nothing here ties totalCount to the size of
     * dataList.
     */
    private int totalCount;
    private List<PersonBean> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<PersonBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<PersonBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Carries only an id and a name, both Strings, and is serializable through BaseBean.
     */
    public static class PersonBean extends BaseBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
