/*
 * Static per-thread tenant name that the routing DataSource reads; remove clears it so a reused
 * thread does not carry the name into its next request.
 */
package com.dratator.tenant;

/**
 * 当前请求线程的租户
 */
public class TenantHolder {

    private static final ThreadLocal<String> TENANT = new ThreadLocal<>();

    public static void putTenant(String tenantName) {
        TENANT.set(tenantName);
    }

    public static String getTenant() {
        return TENANT.get();
    }

    public static void remove() {
        TENANT.remove();
    }
}
