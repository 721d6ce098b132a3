package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.R;

/**
 * A step of a refund's progress list: step 0 applied, 1 approved, 2 refunded, 3 refused, with the
 * time it happened. getStatus gives the icon of a passed step and of the current (last) one.
 */
public class RefundProgressBean {

    private static final String[] TITLES = {"退款申请已提交", "退款审核已通过", "退款成功", "退款申请未通过"};

    public int step;
    public String time;

    public String getTitle() {
        return step >= 0 && step < TITLES.length ? TITLES[step] : "";
    }

    public int[] getStatus() {
        return new int[]{R.drawable.icon_service_detail_step_tab_finished, R.drawable.icon_service_step_tab_current};
    }
}
