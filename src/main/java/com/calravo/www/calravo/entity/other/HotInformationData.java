/*
 * JSON holder for a news page reply; getData is null when the reply has no data array.
 */
package com.calravo.www.calravo.entity.other;

import java.util.List;

/**
 * A news page answer: the items arrive in its "data" array.
 */
public class HotInformationData {

    private List<HotInformationDataList> data;

    public List<HotInformationDataList> getData() {
        return data;
    }

    public void setData(List<HotInformationDataList> data) {
        this.data = data;
    }
}
