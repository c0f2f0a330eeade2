/*
 * Groups teacher percentages by period: rows holds one RowsBean per startDate/endDate span, and
 * each span's teacherPercents lists TeacherPercentsBean entries pairing a teacherName with a
 * percent. Unlike the other compare beans, rows are keyed by a date range rather than a
 * reportName, and both dates stay as strings with no parsing or ordering applied here.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class TeacherCompareInfoBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean extends BaseBean {
        private String startDate;
        private String endDate;
        private List<TeacherPercentsBean> teacherPercents;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<TeacherPercentsBean> getTeacherPercents() {
            return teacherPercents;
        }

        public void setTeacherPercents(List<TeacherPercentsBean> teacherPercents) {
            this.teacherPercents = teacherPercents;
        }

        public static class TeacherPercentsBean extends BaseBean {
            /**
             * percent is text and nothing here checks its format or range, so code that sums or
             * compares it has to parse it and handle null first.
             */
            private String percent;
            private String teacherName;

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }
    }
}
