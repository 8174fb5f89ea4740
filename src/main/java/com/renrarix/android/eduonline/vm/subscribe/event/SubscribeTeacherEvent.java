/*
 * EventBus message that the teacher view model posts once a subscribe or unsubscribe counts as
 * success. It carries the direction and the teacher account, whose flag has already been changed.
 */
package com.renrarix.android.eduonline.vm.subscribe.event;

import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

public class SubscribeTeacherEvent {

    private boolean subscribe;
    private AccountEntity accountEntity;

    /**
     * Leaves subscribe false and accountEntity null until the setters fill them.
     */
    public SubscribeTeacherEvent() {

    }

    public SubscribeTeacherEvent(boolean subscribe, AccountEntity accountEntity) {
        this.subscribe = subscribe;
        this.accountEntity = accountEntity;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public AccountEntity getAccountEntity() {
        return accountEntity;
    }

    public void setAccountEntity(AccountEntity accountEntity) {
        this.accountEntity = accountEntity;
    }
}
