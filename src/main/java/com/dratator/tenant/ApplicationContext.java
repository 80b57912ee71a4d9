/*
 * Holds the current user per thread: one shared instance wraps a ThreadLocal, so getCurrent
 * returns only what the same thread passed to setCurrent, or null if it set nothing.
 */
package com.dratator.tenant;

/**
 * 按请求线程保存当前用户
 */
public class ApplicationContext {

    private static final ApplicationContext INSTANCE = new ApplicationContext();

    private final ThreadLocal<CurrentTenant> current = new ThreadLocal<>();

    public static ApplicationContext getInstance() {
        return INSTANCE;
    }

    public CurrentTenant getCurrent() {
        return current.get();
    }

    public void setCurrent(CurrentTenant current) {
        this.current.set(current);
    }
}
