/*
 * Contract for an aspect step given arguments, join point, method and a check flag, returning the
 * result.
 */
package com.dratator.tools.aspect;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 操作切面接口
 */
public interface AspectInterface {
    public Object doHandlerAspect(Object[] args, ProceedingJoinPoint joinPoint, Method method, boolean check) throws Throwable;
}
