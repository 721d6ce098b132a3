/*
 * Groups a list of BooksBean under a name and a uuid. All three fields are null until their
 * setters run, and setBooks keeps the caller's list reference, so later changes to that list show
 * here.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * desc: 我的笔记本
 */
public class MyBookBean {

    private List<BooksBean> books;
    private String name;
    private String uuid;

    public List<BooksBean> getBooks() {
        return books;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
