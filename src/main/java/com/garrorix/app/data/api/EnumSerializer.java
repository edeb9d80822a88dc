/*
 * Gson deserializer that reads a JSON number and maps it to an OrderState through valueByIndex.
 */
package com.garrorix.app.data.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.garrorix.app.data.model.enums.OrderState;

import java.lang.reflect.Type;

public class EnumSerializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement jsonElement, Type type,
                              JsonDeserializationContext jsonDeserializationContext) {
        // The requested type is never checked, so the result is an OrderState whatever type this
        // deserializer is registered for.
        return deserializeOrderState(jsonElement, type, jsonDeserializationContext);
    }


    public OrderState deserializeOrderState(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        int stateIndex = jsonElement.getAsInt();
        return OrderState.valueByIndex(stateIndex);
    }
}
