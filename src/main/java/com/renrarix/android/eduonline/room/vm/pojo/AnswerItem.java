/*
 * Carries two integer counts, checked and total, as a plain data object with no computation; both
 * stay zero until set.
 */
package com.renrarix.android.eduonline.room.vm.pojo;

/**
 * 答题正确率
 */
public class AnswerItem {

    private int checkCount;
    private int totalCount;

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
