package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * The live periods a user books (the body of a reservation).
 */
public class PeriodsBody {
    private List<LiveReserveBodyBean> periods;

    public List<LiveReserveBodyBean> getPeriods() {
        return periods;
    }

    public void setPeriods(List<LiveReserveBodyBean> periods) {
        this.periods = periods;
    }
}
