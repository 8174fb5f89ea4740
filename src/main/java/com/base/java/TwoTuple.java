package com.base.java;

/**
 * @explain 新建元组类，用来返回多个返回值
 */
public class TwoTuple<A, B> {

    // 定义了final字段，需要在构造器中初始化
    private final A a;
    private final B b;

    public final A getA() {
        return a;
    }

    public final B getB() {
        return b;
    }

    public TwoTuple(A a, B b) {
        this.a = a;
        this.b = b;
    }

}
