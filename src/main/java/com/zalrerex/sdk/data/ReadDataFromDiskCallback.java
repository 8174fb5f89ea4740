package com.zalrerex.sdk.data;

import java.util.List;

/**
 * Gets a data block's items once they are read back from disk.
 */
public interface ReadDataFromDiskCallback<E> {
    void callback(List<E> datas);
}
