// Part of the backend stand-in: the in-memory data every route reads and writes.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    /** token -> user id */
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The rows of a table (created empty on first use); callers synchronize on the list. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Adds a row, giving it an "id" when it has none; returns the row. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        r.putIfAbsent("id", newId());
        table(table).add(r);
        return r;
    }

    public Map<String, Object> find(String table, String field, Object value) {
        synchronized (table(table)) {
            for (Map<String, Object> r : table(table)) {
                if (value != null && String.valueOf(value).equals(String.valueOf(r.get(field)))) return r;
            }
        }
        return null;
    }

    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> r : table(table)) {
                if (value == null || String.valueOf(value).equals(String.valueOf(r.get(field)))) out.add(r);
            }
        }
        return out;
    }

    public boolean delete(String table, String field, Object value) {
        synchronized (table(table)) {
            return table(table).removeIf(r -> String.valueOf(value).equals(String.valueOf(r.get(field))));
        }
    }

    /** One page (1-based) of rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A row of the given keys and values, in that order: row("id", "1", "name", "a"). */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}
