package com.dratator.tools.ListCom;

/**
 * 扩展方法集合
 */
public interface ISingleMapping<T, E> {
    /**
     * 单映射
     */
    E func(T t);
}
