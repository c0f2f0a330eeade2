/*
 * Contract for a view receiving three callbacks: a no-argument success signal, a read_report_id
 * string, and trade data made of a trade number, a TradeStatusBean and three flags.
 */
package com.ixbevan.common.mvp.view.volunteer;

import com.ixbevan.common.mvp.base.BaseLoadDataView;
import com.ixbevan.common.pay.bean.TradeStatusBean;

public interface ITfTestNoteView extends BaseLoadDataView {

    void readTestQuesSuccess();

    void processReadReportId(String read_report_id);

    void setTradeData(String tradeNum, TradeStatusBean tradeStatusBean, boolean has, boolean isTest,boolean isComplete);

}
