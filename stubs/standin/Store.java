// Stand-in for the app's backend: its in-memory data, tables of JSON rows seeded from seed.json
// (class path standin/seed.json, else the file stubs/standin/seed.json, or -Dstandin.seed=path).
// "${today}" / "${today+N}" / "${today-N}" in the seed become dates relative to the start day, and
// "${epoch today-N HH:mm}" that day's time in epoch seconds (local time), as the app stores times.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    JsonObject meta = new JsonObject();
    private long seq = 100000;

    static Store load() throws IOException {
        String text;
        String path = System.getProperty("standin.seed");
        InputStream in = path == null ? Store.class.getResourceAsStream("/standin/seed.json") : null;
        if (in != null) {
            try (in) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else {
            text = Files.readString(Path.of(path != null ? path : "stubs/standin/seed.json"));
        }
        Matcher ep = Pattern.compile("\\$\\{epoch today([+-]\\d+)? (\\d\\d:\\d\\d)}").matcher(text);
        StringBuilder eb = new StringBuilder();
        while (ep.find()) {
            long d = ep.group(1) == null ? 0 : Long.parseLong(ep.group(1).replace("+", ""));
            ep.appendReplacement(eb, String.valueOf(LocalDate.now().plusDays(d).atTime(java.time.LocalTime.parse(ep.group(2)))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
        }
        ep.appendTail(eb);
        text = eb.toString();
        Matcher m = Pattern.compile("\\$\\{today([+-]\\d+)?}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            long d = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            m.appendReplacement(sb, LocalDate.now().plusDays(d).toString());
        }
        m.appendTail(sb);
        Store s = new Store();
        JsonObject root = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("meta")) {
                s.meta = e.getValue().getAsJsonObject();
            } else {
                List<JsonObject> rows = s.table(e.getKey());
                for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
            }
        }
        return s;
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A fresh id, unique across all tables. */
    long newId() {
        return ++seq;
    }

    JsonObject find(String table, String key, long id) {
        for (JsonObject o : table(table)) if (StandInServer.Api.num(o, key) == id) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    List<JsonObject> where(String table, String key, long id) {
        return where(table, o -> StandInServer.Api.num(o, key) == id);
    }

    /** Inserts the row, or replaces the stored row with the same key value; gives it an id if it has none. */
    JsonObject upsert(String table, String key, JsonObject row) {
        if (StandInServer.Api.num(row, key) == 0) row.addProperty(key, newId());
        JsonObject old = find(table, key, StandInServer.Api.num(row, key));
        if (old == null) {
            table(table).add(row);
            return row;
        }
        StandInServer.Api.merge(old, row);
        return old;
    }

    boolean remove(String table, String key, long id) {
        return table(table).removeIf(o -> StandInServer.Api.num(o, key) == id);
    }

    static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o.deepCopy());
        return a;
    }
}
