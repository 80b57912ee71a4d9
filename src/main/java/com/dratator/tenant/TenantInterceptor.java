/*
 * Gates each MVC request on a tenant header and an Authorization header, then records the tenant
 * and a CurrentTenant built from the token for downstream code. preHandle fills TenantHolder and
 * ApplicationContext, and afterCompletion clears both; Spring calls afterCompletion only when
 * preHandle returned true. setValidOrgCodes must be called before requests arrive.
 */
package com.dratator.tenant;

import com.dratator.tools.annotation.PassAdapter;
import com.dratator.tools.constant.Constant;
import com.dratator.tools.tools.JWTUtil;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 多租户拦截器
 */
public class TenantInterceptor implements HandlerInterceptor {

    private String orgCodeHeaderName = "tenantName";
    private String oauthName = "Authorization";
    /**
     * Checked with contains on every gated request; it stays null until setValidOrgCodes is
     * called.
     */
    private Set<String> validOrgCodes;

    void setOrgCodeHeaderName(String orgCodeName) {
        this.orgCodeHeaderName = orgCodeName;
    }

    void setValidOrgCodes(Set<String> validOrgCodes) {
        this.validOrgCodes = validOrgCodes;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // WebSocket upgrades not mapped to a controller method skip all tenant checks.
        if ("Upgrade".equals(request.getHeader("connection")) && !(handler instanceof HandlerMethod)) {
            //处理websocket
            return true;
        }
        if (request.getServletPath().startsWith("/swagger")) {
            return true;
        }
        if (handler instanceof HandlerMethod method && method.hasMethodAnnotation(PassAdapter.class)) {
            return true;
        }
        String tenantName = request.getHeader(orgCodeHeaderName);
        //租户ID为空
        if (tenantName == null) {
            // A missing header yields 404 and stops the chain; an empty value is not rejected here
            // but must then be in validOrgCodes.
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "未获取到租户编码:" + orgCodeHeaderName);
            return false;
        }

        //租户不存在
        if (!validOrgCodes.contains(tenantName)) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "无效的租户编码" + tenantName);
            return false;
        }
        //从请求Header获取Token
        String oauth = request.getHeader(oauthName);
        if (oauth == null || oauth.isEmpty()) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "未获取到授权信息:" + tenantName);
            return false;
        }
        // A token equal to MASTERY passes without storing a tenant or a current user.
        if (oauth.equals(Constant.MASTERY)) {
            return true;
        }
        //存储多租户信息
        TenantHolder.putTenant(tenantName);
        //存储请求用户信息 必须 不为空
        CurrentTenant current = new CurrentTenant();
        // The raw header value, with no prefix stripped, is handed to JWTUtil.
        current.setUserId(JWTUtil.getUserId(oauth));
        current.setTenantName(tenantName);
        current.setToken(oauth);
        ApplicationContext.getInstance().setCurrent(current);
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        //删除缓存
        TenantHolder.remove();
        // Clears what preHandle stored so the next request handled does not see it.
        ApplicationContext.getInstance().setCurrent(null);
    }
}
