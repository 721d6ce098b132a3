package com.melrevex.fxvip.bean;

/**
 * A live lesson of an exercise. No field of it is read.
 */
public class ExerciseLiveBean {
}
