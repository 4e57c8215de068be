/*
 * Holds a single plot identifier, which stays null until setPlotId is called.
 */
package com.example.txassistant.beans;

public class PlotIdBean {
    private String plotId;

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }
}
