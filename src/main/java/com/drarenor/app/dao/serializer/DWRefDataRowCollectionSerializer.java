/*
 * Writes a DWReferenceDataRowCollection as a JSON array with one element per row, in the
 * collection's iteration order. Each element is the serialized data of that row, and an empty
 * collection gives []. Only row.getData() is written, so nothing else a DWDataRow holds appears in
 * the output.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.data.DWDataRow;
import com.drarenor.app.data.DWReferenceDataRowCollection;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DWRefDataRowCollectionSerializer implements JsonSerializer<DWReferenceDataRowCollection> {

    private static DWRefDataRowCollectionSerializer singleton = null;

    public DWRefDataRowCollectionSerializer() {
        // Only one instance may exist; construction registers it for DWReferenceDataRowCollection.
        if (singleton != null) {
            throw new DWSingletonAlreadyExistsException(this);
        }else {
            singleton = this;
            DWGsonProvider.registerTypeAdapter(DWReferenceDataRowCollection.class, this);
        }
    }

    @Override
    public JsonElement serialize(DWReferenceDataRowCollection src, Type typeOfSrc, JsonSerializationContext context) {

        // Each row's data goes through the context, so a DWRowHashMap adapter applies when registered.
        JsonArray rows = new JsonArray();
        for(DWDataRow row:src) {
            rows.add(context.serialize(row.getData()));
        }
        // The array is built fresh on each call, and src is only read.
        return rows;
    }

}
