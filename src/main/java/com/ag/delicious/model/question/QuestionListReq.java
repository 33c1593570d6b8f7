/*
 * Plain holder that pairs a label id with a DataPager to request one page of questions for that
 * label; it is not Parcelable.
 */
package com.ag.delicious.model.question;

import com.ag.delicious.model.common.DataPager;

public class QuestionListReq {
    private long labelId;
    private DataPager pagerIn;

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }
}
