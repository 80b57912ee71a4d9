/*
 * Runtime-visible method marker carrying a description string, empty by default; it has no
 * behaviour of its own.
 */
package com.dratator.tools.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)//方法级别的注解
@Retention(RetentionPolicy.RUNTIME)//注解其运行时期的有效性
@Documented
public @interface LogAdapter {
    /*
    * 日志描述
    * */
    String description() default "";
}
