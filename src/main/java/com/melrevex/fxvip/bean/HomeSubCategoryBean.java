package com.melrevex.fxvip.bean;

/**
 * A sub-category of a home category. No field of it is read.
 */
public class HomeSubCategoryBean {
}
