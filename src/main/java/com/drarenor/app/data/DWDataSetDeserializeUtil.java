/*
 * Builds a DWDataSet from a map of table name to row data, as DWDataSetDeserializer produces.
 * create walks the entries. buildDataTable turns each value into a list of row maps and finds or
 * makes the table, and buildDataRow adds one row per map. When DWRowHashMapSerializer is
 * registered, rows written with a nested "child" map are flattened back before import.
 */
package com.drarenor.app.data;

import com.drarenor.app.dao.serializer.DWRowHashMapSerializer;
import com.drarenor.app.data.exceptions.DWDataException;
import com.drarenor.app.json.gson.DWGsonProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DWDataSetDeserializeUtil {

    /**
     * 將Map建立成 DWDataSet
     *
     * @param sourceMap 需要建立DWDataSet的Map
     * @return 建立完成的DWDataSet
     */
    public static DWDataSet create(Map<String, Object> sourceMap) {
        DWDataSet dataset = new DWDataSet();

        // 將sourceMap建立TableName為key的DWDataTable
        for(Map.Entry<String, Object> item:sourceMap.entrySet()) {
            DWDataSetDeserializeUtil.buildDataTable(dataset, item);
        }

        return dataset;
    }

    /**
     * 建立指定名稱的DWDataTable
     *
     * @param dataset DWDataSet
     * @param sourceMapItem 需要建立DWDataTable的SourceMap item
     * @return 建立完成的DWDataTable
     */
    private static DWDataTable buildDataTable(DWDataSet dataset, Map.Entry<String, Object> sourceMapItem) {

        DWDataTable dataTable = null;
        List<Map<String, Object>> orgRows = null;

        // 取得orgRows
        Object value = sourceMapItem.getValue();

        // A null value still yields a table with that name, but with no rows.
        if(value == null) {
            orgRows = new ArrayList<>();
        } else if(value instanceof List) {
            // The list is cast without checking its elements; a non-map element fails with
            // ClassCastException when buildDataRow iterates over it.
            orgRows = (List<Map<String, Object>>)value;
        } else if(value instanceof Map) {
            // A single object becomes a one-row table, e.g. "customer":{"id":7} gives a table
            // named customer with one row.
            orgRows = new ArrayList<>();
            orgRows.add((Map<String, Object>)value);
        } else {
            // Scalars such as "count":5 cannot form rows, so the whole create call fails.
            throw new DWDataException("13028", "Can not convert source map to DWDataTable!!!");
        }

        // 取得DWDataTable; 如果不存在對應的DWDataTable則新建
        String tableName = sourceMapItem.getKey();
        dataTable = dataset.getTable(tableName, false);
        // If a table of that name already exists, the new rows are added to it rather than
        // replacing it.
        if(dataTable == null)
            dataTable = dataset.newTable(tableName);

        boolean hasDWRowHashMapSerializer=DWGsonProvider.hasAdapterInstance(DWRowHashMapSerializer.class);
        // 將orgRows建立成dataTable的Rows
        DWDataSetDeserializeUtil.buildDataRow(dataTable, orgRows,hasDWRowHashMapSerializer);

        return dataTable;
    }

    /**
     * 建立指定的DWDataRows
     *
     * @param dataTable 需要建立資料的DataTable
     * @param orgRows 需要建立的Data
     * @param hasDWRowHashMapSerializer 是否已註冊DWRowHashMapSerializer
     */
    @SuppressWarnings("unchecked")
	private static void buildDataRow(DWDataTable dataTable, List<Map<String, Object>> orgRows,boolean hasDWRowHashMapSerializer) {

        for(Map<String, Object> orgRow:orgRows) {

            DWDataRow dataRow = dataTable.newRow();
            
            // 將"child"下的欄位還原至上層
            if(hasDWRowHashMapSerializer&&orgRow.containsKey("child")&&orgRow.get("child") instanceof Map) {
            	Map<String,Object> childMap=(Map<String, Object>) orgRow.get("child");
            	orgRow.remove("child");
            	orgRow.putAll(childMap);
            }
            
            dataRow.importOrgData(orgRow);
        }

    }

}
