/*
 * Pairs ExpressParentBean data with a list of MyBookBean books; the list is read through
 * getSubject_books, and neither field has a setter.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class HasSendBookBean {

    private ExpressParentBean express_info;
    private List<MyBookBean> books;

    public ExpressParentBean getExpress_info() {
        return express_info;
    }

    public List<MyBookBean> getSubject_books() {
        return books;
    }
}
