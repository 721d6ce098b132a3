/*
 * Carries one parcel's delivery record with its tracking steps. Both the outer object and each
 * DataBean implement Serializable, so the record can be Java-serialized with its steps. A
 * non-serializable item in the list would make serializing the outer object fail.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A parcel sent to the user: receiver, carrier, number and the tracking steps (data), newest first.
 */
public class ExpressParentBean implements Serializable {
    private String name;
    private String mobile;
    private String address;
    private String express_time;
    private String express_company;
    private String express_no;
    /**
     * May be null or empty when no step is known; the getter returns the list itself.
     */
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getExpress_time() {
        return express_time;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_no() {
        return express_no;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each step is a pair of strings: context is the step's text and time its time, kept as text
     * and not parsed here.
     */
    public static class DataBean implements Serializable {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
