/*
 * Serializable base type that gives its subclasses a fixed serialVersionUID.
 */
package com.renrarix.android.eduonline.vm;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

}
