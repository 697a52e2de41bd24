package com.drarenor.app.json.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every type adapter registered in this JVM and builds Gson instances from them.
 */
public class DWGsonProvider {

    private static final GsonBuilder builder = new GsonBuilder();

    private static final List<Object> adapters = new ArrayList<>();

    /**
     * Registers a type adapter; a serializer and a deserializer for one type both take effect.
     */
    public static synchronized void registerTypeAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        adapters.add(typeAdapter);
    }

    /**
     * @return true when an instance of the given adapter class is registered
     */
    public static synchronized boolean hasAdapterInstance(Class<?> adapterClass) {
        return adapters.stream().anyMatch(adapterClass::isInstance);
    }

    /**
     * @return a Gson built from every adapter registered so far
     */
    public static synchronized Gson getGson() {
        return builder.create();
    }

}
