/*
 * Serializable holder for one VelmeRenEntity, which starts as a new instance, so a fresh object
 * returns a usable value before any setter runs.
 */
package com.renrarix.android.eduonline.vm.course.entity;

import java.io.Serializable;

public class ChatRoomEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private VelmeRenEntity velmeRenCR = new VelmeRenEntity();

    public VelmeRenEntity getVelmeRenCR() {
        return velmeRenCR;
    }

    public void setVelmeRenCR(VelmeRenEntity velmeRenCR) {
        this.velmeRenCR = velmeRenCR;
    }
}
