/*
 * Two-level container: rows holds one RowsBean per report, named by reportName, and each row lists
 * ClassesBean entries pairing a className with its rank in that report. Reading one class's rank
 * across reports means iterating rows and, in each, finding the entry whose className matches;
 * nothing here indexes by name.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class ClassRankZoushiBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean extends BaseBean {
        private String reportName;
        private List<ClassesBean> classes;

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        public static class ClassesBean extends BaseBean {
            /**
             * Rank is kept as text, so parse it before comparing, e.g. "3" becomes 3.
             */
            private String rank;
            private String className;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }
    }
}
