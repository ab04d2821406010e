// The stand-in server written for this project: loads seed.json (the data the app can't create) into the store.
package com.landalix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Seed format: one JSON object. "appConfig" is the config object; every other key whose value is
 * an array of objects becomes the collection of that name (e.g. "users", later "banners").
 */
public final class Seed {
    private Seed() {
    }

    public static void load(Store store, Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            load(store, reader);
        }
    }

    public static void load(Store store, InputStream in) throws IOException {
        load(store, new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private static void load(Store store, Reader reader) {
        JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            JsonElement value = entry.getValue();
            if ("appConfig".equals(entry.getKey()) && value.isJsonObject()) {
                store.setConfig(value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        store.list(entry.getKey()).add(item.getAsJsonObject());
                    }
                }
            }
        }
    }
}
