package com.drarenor.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of rows, named by its DWDataSet.
 */
public class DWDataTable {

    private final List<DWDataRow> rows = new ArrayList<>();

    /**
     * @return the new row, added to this table
     */
    public DWDataRow newRow() {
        DWDataRow row = new DWDataRow();
        this.rows.add(row);
        return row;
    }

    public List<DWDataRow> getRows() {
        return this.rows;
    }

}
