/*
 * Result of the subscribed-teacher request: teacher accounts split into subscribed and
 * unsubscribed lists, parsed from the reply and published by the teacher view model.
 */
package com.renrarix.android.eduonline.vm.subscribe.entity;

import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.List;

public class TeacherSetEntity {

    private List<AccountEntity> subscribedList = new ArrayList<>();
    private List<AccountEntity> unsubscribedList = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<AccountEntity> getSubscribedList() {
        return subscribedList;
    }

    public void setSubscribedList(List<AccountEntity> subscribedList) {
        this.subscribedList = subscribedList;
    }

    public List<AccountEntity> getUnsubscribedList() {
        return unsubscribedList;
    }

    public void setUnsubscribedList(List<AccountEntity> unsubscribedList) {
        this.unsubscribedList = unsubscribedList;
    }
}
