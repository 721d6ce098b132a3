package com.melrevex.fxvip.bean;

/**
 * The real name and phone entered for a Du Xiaoman (Baidu) installment payment.
 */
public class DxmBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
