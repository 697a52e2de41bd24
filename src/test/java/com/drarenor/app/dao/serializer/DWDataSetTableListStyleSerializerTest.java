/*
 * Constructing the table-list style serializer registers it, so the Gson from DWGsonProvider
 * writes a dataset as a tables list.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DWDataSetTableListStyleSerializerTest {

    @Test
    void writesTablesAsList() {
        new DWDataSetTableListStyleSerializer();
        DWDataSet dataset = new DWDataSet();
        dataset.newTable("b").newRow().importOrgData(Map.of("x", 1));
        // Table a comes after b and is empty, so it is listed second with an empty rows array.
        dataset.newTable("a");

        assertEquals(JsonParser.parseString("{\"tables\":[{\"name\":\"b\",\"rows\":[{\"x\":1}]},{\"name\":\"a\",\"rows\":[]}]}"),
                JsonParser.parseString(DWGsonProvider.getGson().toJson(dataset)));
    }

}
