package com.drarenor.app.data;

import java.util.Map;

/**
 * One row of a DWDataTable.
 */
public class DWDataRow {

    private final DWRowHashMap data = new DWRowHashMap();

    /**
     * 將原始資料放入此Row
     *
     * @param orgData 欄位名稱與值
     */
    public void importOrgData(Map<String, Object> orgData) {
        this.data.putAll(orgData);
    }

    public DWRowHashMap getData() {
        return this.data;
    }

}
