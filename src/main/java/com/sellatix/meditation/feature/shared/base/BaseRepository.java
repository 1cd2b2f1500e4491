package com.sellatix.meditation.feature.shared.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellatix.meditation.network.ApiService;
import com.sellatix.meditation.network.RetrofitHelper;
import com.sellatix.meditation.utils.util.GlobalUtils;

import okhttp3.RequestBody;

/**
 * Base of every repository: the API, the generic error, and the error read from a server's error
 * body. A Java class, so Kotlin callers may use both {@code apiService} and {@code getApiService()}.
 */
public abstract class BaseRepository {

    public ApiService getApiService() {
        return RetrofitHelper.INSTANCE.getApiService();
    }

    public Throwable getError() {
        return new Throwable("Something went wrong. Please try again.");
    }

    /**
     * The server's message (its "message" field, else its "error" field) as a Throwable. A 401
     * body reads "Unauthorized", which the views answer by going back to login.
     */
    public Throwable getErrorName(String errorBody) {
        try {
            JsonElement json = JsonParser.parseString(errorBody == null ? "" : errorBody);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                for (String key : new String[]{"message", "error"}) {
                    JsonElement value = object.get(key);
                    if (value != null && value.isJsonPrimitive()) {
                        return new Throwable(value.getAsString());
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // Not JSON: fall back to the generic error.
        }
        return getError();
    }

    public RequestBody getGlobalUtils(Object model) {
        return GlobalUtils.INSTANCE.buildGson(model);
    }
}
