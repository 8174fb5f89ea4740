/*
 * EventBus message that the series-course view model posts once a subscribe or unsubscribe counts
 * as success. It carries the direction and the course, whose isSubscribe flag has already been
 * updated.
 */
package com.renrarix.android.eduonline.vm.subscribe.event;

import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

public class SubscribeSeriesCourseEvent {

    /**
     * True when posted by subscribe and false when posted by unsubscribe.
     */
    private boolean subscribe;
    private SeriesCourseEntity seriesCourseEntity;

    public SubscribeSeriesCourseEvent(boolean subscribe, SeriesCourseEntity seriesCourseEntity) {
        this.subscribe = subscribe;
        this.seriesCourseEntity = seriesCourseEntity;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public SeriesCourseEntity getSeriesCourseEntity() {
        return seriesCourseEntity;
    }

    public void setSeriesCourseEntity(SeriesCourseEntity seriesCourseEntity) {
        this.seriesCourseEntity = seriesCourseEntity;
    }

}
