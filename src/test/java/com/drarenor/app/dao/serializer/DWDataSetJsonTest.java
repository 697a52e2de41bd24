/*
 * Round-trips DWDataSet and query elements through one Gson, built once from adapters kept in
 * DWGsonProvider's static, JVM-wide state. Tests either read JSON and inspect the resulting
 * objects, or write objects and compare parsed JSON trees.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.dao.DWQueryCondition;
import com.drarenor.app.dao.DWQueryElement;
import com.drarenor.app.dao.DWQueryField;
import com.drarenor.app.data.DWDataRow;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.data.DWReferenceDataRowCollection;
import com.drarenor.app.data.exceptions.DWDataException;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class DWDataSetJsonTest {

    private static Gson gson;

    @BeforeAll
    static void registerAdapters() {
        new DWDataSetDeserializer();
        new DWDataSetSerializer();
        new DWObjectSerializer();
        new DWQueryElementDeserializer();
        new DWRefDataRowCollectionSerializer();
        // Built after all five constructions, since GsonBuilder.create captures only the adapters
        // registered by then.
        gson = DWGsonProvider.getGson();
    }

    /**
     * Parsed JsonElement trees are compared, so member order and whitespace do not affect the
     * result.
     */
    private static void assertJson(String expected, String actual) {
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(actual));
    }

    @Test
    void readsOneTablePerKeyAndWritesItBack() {
        // Each top-level key becomes a table: an array gives one row per element, a lone object
        // gives one row, and null gives an empty table.
        String json = "{\"orders\":[{\"no\":\"A1\"},{\"no\":\"A2\"}],\"head\":{\"id\":\"h\"},\"none\":null}";
        DWDataSet dataset = gson.fromJson(json, DWDataSet.class);

        assertEquals(2, dataset.getTable("orders", false).getRows().size());
        assertEquals("h", dataset.getTable("head", false).getRows().get(0).getData().get("id"));
        assertTrue(dataset.getTable("none", false).getRows().isEmpty());
        assertNull(dataset.getTable("missing", false));
        // Every table is written back as an array, so head becomes [{"id":"h"}] and none becomes
        // [].
        assertJson("{\"orders\":[{\"no\":\"A1\"},{\"no\":\"A2\"}],\"head\":[{\"id\":\"h\"}],\"none\":[]}",
                gson.toJson(dataset));
    }

    @Test
    void readsTopLevelArrayAsUnassignedTable() {
        // A top-level array has no key to name its table, so its rows go into the table named
        // $unassigned.
        DWDataSet dataset = gson.fromJson("[{\"a\":1},{\"a\":2}]", DWDataSet.class);

        assertEquals(2, dataset.getTable("$unassigned", false).getRows().size());
    }

    @Test
    void refusesTableValueThatIsNoRows() {
        // A string where rows are expected is refused with a DWDataException carrying code 13028.
        DWDataException e = assertThrows(DWDataException.class,
                () -> gson.fromJson("{\"t\":\"text\"}", DWDataSet.class));
        assertEquals("13028", e.getCode());
    }

    @Test
    void leavesChildUnfoldedWithoutRowSerializer() {
        DWDataSet dataset = gson.fromJson("{\"t\":[{\"child\":{\"a\":1}}]}", DWDataSet.class);

        // This holds only while no DWRowHashMapSerializer has been made in this JVM; without it
        // the nested object stays a plain map and its number reads as 1.0.
        assertFalse(DWGsonProvider.hasAdapterInstance(DWRowHashMapSerializer.class));
        assertTrue(DWGsonProvider.hasAdapterInstance(DWDataSetSerializer.class));
        assertEquals(Map.of("a", 1.0), dataset.getTable("t", false).getRows().get(0).getData().get("child"));
    }

    @Test
    void writesDatasetInsideAnotherObjectByItsAdapter() {
        DWDataSet dataset = new DWDataSet();
        dataset.newTable("t").newRow().importOrgData(Map.of("a", 1));

        // The dataset is only a map value, yet its registered adapter still writes it keyed by
        // table name.
        assertJson("{\"data\":{\"t\":[{\"a\":1}]}}", gson.toJson(Map.of("data", dataset)));
    }

    @Test
    void readsNestedQueryElements() {
        String json = "{\"joinOperator\":\"AND\",\"items\":[{\"name\":\"no\",\"operator\":\"=\",\"value\":\"A1\"},"
                + "{\"joinOperator\":\"OR\",\"items\":[{\"name\":\"qty\",\"operator\":\">\",\"value\":2}]}]}";
        // Asking for the interface type lets the registered deserializer pick DWQueryCondition or
        // DWQueryField per object, including inside nested items.
        DWQueryCondition condition = (DWQueryCondition) gson.fromJson(json, DWQueryElement.class);

        assertEquals("AND", condition.getJoinOperator());
        DWQueryField field = (DWQueryField) condition.getItems().get(0);
        assertEquals(List.of("no", "=", "A1"), List.of(field.getName(), field.getOperator(), field.getValue()));
        DWQueryCondition nested = (DWQueryCondition) condition.getItems().get(1);
        assertEquals("qty", ((DWQueryField) nested.getItems().get(0)).getName());
    }

    @Test
    void writesReferenceRowsAsArrayOfTheirData() {
        DWReferenceDataRowCollection collection = new DWReferenceDataRowCollection();
        for (String no : List.of("A1", "A2")) {
            DWDataRow row = new DWDataRow();
            row.importOrgData(Map.of("no", no));
            collection.add(row);
        }

        // Each row is written as its data map alone, giving a plain array of two objects.
        assertJson("[{\"no\":\"A1\"},{\"no\":\"A2\"}]", gson.toJson(collection));
    }

    @Test
    void refusesSecondAdapterInstance() {
        // registerAdapters already built both, so a second construction must throw.
        assertThrows(DWSingletonAlreadyExistsException.class, DWDataSetSerializer::new);
        assertThrows(DWSingletonAlreadyExistsException.class, DWQueryElementDeserializer::new);
    }

}
