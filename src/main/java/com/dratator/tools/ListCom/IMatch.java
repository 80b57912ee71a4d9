package com.dratator.tools.ListCom;

/**
 *  扩展方法集合
 */
public interface IMatch<T> {
    /**
     * 匹配条件
     */
    boolean match(T t);
}
