/*
 * Shared constants; EXPIRE_TIME is 86,400,000 ms, one day.
 */
package com.dratator.tools.constant;

public class Constant {
    /**
     * 常量
     */
    public static final String MASTERY = "<MASTERY_TOKEN>";

    /**
     * 常量
     */
    public static final long EXPIRE_TIME = 24 * 60 * 60 * 1000;
}
