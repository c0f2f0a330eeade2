/*
 * Per-report ranking of students: rows holds one RowsBean per reportName, and its stu list pairs
 * each studentName with a rank in that report. Following one student across reports means matching
 * studentName in every row, and since StuBean carries no id, two students with the same name
 * cannot be told apart here.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class StudentCompareInfoBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean extends BaseBean {
        private String reportName;
        private List<StuBean> stu;

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public List<StuBean> getStu() {
            return stu;
        }

        public void setStu(List<StuBean> stu) {
            this.stu = stu;
        }

        public static class StuBean extends BaseBean {
            /**
             * Rank is a string; parse it before comparing.
             */
            private String rank;
            private String studentName;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }
    }
}
