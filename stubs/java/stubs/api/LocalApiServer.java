// Stand-in for the app's REST API: a local HTTP server that answers the RestApi endpoints from stubs/api/data.json.
package stubs.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every endpoint of RestApi under {@code http://127.0.0.1:PORT/api/v1/}, computing each answer from the data file
 * and the request:
 * <ul>
 * <li>lists {@code winery}, {@code winery-category}, {@code vintner-event}, {@code news}, {@code tasting},
 * {@code accommodation}: records whose server-side change time (seconds) is at or after {@code lastSync}
 * ({@code lastSync=0} gives all, deleted ones included), sorted by id, {@link #PAGE_SIZE} per page, with an absolute
 * {@code _links.next.href} on every page but the last;</li>
 * <li>{@code page} (info pages): the same paging, lastSync ignored;</li>
 * <li>{@code winery/{id}/accommodation-capacity/{yyyy-MM-dd}}: free beds of that winery for that day and the next two.</li>
 * </ul>
 * The data file holds the items in their JSON shape plus server-only keys starting with "_" (never sent):
 * {@code _changed} (change time) and, on accommodation, {@code _beds}. Values written {@code "today+N"} / {@code "today-N"}
 * become a yyyy-MM-dd date and {@code "now+S"} / {@code "now-S"} a time in seconds, both resolved when the file is loaded.
 * Records without {@code _changed} count as changed one hour before loading.
 */
public final class LocalApiServer {

    public static final int PAGE_SIZE = 3;
    public static final String DEFAULT_DATA_FILE = "stubs/api/data.json";
    private static final String PREFIX = "/api/v1/";
    /** Reads JSON as Map, List, String, Double, Boolean and null; writes those and Long, null values included. */
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final String[] LIST_ENDPOINTS =
            {"winery", "winery-category", "vintner-event", "news", "tasting", "accommodation", "page"};
    private static final Pattern CAPACITY = Pattern.compile("winery/(\\d+)/accommodation-capacity/([^/]+)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, List<Map<String, Object>>> data;
    private final List<Object[]> failures = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Map<String, List<Long>> lastSyncLog = new HashMap<>();

    private LocalApiServer(int port, File dataFile) throws IOException {
        data = load(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** Starts on the given port (0 = a free one) with the data file of system property "api.data", else {@link #DEFAULT_DATA_FILE}. */
    public static LocalApiServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("api.data", DEFAULT_DATA_FILE)));
    }

    public static LocalApiServer start(int port, File dataFile) throws IOException {
        return new LocalApiServer(port, dataFile);
    }

    /** For example http://127.0.0.1:PORT/api/v1/ (with the trailing slash Retrofit needs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        LocalApiServer s = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- test hooks

    /** The next request, whatever its endpoint, is answered with this HTTP status and an error body. */
    public synchronized void failNext(int status) {
        failures.add(new Object[]{null, status});
    }

    /** The next request to this endpoint (e.g. "news", "winery", "accommodation-capacity") fails with this status. */
    public synchronized void failNext(String endpoint, int status) {
        failures.add(new Object[]{endpoint, status});
    }

    /** Marks a record as changed now, so the next sync with an older lastSync receives it. */
    public synchronized void touch(String endpoint, long id) {
        find(endpoint, id).put("_changed", nowSeconds());
    }

    /** Sets one field of a record (String, Number, Boolean, List or null) and marks it changed now. */
    public synchronized void update(String endpoint, long id, String field, Object value) {
        Map<String, Object> item = find(endpoint, id);
        item.put(field, value instanceof Integer ? Long.valueOf((Integer) value) : value);
        item.put("_changed", nowSeconds());
    }

    /** Flags a record deleted and marks it changed now. */
    public void softDelete(String endpoint, long id) {
        update(endpoint, id, "deleted", Boolean.TRUE);
    }

    /** Adds a record (in its JSON shape) changed now. */
    public synchronized void add(String endpoint, Map<String, Object> item) {
        Map<String, Object> copy = new LinkedHashMap<>(item);
        copy.put("_changed", nowSeconds());
        list(endpoint).add(copy);
    }

    /** Read-only view of the records of an endpoint, server-only keys included. */
    public synchronized List<Map<String, Object>> items(String endpoint) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : list(endpoint)) out.add(Collections.unmodifiableMap(new LinkedHashMap<>(item)));
        return out;
    }

    /** Paths with query of every request received so far, e.g. "news?lastSync=0". */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    /** The lastSync values of an endpoint's first-page requests (failed ones included), oldest first. */
    public synchronized List<Long> lastSyncHistory(String endpoint) {
        List<Long> values = lastSyncLog.get(endpoint);
        return values == null ? new ArrayList<Long>() : new ArrayList<>(values);
    }

    /** The last lastSync received by an endpoint's first-page request, or null. */
    public synchronized Long lastSync(String endpoint) {
        List<Long> values = lastSyncLog.get(endpoint);
        return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public synchronized void clearLog() {
        requestLog.clear();
        lastSyncLog.clear();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                String raw = exchange.getRequestURI().getRawQuery();
                requestLog.add(raw == null ? path : path + "?" + raw);
                if (data.containsKey(path) && !"page".equals(path) && !query.containsKey("page")) {
                    List<Long> values = lastSyncLog.get(path);
                    if (values == null) lastSyncLog.put(path, values = new ArrayList<>());
                    values.add(query.containsKey("lastSync") ? Long.parseLong(query.get("lastSync")) : 0L);
                }
                Integer failure = takeFailure(CAPACITY.matcher(path).matches() ? "accommodation-capacity" : path);
                if (failure != null) {
                    status = failure;
                    body = error(status, "Simulated server error");
                } else if (!"GET".equals(exchange.getRequestMethod())) {
                    status = 405;
                    body = error(status, "Method not allowed");
                } else {
                    Matcher m = CAPACITY.matcher(path);
                    if (m.matches()) {
                        Object[] r = capacity(Long.parseLong(m.group(1)), m.group(2));
                        status = (Integer) r[0];
                        body = (String) r[1];
                    } else if (data.containsKey(path)) {
                        status = 200;
                        body = page(path, query);
                    } else {
                        status = 404;
                        body = error(status, "Unknown endpoint " + path);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error(status, String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Integer takeFailure(String endpoint) {
        for (int i = 0; i < failures.size(); i++) {
            Object target = failures.get(i)[0];
            if (target == null || target.equals(endpoint)) return (Integer) failures.remove(i)[1];
        }
        return null;
    }

    private String page(String endpoint, Map<String, String> query) {
        boolean usesLastSync = !"page".equals(endpoint);
        long lastSync = usesLastSync && query.containsKey("lastSync") ? Long.parseLong(query.get("lastSync")) : 0L;
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        String expand = query.containsKey("expand") ? query.get("expand") : "";

        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> item : list(endpoint)) {
            if (!usesLastSync || ((Number) item.get("_changed")).longValue() >= lastSync) matching.add(item);
        }
        Collections.sort(matching, (a, b) -> Long.compare(((Number) a.get("id")).longValue(), ((Number) b.get("id")).longValue()));

        List<Object> items = new ArrayList<>();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(matching.size(), from + PAGE_SIZE); i++) {
            items.add(wire(matching.get(i), expand));
        }
        Map<String, Object> links = new LinkedHashMap<>();
        if (from + PAGE_SIZE < matching.size()) {
            StringBuilder next = new StringBuilder(baseUrl()).append(endpoint).append("?");
            if (usesLastSync) next.append("lastSync=").append(lastSync).append("&");
            if (query.containsKey("expand")) next.append("expand=").append(expand).append("&");
            next.append("page=").append(page + 1);
            Map<String, Object> href = new LinkedHashMap<>();
            href.put("href", next.toString());
            links.put("next", href);
        }
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("items", items);
        wrapper.put("_links", links);
        return envelope(wrapper);
    }

    /** The item without server-only keys; an expandable id list is sent only when the request's expand names it. */
    private static Map<String, Object> wire(Map<String, Object> item, String expand) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<String> expanded = java.util.Arrays.asList(expand.split(","));
        for (Map.Entry<String, Object> e : item.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            if ((e.getKey().equals("winery_category_ids") || e.getKey().equals("wineries_ids")) && !expanded.contains(e.getKey())) continue;
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private Object[] capacity(long wineryId, String dateText) {
        boolean known = false;
        for (Map<String, Object> w : list("winery")) {
            if (((Number) w.get("id")).longValue() == wineryId && !Boolean.TRUE.equals(w.get("deleted"))) known = true;
        }
        if (!known) return new Object[]{404, error(404, "Winery " + wineryId + " not found")};
        SimpleDateFormat format = dayFormat();
        format.setLenient(false);
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(format.parse(dateText));
        } catch (ParseException e) {
            return new Object[]{400, error(400, "Bad date " + dateText)};
        }
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            String d = format.format(day.getTime());
            long beds = 0;
            for (Map<String, Object> a : list("accommodation")) {
                if (((Number) a.get("id_winery")).longValue() == wineryId
                        && !Boolean.TRUE.equals(a.get("deleted")) && !Boolean.TRUE.equals(a.get("is_full"))
                        && d.compareTo((String) a.get("date_from")) >= 0 && d.compareTo((String) a.get("date_to")) <= 0) {
                    Object b = a.get("_beds");
                    beds += b == null ? 0 : ((Number) b).longValue();
                }
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("capacity", beds);
            c.put("date", d);
            out.add(c);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new Object[]{200, envelope(out)};
    }

    private static String envelope(Object payload) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 200);
        body.put("error", null);
        body.put("data", payload);
        return JSON.toJson(body);
    }

    private static String error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("error", message);
        return JSON.toJson(body);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq < 0) out.put(URLDecoder.decode(pair, "UTF-8"), "");
                else out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- data

    private List<Map<String, Object>> list(String endpoint) {
        List<Map<String, Object>> l = data.get(endpoint);
        if (l == null) throw new IllegalArgumentException("Unknown endpoint " + endpoint);
        return l;
    }

    private Map<String, Object> find(String endpoint, long id) {
        for (Map<String, Object> item : list(endpoint)) {
            if (((Number) item.get("id")).longValue() == id) return item;
        }
        throw new IllegalArgumentException("No " + endpoint + " with id " + id);
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<Map<String, Object>>> load(File file) throws IOException {
        Object root = JSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        long now = nowSeconds();
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        for (String endpoint : LIST_ENDPOINTS) {
            List<Map<String, Object>> items = new ArrayList<>();
            Object list = ((Map<String, Object>) root).get(endpoint);
            if (list != null) {
                for (Object o : (List<Object>) list) {
                    Map<String, Object> item = (Map<String, Object>) resolve(o, now);
                    if (!item.containsKey("_changed")) item.put("_changed", now - 3600);
                    items.add(item);
                }
            }
            out.put(endpoint, Collections.synchronizedList(items));
        }
        return out;
    }

    private static final Pattern RELATIVE = Pattern.compile("(today|now)([+-]\\d+)?");

    /**
     * Replaces "today±N" with a yyyy-MM-dd date and "now±S" with seconds, and whole numbers (which Moshi reads as Double)
     * with Long, everywhere in the tree, so that ids and times compare and go out as whole numbers.
     */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value, long now) {
        if (value instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) value;
            for (Map.Entry<String, Object> e : m.entrySet()) e.setValue(resolve(e.getValue(), now));
        } else if (value instanceof List) {
            List<Object> l = (List<Object>) value;
            for (int i = 0; i < l.size(); i++) l.set(i, resolve(l.get(i), now));
        } else if (value instanceof Double && (Double) value % 1 == 0) {
            return ((Double) value).longValue();
        } else if (value instanceof String) {
            Matcher m = RELATIVE.matcher((String) value);
            if (m.matches()) {
                long offset = m.group(2) == null ? 0 : Long.parseLong(m.group(2).replace("+", ""));
                if (m.group(1).equals("now")) return now + offset;
                Calendar c = Calendar.getInstance();
                c.setTime(new Date(now * 1000));
                c.add(Calendar.DAY_OF_MONTH, (int) offset);
                return dayFormat().format(c.getTime());
            }
        }
        return value;
    }
}
