package com.melrevex.fxvip.bean.body;

/**
 * A custom section submitted for a course. No field of it is set.
 */
public class CustomSectionBody {
}
