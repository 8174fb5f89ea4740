/*
 * Extends TwoTuple with a final third value c, set once in the constructor, so three results can
 * be returned together.
 */
package com.base.java;

/**
 * @explain 新建元组类，用来返回多个返回值
 */
public class ThreeTuple<A, B, C> extends TwoTuple<A, B> {

    // 定义了final字段，需要在构造器中初始化
    private final C c;

    public final C getC() {
        return c;
    }

    public ThreeTuple(A a, B b, C c) {
        super(a, b);
        this.c = c;
    }

}
