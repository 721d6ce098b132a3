/*
 * Holds one boxed flow code (sample 1), null when unset.
 */
package com.melrevex.fxvip.bean;

public class IsAgreementBean {

    /**
     * flow : 1
     */

    private Integer flow;

    public Integer getFlow() {
        return flow;
    }

    public void setFlow(Integer flow) {
        this.flow = flow;
    }
}
