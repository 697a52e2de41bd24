/*
 * Serializes a DWRowHashMap with every list-valued field nested under a "child" object, leaving
 * the source map untouched. When this adapter is registered, DWDataSetDeserializeUtil.buildDataRow
 * lifts that "child" map back up. The constructor registers the single instance with
 * DWGsonProvider.
 */
package com.drarenor.app.dao.serializer;

import com.drarenor.app.container.exceptions.DWSingletonAlreadyExistsException;
import com.drarenor.app.data.DWRowHashMap;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DWRowHashMapSerializer implements JsonSerializer<DWRowHashMap> {

	private static DWRowHashMapSerializer singleton = null;
	
	public DWRowHashMapSerializer() {
		if (singleton != null)
			throw new DWSingletonAlreadyExistsException(this);		
		else {
			singleton = this;
			DWGsonProvider.registerTypeAdapter(DWRowHashMap.class, this);
		}
	}
	
	@Override
	public JsonElement serialize(DWRowHashMap src, Type typeOfSrc, JsonSerializationContext context) {

		// 將值為List的欄位移至"child"之下
		Map<String,Object> childMap=src.entrySet().stream().filter((item)->{
			// Null values fail the instanceof test, so Collectors.toMap, which rejects null
			// values, never receives one.
			return item.getValue() instanceof List;
		}).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
		
		// A plain HashMap copy is what gets serialized; src itself is left as it was.
		HashMap<String,Object> cloneMap= new HashMap<>(src);
		// With no list values the copy is serialized unchanged and no "child" key is added.
		if(childMap.size()>0) {
			// The copy changes. For example, {"a":1,"items":[...]} becomes
			// {"a":1,"child":{"items":[...]}}.
			childMap.entrySet().stream().forEach((item)-> {
				cloneMap.remove(item.getKey());
				});
			cloneMap.put("child", childMap);
		}
		
		return context.serialize(cloneMap);
	}

}
