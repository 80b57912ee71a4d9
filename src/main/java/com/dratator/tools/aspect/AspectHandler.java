/*
 * Around advice shared by both annotations. It logs calls to @LogAdapter methods and works out
 * whether any parameter carries @ValidateAdapter. It then hands the arguments, the join point and
 * that flag to whatever AspectInterface the subclass's factoryMethod returns, which decides
 * whether and how the call proceeds.
 */
package com.dratator.tools.aspect;

import com.dratator.tools.annotation.LogAdapter;
import com.dratator.tools.annotation.ValidateAdapter;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 切面：@LogAdapter记日志，再执行子类的操作
 */
@Aspect
public abstract class AspectHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AspectHandler.class);

    protected abstract AspectInterface factoryMethod();

    @Around("@annotation(com.dratator.tools.annotation.LogAdapter)"
            + " || execution(* *(.., @com.dratator.tools.annotation.ValidateAdapter (*), ..))")
    public Object doHandler(ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        LogAdapter log = method.getAnnotation(LogAdapter.class);
        if (log != null) {
            LOGGER.info("{} {} {}", log.description(), method, Arrays.toString(joinPoint.getArgs()));
        }
        boolean check = Arrays.stream(method.getParameterAnnotations()).flatMap(Arrays::stream)
                .anyMatch(ValidateAdapter.class::isInstance);
        return factoryMethod().doHandlerAspect(joinPoint.getArgs(), joinPoint, method, check);
    }
}
