// Stands in for the z.hol utility library: the app's shared Gson and JSON helpers.
package z.hol.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {

    private static volatile Gson gson = new Gson();

    private JsonUtils() {
    }

    /** Replaces the shared Gson (the module registry saves its configured one here). */
    public static void save(Gson configured) {
        if (configured != null) {
            gson = configured;
        }
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson getInstance() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** Parses a JSON array of objects of the given class. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        List<T> list = new ArrayList<T>(array.size());
        for (JsonElement e : array) {
            list.add(gson.fromJson(e, type));
        }
        return list;
    }

    /** Parses JSON into the given (list) type. */
    public static <T> T parseList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        return parseList(json, type);
    }
}
