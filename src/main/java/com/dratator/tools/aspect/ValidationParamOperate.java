/*
 * Aspect that plugs a new ValidationParam into AspectHandler through factoryMethod.
 */
package com.dratator.tools.aspect;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ValidationParamOperate extends AspectHandler {

    @Override
    protected ValidationParam factoryMethod() {
        return new ValidationParam();
    }
}
