/*
 * Same two-level layout as ClassRankZoushiBean and StudentCompareInfoBean: rows holds one RowsBean
 * per reportName, and each row's groupReportVOs lists GroupReportVOsBean entries pairing a
 * groupName with its rank in that report. Comparing one group across reports means scanning every
 * row for its groupName; a row with no matching entry simply gives no rank for that report.
 */
package com.ixbevan.common.mvp.model.bean.kttest;

import com.ixbevan.common.mvp.model.bean.BaseBean;
import java.util.List;

public class GroupCompareInfoBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean extends BaseBean {
        private String reportName;
        private List<GroupReportVOsBean> groupReportVOs;

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public List<GroupReportVOsBean> getGroupReportVOs() {
            return groupReportVOs;
        }

        public void setGroupReportVOs(List<GroupReportVOsBean> groupReportVOs) {
            this.groupReportVOs = groupReportVOs;
        }

        public static class GroupReportVOsBean extends BaseBean {
            /**
             * Rank is text, so parse it before any numeric comparison.
             */
            private String rank;
            private String groupName;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }
        }
    }
}
