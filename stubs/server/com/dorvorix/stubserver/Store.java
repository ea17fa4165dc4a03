/*
 * In-memory data of the stand-in warehouse server (see WarehouseServer), loaded from warehouse-seed.json
 * beside this file: each top-level array of the seed is a table of JSON rows (users, configs, positions,
 * packages, orders, parts, batches …), keyed by whatever fields the app's result classes read.
 * Submits change these rows, so later look-ups show the change. Uploaded image bytes are kept here too.
 */
package com.dorvorix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static final String SEED = "warehouse-seed.json";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<Long, byte[]> imageBytes = new HashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException(SEED + " is not on the class path beside " + Store.class.getName());
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> t : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                if (t.getValue().isJsonArray()) {
                    List<JsonObject> rows = table(t.getKey());
                    for (JsonElement row : t.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live rows of a table (an empty one is made on first use). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field equals value (numbers compare by value), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row.get(field), value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Adds row to table, giving it the next "id" when it has none; returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                if (r.has("id")) {
                    max = Math.max(max, r.get("id").getAsLong());
                }
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    public synchronized void putImageBytes(long id, byte[] bytes) {
        imageBytes.put(id, bytes);
    }

    /** The bytes of an uploaded image (a row of table "images"), or null. */
    public synchronized byte[] imageBytes(long id) {
        return imageBytes.get(id);
    }

    private static boolean matches(JsonElement e, Object value) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return value == null;
        }
        if (value == null) {
            return false;
        }
        String s = e.getAsString();
        String v = String.valueOf(value);
        if (s.equals(v)) {
            return true;
        }
        try {
            return new BigDecimal(s).compareTo(new BigDecimal(v)) == 0;
        } catch (NumberFormatException notNumbers) {
            return false;
        }
    }
}
