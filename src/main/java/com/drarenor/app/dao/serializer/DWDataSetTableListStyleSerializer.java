/*
 * Writes a DWDataSet as JSON in table-list form: a DWDataSetTableListConverter turns the dataset
 * into a map, and the Gson context serializes that map. Construction registers the single instance
 * with DWGsonProvider for DWDataSet, the same type DWDataSetSerializer registers for.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.data.DWDataSetTableListConverter;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

public class DWDataSetTableListStyleSerializer implements JsonSerializer<DWDataSet> {

    private static DWDataSetTableListStyleSerializer singleton = null;

    /**
     * Each instance owns one converter, which it reuses for every dataset it serializes.
     */
    private DWDataSetTableListConverter converter = new DWDataSetTableListConverter();

    public DWDataSetTableListStyleSerializer() {
        if (singleton != null) {
            throw new DWSingletonAlreadyExistsException(this);
        }else {
            singleton = this;
            DWGsonProvider.registerTypeAdapter(DWDataSet.class, this);
        }
    }

    @Override
    public JsonElement serialize(DWDataSet src, Type typeOfSrc, JsonSerializationContext context) {
        Map<String, Object> sourceMap = this.converter.toMap(src);

        return context.serialize(sourceMap);
    }

}
