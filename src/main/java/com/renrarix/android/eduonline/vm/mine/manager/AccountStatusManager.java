/*
 * Holds the current IAccount strategy, which starts as NoneAccount and is switched on login and
 * logout, so behavior can follow the login state.
 */
package com.renrarix.android.eduonline.vm.mine.manager;

import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

/**
 * 登录状态管理器
 */

public class AccountStatusManager {

    private static final AccountStatusManager INSTANCE = new AccountStatusManager();

    private IAccount account = new NoneAccount();

    private AccountStatusManager() {
    }

    public static AccountStatusManager getInstance() {
        return INSTANCE;
    }

    public IAccount getAccount() {
        return account;
    }

    public void setAccount(IAccount account) {
        this.account = account;
    }

    /**
     * A null entity resets to NoneAccount. Type "t" selects TeacherAccount and "s" selects
     * StudentAccount. Any other type leaves the current account unchanged.
     */
    public void setAccountEntity(AccountEntity entity) {
        if (entity == null) {
            setAccount(new NoneAccount());
        } else if ("t".equals(entity.getType())) {
            setAccount(new TeacherAccount());
        } else if ("s".equals(entity.getType())) {
            setAccount(new StudentAccount());
        }
    }

}
