/*
 * Holds the stored interval and last show time, where a showTime of -1 means no stored row was
 * read.
 */
package com.fennonex.plugin.bean;

public class IntervalTimeBean {
    public long intervalTime;
    public long showTime = -1;
}
