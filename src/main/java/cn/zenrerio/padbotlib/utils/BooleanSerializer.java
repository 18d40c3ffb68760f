/*
 * Gson adapter for Boolean fields. It writes them as JSON true or false and reads them leniently,
 * so that truthy strings and numbers map to true and anything else maps to false.
 */
package cn.zenrerio.padbotlib.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

	@Override
	public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
		// src is unboxed here, so a null Boolean cannot be written through this adapter.
		if(src) {
			return new JsonPrimitive(true);
		} else {
			return new JsonPrimitive(false);
		}
	}

	@Override
	public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
		// A JSON true returns at once; other primitives fall through to their string form. For
		// example, "yes", "YES", "1" or the number 1 (string "1") give true, and "no" or 0 give
		// false.
		if (json.getAsBoolean())
			return true;
		String val = json.getAsString();
		if ("true".equalsIgnoreCase(val) || "yes".equalsIgnoreCase(val) || "1".equalsIgnoreCase(val))
			return true;

		return false;
	}

}
