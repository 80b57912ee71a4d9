/*
 * Rejects a call with HTTP 400 when a @ValidateAdapter argument is null or a blank string;
 * otherwise it proceeds with the unchanged arguments.
 */
package com.dratator.tools.aspect;

import com.dratator.tools.annotation.ValidateAdapter;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * 参数校验：@ValidateAdapter参数不能为空
 */
public class ValidationParam implements AspectInterface {

    @Override
    public Object doHandlerAspect(Object[] args, ProceedingJoinPoint joinPoint, Method method, boolean check) throws Throwable {
        Parameter[] parameters = method.getParameters();
        // When check is false the loop never runs. Example: content " " is blank, so the reason
        // reads 参数为空:content; a null argument without the annotation passes.
        for (int i = 0; check && i < args.length; i++) {
            if (parameters[i].isAnnotationPresent(ValidateAdapter.class)
                    && (args[i] == null || args[i] instanceof String text && text.isBlank())) {
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "参数为空:" + parameters[i].getName());
            }
        }
        return joinPoint.proceed(args);
    }
}
