package com.dratator.tools.aspect;

public class ValidationParamOperate extends AspectHandler {

    @Override
    protected ValidationParam factoryMethod() {
        return new ValidationParam();
    }
}
