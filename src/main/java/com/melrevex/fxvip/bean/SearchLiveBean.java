/*
 * Groups two result sets, one of TeacherLiveItem entries and one of TeacherLiveseriesBean entries.
 * Each set is wrapped in a nested holder that pairs a count with its list. The outer bean only
 * stores the two holders, and either one stays null until its setter is called.
 */
package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.ui.course.adapter.TeacherLiveItem;

import java.util.List;

public class SearchLiveBean {
    /**
     * A no-argument constructor that does nothing, so both holder fields start as null.
     */
    public SearchLiveBean(){

    }
    private MasterLivingBean famous_master_living;

    private LivingSeriesBean living_series;


    public MasterLivingBean getFamous_master_living() {
        return famous_master_living;
    }

    public LivingSeriesBean getLiving_series() {
        return living_series;
    }

    public void setFamous_master_living(MasterLivingBean famous_master_living) {
        this.famous_master_living = famous_master_living;
    }

    public void setLiving_series(LivingSeriesBean living_series) {
        this.living_series = living_series;
    }


    public static class MasterLivingBean {
        /**
         * count is set on its own and is never checked against results.size(), so the two can
         * differ; results stays null until set.
         */
        private int count;

        private List<TeacherLiveItem> results;

        public int getCount() {
            return count;
        }

        public List<TeacherLiveItem> getResults() {
            return results;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setResults(List<TeacherLiveItem> results) {
            this.results = results;
        }

    }

    public static class LivingSeriesBean {
        /**
         * Pairs a count with a list in the same way as MasterLivingBean, and here too nothing ties
         * the count to the list's size.
         */
        private int count;

        private List<TeacherLiveseriesBean> results;

        public int getCount() {
            return count;
        }

        public List<TeacherLiveseriesBean> getResults() {
            return results;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setResults(List<TeacherLiveseriesBean> results) {
            this.results = results;
        }

    }
}
