/*
 * Holds a single search keyword string as a public field.
 */
package com.melrevex.fxvip.bean.body;

public class StudySearchBody {
    public String keyword;
}
