package com.dratator.tenant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * @description  通过Import引入DynamicDSAutoConfiguration类，代表启动动态数据库配置。
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Import({DynamicDSAutoConfiguration.class})
public @interface EnableDynamicDS {
}
