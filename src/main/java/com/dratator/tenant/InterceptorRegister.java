/*
 * Hooks the tenant interceptor into Spring MVC and fills controller parameters marked with
 * CurrentUser from the per-request state that interceptor records, so the interceptor must run
 * before argument resolution.
 */
package com.dratator.tenant;

import com.dratator.tools.annotation.CurrentUser;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

public class InterceptorRegister implements WebMvcConfigurer, HandlerMethodArgumentResolver {

    @Autowired
    private TenantInterceptor tenantInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are given, so the interceptor sees every handled request.
        registry.addInterceptor(tenantInterceptor);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(this);
    }

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return parameter.hasParameterAnnotation(CurrentUser.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer container,
            NativeWebRequest request, WebDataBinderFactory binderFactory) {
        // Returns what the interceptor stored; for requests it let through early (swagger,
        // PassAdapter, the MASTERY token) nothing was stored by this request.
        return ApplicationContext.getInstance().getCurrent();
    }
}
