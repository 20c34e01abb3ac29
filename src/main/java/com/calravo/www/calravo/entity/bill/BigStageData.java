/*
 * JSON holder for a bill list reply; getData is null when the reply carries no data array. Being
 * Serializable, it can be put in an Intent.
 */
package com.calravo.www.calravo.entity.bill;

import java.io.Serializable;
import java.util.List;

/**
 * A bill list answer: the bills arrive in its "data" array.
 */
public class BigStageData implements Serializable {

    private List<BillDataList> data;

    public List<BillDataList> getData() {
        return data;
    }

    public void setData(List<BillDataList> data) {
        this.data = data;
    }
}
