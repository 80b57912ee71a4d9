package com.dratator.tools.ListCom;

import java.util.Collection;

/**
 *  扩展方法集合
 */
public interface IManyMapping<T, E> {
    /**
     * 多映射
     */
    Collection<E> selectMany(T t);
}
