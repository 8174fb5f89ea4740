package com.zalrerex.cloudlivepublish.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The default avatars (paths on the avatar host) for teachers and students.
 */
public class DefaultAvatarBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<String> teacher;
    public List<String> student;
}
