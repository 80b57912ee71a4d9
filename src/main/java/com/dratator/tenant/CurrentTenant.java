/*
 * Plain holder for a request's user id, tenant name and token; in this code only the user id can
 * be read back, while the other two are write-only.
 */
package com.dratator.tenant;

/**
 * 当前请求的用户信息
 */
public class CurrentTenant {

    private String userId;
    private String tenantName;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
