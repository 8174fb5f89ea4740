/*
 * Keeps the current IAccountStatus strategy that decides the home screen's tabs. It starts as
 * NoneAccount and is switched by setAccount, which looks only at whether the account is null.
 */
package com.renrarix.android.eduonline.account.vm.manager;

import com.renrarix.android.eduonline.account.vm.pojo.Account;

public class AccountStatusManager {

    private static final AccountStatusManager INSTANCE = new AccountStatusManager();

    private IAccountStatus accountStatus;

    private AccountStatusManager() {
        accountStatus = new NoneAccount();
    }

    public static AccountStatusManager getInstance() {
        return INSTANCE;
    }

    public IAccountStatus getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(IAccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * Example: a null account from AccountManager.getAccount selects NoneAccount, and any non-null
     * account selects LoginAccount.
     */
    public void setAccount(Account account) {
        if (account == null) {
            setAccountStatus(new NoneAccount());
        } else {
            setAccountStatus(new LoginAccount());
        }
    }
}
