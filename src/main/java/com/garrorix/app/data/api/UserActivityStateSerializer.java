/*
 * Gson deserializer that reads a JSON number and maps it to a UserActivityState through
 * valueByIndex.
 */
package com.garrorix.app.data.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.garrorix.app.data.model.enums.UserActivityState;

import java.lang.reflect.Type;

public class UserActivityStateSerializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement jsonElement, Type type,
                              JsonDeserializationContext jsonDeserializationContext) {
        // The requested type is ignored and every call yields a UserActivityState, so this suits
        // only fields of that enum.
        return deserializeUserActivityState(jsonElement, type, jsonDeserializationContext);
    }


    public UserActivityState deserializeUserActivityState(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        int stateIndex = jsonElement.getAsInt();
        return UserActivityState.valueByIndex(stateIndex);
    }
}
