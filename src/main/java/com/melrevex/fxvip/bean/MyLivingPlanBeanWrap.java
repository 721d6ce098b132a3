/*
 * Groups several MyLivingPlanBean entries under one subject string. Both fields start null from
 * the empty constructor, and nothing here keeps this subject equal to the subject inside each
 * wrapped entry.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class MyLivingPlanBeanWrap {
    private List<MyLivingPlanBean> myLivingPlanBeans;
    private String subject;
    public MyLivingPlanBeanWrap() {
    }
    public List<MyLivingPlanBean> getMyLivingPlanBeans() {
        return myLivingPlanBeans;
    }
    public String getSubject() {
        return subject;
    }
    public void setMyLivingPlanBeans(List<MyLivingPlanBean> myLivingPlanBeans) {
        this.myLivingPlanBeans = myLivingPlanBeans;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
}
