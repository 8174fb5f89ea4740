/*
 * Result of the subscribed-package request: series courses split into subscribed and unsubscribed
 * lists, parsed from the reply and published to observers by the series-course view model.
 */
package com.renrarix.android.eduonline.vm.subscribe.entity;

import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

import java.util.ArrayList;
import java.util.List;

public class SeriesCourseSetEntity {

    /**
     * Both lists start empty rather than null, though the setters can still store null.
     */
    private List<SeriesCourseEntity> subscribedList = new ArrayList<>();
    private List<SeriesCourseEntity> unsubscribedList = new ArrayList<>();

    public List<SeriesCourseEntity> getSubscribedList() {
        return subscribedList;
    }

    public void setSubscribedList(List<SeriesCourseEntity> subscribedList) {
        this.subscribedList = subscribedList;
    }

    public List<SeriesCourseEntity> getUnsubscribedList() {
        return unsubscribedList;
    }

    public void setUnsubscribedList(List<SeriesCourseEntity> unsubscribedList) {
        this.unsubscribedList = unsubscribedList;
    }
}
