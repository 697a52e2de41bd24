/*
 * Constructing the three adapters registers them with DWGsonProvider, and getGson builds from what
 * is registered at that moment, so these constructions must come first. The dataset then goes from
 * the JSON string through fromJson to getTable lookups and back out through toJson.
 */
import com.drarenor.app.dao.serializer.DWDataSetDeserializer;
import com.drarenor.app.dao.serializer.DWDataSetSerializer;
import com.drarenor.app.dao.serializer.DWRowHashMapSerializer;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.Gson;

/**
 * Reads a dataset of two tables from JSON, prints each table's row count and writes it back.
 */
public class DWDataSetExample {

    public static void main(String[] args) {
        new DWDataSetDeserializer();
        new DWDataSetSerializer();
        new DWRowHashMapSerializer();
        Gson gson = DWGsonProvider.getGson();

        String json = "{\"orders\":[{\"no\":\"A1\",\"items\":[{\"sku\":\"x\"},{\"sku\":\"y\"}]}],"
                + "\"customers\":[{\"id\":\"C1\"},{\"id\":\"C2\"}]}";
        DWDataSet dataset = gson.fromJson(json, DWDataSet.class);

        // Each array element becomes one row, so this prints orders: 1 row(s) and customers: 2
        // row(s); getTable with false would return null for a name absent from the JSON.
        for (String table : new String[] {"orders", "customers"})
            System.out.println(table + ": " + dataset.getTable(table, false).getRows().size() + " row(s)");
        System.out.println(gson.toJson(dataset));
    }

}
