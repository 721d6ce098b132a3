package com.melrevex.fxvip.bean;

/**
 * The English study summary of the user. No field of it is read.
 */
public class EngBriefInfoBean {
}
