package com.common.app;

/**
 * @advise 1.这个接口其实类似 Android 中的 View.OnClickListener
 * 2.我们自己自定义接口 监听器的目的：通过使用泛型，目的就是过滤快速多次点击的问题（可以配合 ViewEventUtil 一起使用）
 */
public interface CustomOnClickListener<T> {

    /**
     * Pair this with ViewEventUtil.click to filter out repeated taps.
     */
    void onClick(T t);

}
