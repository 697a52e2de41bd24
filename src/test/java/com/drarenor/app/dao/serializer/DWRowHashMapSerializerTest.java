/*
 * Checks that with DWRowHashMapSerializer registered, list-valued fields are written under a child
 * object while the row keeps them at top level, and that reading back restores the flat row.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.data.DWDataRow;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DWRowHashMapSerializerTest {

    @Test
    void writesListFieldsUnderChildAndLeavesRowAsItWas() {
        new DWDataSetDeserializer();
        new DWDataSetSerializer();
        new DWRowHashMapSerializer();
        Gson gson = DWGsonProvider.getGson();
        DWDataSet dataset = new DWDataSet();
        DWDataRow row = dataset.newTable("orders").newRow();
        row.importOrgData(Map.of("no", "A1", "items", List.of("x")));

        // Writing before notes is added shows that the output does not move items out of the row,
        // so the second write groups both lists under child.
        gson.toJson(dataset);
        row.importOrgData(Map.of("notes", List.of("n")));
        String json = gson.toJson(dataset);

        assertEquals(List.of("x"), row.getData().get("items"));
        assertEquals(JsonParser.parseString("{\"orders\":[{\"no\":\"A1\",\"child\":{\"items\":[\"x\"],\"notes\":[\"n\"]}}]}"),
                JsonParser.parseString(json));
        // The read-back data equals the flat original, so the child object is unfolded on input.
        assertEquals(Map.of("no", "A1", "items", List.of("x"), "notes", List.of("n")),
                gson.fromJson(json, DWDataSet.class).getTable("orders", false).getRows().get(0).getData());
    }

}
