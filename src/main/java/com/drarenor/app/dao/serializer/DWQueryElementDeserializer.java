/*
 * Picks the concrete subtype when JSON is read as a DWQueryElement: objects with a "joinOperator"
 * key become DWQueryCondition, and all others become DWQueryField. The constructor registers the
 * single instance with DWGsonProvider for DWQueryElement, and the context then fills in the chosen
 * class.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.dao.DWQueryCondition;
import com.drarenor.app.dao.DWQueryElement;
import com.drarenor.app.dao.DWQueryField;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DWQueryElementDeserializer implements JsonDeserializer<DWQueryElement> {

    private static DWQueryElementDeserializer singleton = null;

    public DWQueryElementDeserializer() {
        if (singleton != null) {
            throw new DWSingletonAlreadyExistsException(this);
        }else {
            singleton = this;
            DWGsonProvider.registerTypeAdapter(DWQueryElement.class, this);
        }
    }


    @Override
    public DWQueryElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The element must be a JSON object; Gson's getAsJsonObject throws IllegalStateException
        // for arrays or primitives.
        JsonObject jsonObject = json.getAsJsonObject();

        // Only the key's presence counts, so {"joinOperator":null} still selects DWQueryCondition
        // while {"name":"x"} selects DWQueryField.
        boolean hasOperator = jsonObject.has("joinOperator");

        if(hasOperator) {
            return context.deserialize(jsonObject, DWQueryCondition.class);
        }else {
            return context.deserialize(jsonObject, DWQueryField.class);
        }

    }

}
