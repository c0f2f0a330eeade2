/*
 * Draws the rank trend of two students over a series of reports as a line chart. init sets up the
 * toolbar and status layout, then asks the presenter for data. The presenter reads the two student
 * ids and the course id through the getters, which return the intent extras. It delivers the
 * response to processCompareData, which turns the rows into two series, report-name x labels and
 * scaled y labels, then passes them to the chart.
 */
package com.ixbevan.common.ui.activity.kttest;

import cn.sxw.android.base.di.component.AppComponent;

import com.ixbevan.common.di.component.DaggerClassRankCompareComponent;
import com.ixbevan.common.di.module.ClassRankCompareModule;
import com.ixbevan.common.mvp.model.bean.kttest.StudentCompareInfoBean;
import com.ixbevan.common.mvp.presenter.kttest.ClassRankComparePresenter;
import com.ixbevan.common.mvp.view.kttest.IClassRankCompareView;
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

@EActivity(resName = "activity_class_rank_compare")
public class ClassRankCompareActivity extends BaseLoadDataActivity<ClassRankComparePresenter> implements IClassRankCompareView {

    @ViewById(resName = "compare_line_chart")
    JainkLineChartView compare_line_chart;
    @Extra("studentAId")
    String studentAId;
    @Extra("studentBId")
    String studentBId;
    @Extra("courseId")
    String courseId;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("学生排名走势", true, false);
        initStatusLayout();
        readData();
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassRankCompareComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .classRankCompareModule(new ClassRankCompareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void processCompareData(StudentCompareInfoBean infoBean) {
        // Each row is one report and gives one x position, starting at 1. Series i takes the i-th
        // stu entry of every row, so every row needs at least two stu entries. Each rank must be
        // an integer string, or Integer.valueOf throws.
        int reportCount = infoBean.getRows().size();
        List<LineDataSet> chartData = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            LineDataSet dataSet = new LineDataSet();
            for (int j = 0; j < reportCount; j++) {
                LineData point = new LineData();
                point.setxValue(j + 1);
                point.setyValue(Integer.valueOf(infoBean.getRows().get(j).getStu().get(i).getRank()));
                dataSet.addLineData(point);
            }
            // The legend names come from row 0, so rows must not be empty.
            dataSet.setLegendStr(infoBean.getRows().get(0).getStu().get(i).getStudentName());
            chartData.add(dataSet);
        }
        List<String> xLabelStrings = new ArrayList<>();
        for (int i = 0; i < reportCount; i++) {
            xLabelStrings.add(infoBean.getRows().get(i).getReportName());
        }
        List<String> yLabelStrings = new ArrayList<>();
        // Finds the highest rank across both series to size the y axis.
        int max = 0;
        for (LineDataSet dataSet : chartData) {
            for (int i = 0; i < dataSet.getDataCount(); i++) {
                if (dataSet.getLineData(i).getyValue() > max) {
                    max = (int) dataSet.getLineData(i).getyValue();
                }
            }
        }
        // The top always goes up a step: a max of 37 becomes 40 with space 4 and labels 0, 4 … 40.
        // A max of 40 becomes 50, and 0 becomes 10 with space 1. Because the top is at least 10,
        // space is at least 1 and the loop below ends.
        max = (max / 10 + 1) * 10;//最大值向上取整为下一个10的倍数
        int space = max / 10;//分10份
        for (int i = 0; i <= max; i += space) {
            yLabelStrings.add(String.valueOf(i));
        }
        compare_line_chart.setyLabelInterval(space);//y轴上每份的间隔
        compare_line_chart.setData(this, chartData, xLabelStrings, yLabelStrings);
    }

    @Override
    public String getStudentAId() {
        return studentAId;
    }

    @Override
    public String getStudentBId() {
        return studentBId;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }
}
