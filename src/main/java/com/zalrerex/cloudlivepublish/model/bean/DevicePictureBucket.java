package com.zalrerex.cloudlivepublish.model.bean;

import java.util.List;

/**
 * One picture folder (bucket) of the device and the paths of its pictures.
 */
public class DevicePictureBucket {
    public int id;
    public String bucketName;
    public List<String> picList;
}
