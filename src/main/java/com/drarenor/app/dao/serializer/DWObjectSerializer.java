/*
 * Handles serialization of values typed as Object so that DWDataSet instances reach their own
 * adapter; the constructor registers the single instance for Object.class.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DWObjectSerializer implements JsonSerializer<Object> {

	private static DWObjectSerializer singleton = null;

	public DWObjectSerializer() {
		if (singleton != null)
			throw new DWSingletonAlreadyExistsException(this);
		else {
			singleton = this;
			DWGsonProvider.registerTypeAdapter(Object.class, this);
		}
	}

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {

		// Passing DWDataSet.class as the type makes Gson look up the DWDataSet adapter; other
		// values go through context.serialize, which uses their runtime class.
		if (src instanceof DWDataSet) {
			return context.serialize(src, DWDataSet.class);
		}
		return context.serialize(src);
	}

}
