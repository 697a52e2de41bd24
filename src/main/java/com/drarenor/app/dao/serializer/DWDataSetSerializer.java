/*
 * Writes a DWDataSet as JSON by serializing its source map through the Gson context; the
 * constructor registers the single instance with DWGsonProvider for DWDataSet.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

public class DWDataSetSerializer implements JsonSerializer<DWDataSet> {

    /**
     * Set by the first construction; any later construction throws, so this class registers at
     * most one instance.
     */
    private static DWDataSetSerializer singleton = null;

    public DWDataSetSerializer() {
        if (singleton != null) {
            throw new DWSingletonAlreadyExistsException(this);
        }else {
            singleton = this;
            DWGsonProvider.registerTypeAdapter(DWDataSet.class, this);
        }
    }

    @Override
    public JsonElement serialize(DWDataSet src, Type typeOfSrc, JsonSerializationContext context) {
        // The JSON takes whatever shape getSourceMap returns; no table or row structure is added
        // here.
        Map<String, Object> sourceMap = src.getSourceMap();

        return context.serialize(sourceMap);
    }

}
