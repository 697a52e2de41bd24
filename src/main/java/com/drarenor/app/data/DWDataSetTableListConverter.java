/*
 * Turns the dataset's source map into one name/rows map per table and collects them in a list
 * under a tables key, keeping the tables in creation order.
 */
package com.drarenor.app.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts a DWDataSet to the table-list shape: {"tables":[{"name":...,"rows":[...]},...]}.
 */
public class DWDataSetTableListConverter {

    public Map<String, Object> toMap(DWDataSet dataset) {
        List<Map<String, Object>> tables = new ArrayList<>();
        // An empty table still gets an entry, with rows as an empty list.
        dataset.getSourceMap().forEach((name, rows) -> {
            Map<String, Object> table = new LinkedHashMap<>();
            table.put("name", name);
            table.put("rows", rows);
            tables.add(table);
        });

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("tables", tables);
        return map;
    }

}
