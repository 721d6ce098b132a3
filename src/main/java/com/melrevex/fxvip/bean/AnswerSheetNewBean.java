/*
 * Serializable holder for an answer sheet's score, title and list of SheetBean entries.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerSheetNewBean implements Serializable {
    /**
     * Java serialization stores this under the field name mPoint, while the accessors use the name
     * point.
     */
    private float mPoint;
    private String title;
    private List<SheetBean> sheetList;

    public float getPoint() {
        return mPoint;
    }

    public void setPoint(float point) {
        mPoint = point;
    }

    /**
     * Returns the stored list reference itself, which is null until setSheetList is called.
     */
    public List<SheetBean> getSheetList() {
        return sheetList;
    }

    public void setSheetList(List<SheetBean> sheetList) {
        this.sheetList = sheetList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
