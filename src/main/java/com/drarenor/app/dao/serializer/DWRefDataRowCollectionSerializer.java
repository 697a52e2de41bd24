package com.drarenor.app.dao.serializer;

import com.drarenor.app.data.DWDataRow;
import com.drarenor.app.data.DWReferenceDataRowCollection;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * This class has no constructor that registers it with DWGsonProvider.
 */
public class DWRefDataRowCollectionSerializer implements JsonSerializer<DWReferenceDataRowCollection> {


    @Override
    public JsonElement serialize(DWReferenceDataRowCollection src, Type typeOfSrc, JsonSerializationContext context) {

        for(DWDataRow row:src) {

        }
        return null;
    }

}
