/*
 * A token request parameter that also carries a page size, which is 10 unless set.
 */
package com.renrarix.android.eduonline.app.vm.http;

import com.renrarix.android.eduonline.account.vm.http.QToken;

/**
 * 带分页大小的token参数
 */
public class QTokenPage extends QToken {

    /**
     * 分页大小
     */
    private int pageSize = 10;

    public QTokenPage() {
    }

    /**
     * Both constructors keep the default page size of 10.
     */
    public QTokenPage(String token) {
        super(token);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
