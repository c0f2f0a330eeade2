/*
 * Shows how each class's rank moved across a series of test reports as a line chart. On start the
 * activity sets up its title and status layout and asks the presenter for data. The presenter
 * returns a ClassRankZoushiBean through processCompareData, which turns it into one line per
 * class, x labels from report names, and y labels scaled to the worst rank. The presenter reads
 * the report passed in through getTeacherLookReportDataBean.
 */
package com.ixbevan.common.ui.activity.kttest;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.di.component.DaggerClassTestCompareComponent;
import com.ixbevan.common.di.module.ClassTestCompareModule;
import com.ixbevan.common.mvp.model.bean.kttest.ClassRankZoushiBean;
import com.ixbevan.common.mvp.model.bean.kttest.TeacherLookReportDataBean;
import com.ixbevan.common.mvp.presenter.kttest.ClassTestComparePresenter;
import com.ixbevan.common.mvp.view.kttest.IClassTestCompareView;
import com.ixbevan.common.ui.BaseLoadDataActivity;
import com.ixbevan.common.widget.chart.JainkLineChartView;
import com.ixbevan.common.widget.chart.LineData;
import com.ixbevan.common.widget.chart.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 班级排名比较界面
 */
@EActivity(resName = "activity_class_rank_compare")
public class ClassTestCompareActivity extends BaseLoadDataActivity<ClassTestComparePresenter> implements IClassTestCompareView{

    /**
     * Filled from the launching intent under the key "bean" and handed to the presenter on
     * request.
     */
    @Extra("bean")//普通信息传参
    TeacherLookReportDataBean bean;

    @ViewById(resName = "compare_line_chart")
    JainkLineChartView compare_line_chart;

    /**
     * The toolbar and status layout are set up before readData so the loading state has a view to
     * show in.
     */
    @AfterViews
    void init(){
        initToolbar();
        setTitle("班级排名走势",true,false);
        initStatusLayout();
        readData();
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which sets mPresenter before
        // init runs readData.
        DaggerClassTestCompareComponent.builder()
                .appComponent(appComponent)
                .classTestCompareModule(new ClassTestCompareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void processCompareData(ClassRankZoushiBean classCompareResponse) {
        int reportCount = classCompareResponse.getRows().size();
        // The class count comes from the first report only, and every later report must list at
        // least that many classes in the same order.
        int classCount = reportCount == 0 ? 0 : classCompareResponse.getRows().get(0).getClasses().size();
        // With no reports or no classes the method returns early, leaving the chart as it was.
        if(reportCount == 0 || classCount == 0) {
            return;
        }
        List<LineDataSet> chartData = new ArrayList<LineDataSet>();
        // Outer loop over classes and inner loop over reports: class i becomes one line whose
        // point j is its rank in report j, with x counted from 1.
        for(int i = 0; i < classCount; i ++) {
            LineDataSet lineDataSet = new LineDataSet();
            for(int j = 0; j < reportCount; j ++) {
                LineData lineData = new LineData();
                lineData.setxValue(j + 1);
                lineData.setyValue(Integer.valueOf(classCompareResponse.getRows().get(j).getClasses().get(i).getRank()));
                lineDataSet.addLineData(lineData);
            }
            // Legend text comes from the first report's class names.
            lineDataSet.setLegendStr(classCompareResponse.getRows().get(0).getClasses().get(i).getClassName());
            chartData.add(lineDataSet);
        }

        List<String> xLabelStrings = new ArrayList<String>();
        for(int i = 0; i < reportCount; i ++) {
            xLabelStrings.add(classCompareResponse.getRows().get(i).getReportName());
        }
        List<String> yLabelStrings = new ArrayList<String>();
        int maxRank = 0;
        // Finds the largest rank across all lines to size the y axis.
        for(LineDataSet lineDataSet : chartData) {
            for(int i = 0; i < lineDataSet.getDataCount(); i ++) {
                if(lineDataSet.getLineData(i).getyValue() > maxRank) {
                    maxRank = (int) lineDataSet.getLineData(i).getyValue();
                }
            }
        }
        // Rounds up to the next multiple of ten, strictly above the maximum: a worst rank of 23
        // gives 30 and a rank of exactly 30 gives 40.
        maxRank = ((maxRank / 10) + 1) * 10;
        // Because maxRank is at least 10, interval is at least 1, so the label loop always
        // advances; for 30 the interval is 3 and the labels are 0, 3, … 30.
        int interval = maxRank / 10;
        for(int i = 0; i <= maxRank; i += interval) {
            yLabelStrings.add(String.valueOf(i));
        }
        // The interval is set on the chart before setData so it matches the labels built here.
        compare_line_chart.setyLabelInterval(interval);
        compare_line_chart.setData(this, chartData, xLabelStrings, yLabelStrings);
    }

    @Override
    public TeacherLookReportDataBean getTeacherLookReportDataBean() {
        return bean;
    }
}
