// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by a registry): only
// the members the class-test report calls; the radar chart draws the data it is given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData {
    private final List<IRadarDataSet> dataSets;
    private boolean drawValues = true;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IRadarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
