/*
 * Pairs two lists from one payload: teacher live sessions under fm_livings and live series under
 * living_series. Both stay null until set, and the setters keep the given list references without
 * copying.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class HomeLiveBean {
    private List<TeacherLiveBean> fm_livings;
    private List<TeacherLiveseriesBean> living_series;

    public List<TeacherLiveBean> getFm_livings() {
        return fm_livings;
    }

    public List<TeacherLiveseriesBean> getLiving_series() {
        return living_series;
    }

    public void setFm_livings(List<TeacherLiveBean> fm_livings) {
        this.fm_livings = fm_livings;
    }

    public void setLiving_series(List<TeacherLiveseriesBean> living_series) {
        this.living_series = living_series;
    }


}
