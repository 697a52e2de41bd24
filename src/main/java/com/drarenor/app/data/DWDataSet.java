package com.drarenor.app.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Named tables of rows, kept in the order they were made.
 */
public class DWDataSet {

    private final Map<String, DWDataTable> tables = new LinkedHashMap<>();

    /**
     * 取得指定名稱的DWDataTable
     *
     * @param tableName 表格名稱
     * @param createIfMissing 不存在時是否新建
     * @return the table, or null when it is missing and createIfMissing is false
     */
    public DWDataTable getTable(String tableName, boolean createIfMissing) {
        DWDataTable table = this.tables.get(tableName);
        if (table == null && createIfMissing)
            table = this.newTable(tableName);
        return table;
    }

    public DWDataTable newTable(String tableName) {
        DWDataTable table = new DWDataTable();
        this.tables.put(tableName, table);
        return table;
    }

    /**
     * @return table name to the list of its rows' data, tables in order
     */
    public Map<String, Object> getSourceMap() {
        Map<String, Object> sourceMap = new LinkedHashMap<>();
        this.tables.forEach((name, table) -> sourceMap.put(name,
                table.getRows().stream().map(DWDataRow::getData).collect(Collectors.toList())));
        return sourceMap;
    }

}
