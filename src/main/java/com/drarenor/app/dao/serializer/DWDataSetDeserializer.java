/*
 * Turns JSON into a DWDataSet. The constructor registers the single instance with DWGsonProvider
 * for DWDataSet. deserialize reduces the JSON to a map of table name to rows, and
 * DWDataSetDeserializeUtil.create builds the tables from that map.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.data.DWDataSetDeserializeUtil;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWDataSetDeserializer implements JsonDeserializer<DWDataSet> {

    /**
     * Holds the first instance built; a second construction throws
     * DWSingletonAlreadyExistsException instead of registering again.
     */
    private static DWDataSetDeserializer singleton = null;

    public DWDataSetDeserializer() {
        if (singleton != null) {
            throw new DWSingletonAlreadyExistsException(this);
        }else {
            singleton = this;
            DWGsonProvider.registerTypeAdapter(DWDataSet.class, this);
        }
    }


    @Override
    public DWDataSet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Map<String, Object> sourceMap;

        // 將不能deserialize成Map的jsonArray進行處理
        if (json instanceof JsonArray) {
            // A top-level array becomes one table under the key "$unassigned", e.g.
            // [{"id":1},{"id":2}] gives a table of that name with two rows.
            JsonArray jsonArray = json.getAsJsonArray();
            List<Object> masterDataList = context.deserialize(jsonArray, List.class);

            sourceMap = new HashMap<>();
            sourceMap.put("$unassigned", masterDataList);

        } else {
            // An object is read as a map whose keys become table names, e.g.
            // {"orders":[...],"customer":{...}} yields two tables.
            JsonObject jsonObject = json.getAsJsonObject();

            sourceMap = context.deserialize(jsonObject, Map.class);
        }

        // 利用 DWDataSetDeserializeUtil 建立 DWDataSet
        return DWDataSetDeserializeUtil.create(sourceMap);
    }

}
