// Stand-in for the app's web API (the real one can't be had here): a small JDK HTTP server that answers
// every call the app makes from data.json beside this file, keeps favourites, counters and users while it
// runs, and draws a solid-colour placeholder PNG for every image URL. Any host, any path prefix; GET query
// parameters and POST form fields alike. Start: java stubs/server/ApiServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class ApiServer {
    static final int PAGE = 10;
    static List<Map<String, Object>> categories = new ArrayList<>(), wallpapers = new ArrayList<>();
    static final Map<String, LinkedHashSet<Long>> favourites = new HashMap<>();
    static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    static final Pattern IMAGE = Pattern.compile(".*/images/(wallpaper|thumb|background|category)-(\\d+)\\.png");

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Path source = Path.of(System.getProperty("jdk.launcher.sourcefile", "stubs/server/ApiServer.java"));
        Map<String, Object> data = (Map<String, Object>) new Json(Files.readString(source.resolveSibling("data.json"))).value();
        for (Object c : (List<Object>) data.get("categories")) categories.add((Map<String, Object>) c);
        for (Object w : (List<Object>) data.get("wallpapers")) wallpapers.add((Map<String, Object>) w);
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        System.out.println("ApiServer listening on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Matcher image = IMAGE.matcher(path);
            if (image.matches()) {
                byte[] png = image(image.group(1), Long.parseLong(image.group(2)));
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            Map<String, String> p = params(ex);
            String base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host"))
                    .orElse("127.0.0.1:" + ex.getLocalAddress().getPort());
            Object answer = answer(path, p, base);
            send(ex, answer == null ? 404 : answer instanceof String ? 400 : 200, "application/json; charset=utf-8",
                    (answer == null ? "{\"error\":\"not found\"}" : answer instanceof String s ? "{\"error\":" + json(s) + "}"
                            : json(answer)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The JSON answer of a call, a String for a bad request, null for an unknown path. */
    static Object answer(String path, Map<String, String> p, String base) {
        if (path.endsWith("/categories")) return categories(p, path, base);
        if (path.endsWith("/isliked")) {
            Map<String, Object> w = find(p.get("wallpaper_id"));
            if (w == null) return "unknown wallpaper_id";
            return map("liked", favourites.getOrDefault(p.getOrDefault("user_id", ""), new LinkedHashSet<>()).contains(num(w, "id")));
        }
        if (path.contains("/myfavorites/")) {
            List<Long> ids = new ArrayList<>(favourites.getOrDefault(path.substring(path.lastIndexOf('/') + 1), new LinkedHashSet<>()));
            Collections.reverse(ids); // the latest added first
            return page(ids.stream().map(id -> wallpaper(find(id.toString()), base)).collect(Collectors.toList()), p, path, base);
        }
        if (path.endsWith("/favorites")) { // adds the wallpaper to the user's favourites, or removes it
            Map<String, Object> w = find(p.get("wallpaper_id"));
            String user = p.get("user_id");
            if (w == null || user == null || user.isEmpty() || user.equals("0")) return "unknown user_id or wallpaper_id";
            Set<Long> set = favourites.computeIfAbsent(user, k -> new LinkedHashSet<>());
            boolean added = set.add(num(w, "id"));
            if (!added) set.remove(num(w, "id"));
            w.put("likes", Math.max(0, num(w, "likes") + (added ? 1 : -1)));
            return map("status", added ? "added" : "removed", "liked", added, "likes", w.get("likes"));
        }
        if (path.endsWith("/wallpapers/count")) {
            Map<String, Object> w = find(p.get("wallpaper_id"));
            String field = p.getOrDefault("field", "");
            if (w == null || !(field.equals("views") || field.equals("downloads"))) return "unknown wallpaper_id or field";
            w.put(field, num(w, field) + 1);
            return wallpaper(w, base);
        }
        if (path.endsWith("/wallpapers")) return wallpapers(p, path, base);
        if (path.endsWith("/related")) { // wallpapers sharing a tag, the most shared tags first
            Set<String> tags = tags(p.getOrDefault("tags", ""));
            Map<Map<String, Object>, Long> shared = new HashMap<>();
            for (Map<String, Object> w : wallpapers) {
                long n = tags((String) w.get("tags")).stream().filter(tags::contains).count();
                if (n > 0) shared.put(w, n);
            }
            List<Map<String, Object>> list = new ArrayList<>(shared.keySet());
            list.sort(Comparator.comparing((Map<String, Object> w) -> -shared.get(w)).thenComparing(w -> -num(w, "id")));
            return page(list.stream().map(w -> wallpaper(w, base)).collect(Collectors.toList()), p, path, base);
        }
        if (path.endsWith("/user/update")) { // stores the user under its userId; a new one gets the next id
            String userId = p.getOrDefault("userId", "0");
            if (userId.equals("0")) return "signed-out user";
            Map<String, Object> user = users.computeIfAbsent(userId, k -> map("id", (long) users.size() + 1, "userId", k));
            for (String k : List.of("name", "email", "photoUrl")) user.put(k, p.getOrDefault(k, (String) user.getOrDefault(k, "")));
            user.put("isUpgraded", Boolean.parseBoolean(p.get("isUpgraded")));
            return user;
        }
        return null;
    }

    static Object categories(Map<String, String> p, String path, String base) {
        String type = p.get("type");
        Map<String, Object> user = users.values().stream().filter(u -> u.get("id").toString().equals(p.get("profile_id")))
                .findFirst().orElse(null);
        boolean upgraded = user != null && Boolean.TRUE.equals(user.get("isUpgraded"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            if ("1".equals(p.get("isCollection")) && !Boolean.TRUE.equals(c.get("collection"))) continue;
            List<Object> ws = wallpapers.stream().filter(w -> num(w, "categoryId") == num(c, "id") && (type == null || type.equals(type(w))))
                    .map(w -> wallpaper(w, base)).collect(Collectors.toList());
            boolean premium = Boolean.TRUE.equals(c.get("isPremium"));
            list.add(map("id", c.get("id"), "name", c.get("name"), "count", ws.size(),
                    "thumbnail", base + "/images/category-" + c.get("id") + ".png", "isPremium", premium,
                    "isPurchased", premium && upgraded, "wallpapers", ws.subList(0, Math.min(6, ws.size()))));
        }
        return page(list, p, path, base);
    }

    /** Filters: category (id), type (mobile|desktop), isPremium, q (in title, tags or category name, or one of its colour codes); sort: created_at|views|random. */
    @SuppressWarnings("unchecked")
    static Object wallpapers(Map<String, String> p, String path, String base) {
        String q = p.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = wallpapers.stream()
                .filter(w -> !p.containsKey("category") || p.get("category").equals(w.get("categoryId").toString()))
                .filter(w -> !p.containsKey("type") || p.get("type").equals(type(w)))
                .filter(w -> !p.containsKey("isPremium") || p.get("isPremium").equals(w.get("isPremium").toString()))
                .filter(w -> (w.get("title") + " " + w.get("tags") + " " + category(w).get("name")).toLowerCase(Locale.ROOT).contains(q)
                        || ((List<Object>) w.get("colors")).stream().anyMatch(c -> c.toString().equalsIgnoreCase(q)))
                .collect(Collectors.toList());
        String sort = p.getOrDefault("sort", "created_at");
        if (sort.equals("random")) { // the seed goes into nextPageUrl, so the later pages follow the same order
            p.putIfAbsent("seed", String.valueOf(new Random().nextInt(1_000_000)));
            Collections.shuffle(list, new Random(Long.parseLong(p.get("seed"))));
        } else { // ids count up in the order the wallpapers were added
            list.sort(Comparator.comparing(w -> -num(w, sort.equals("views") ? "views" : "id")));
        }
        return page(list.stream().map(w -> wallpaper(w, base)).collect(Collectors.toList()), p, path, base);
    }

    /** One page of the list ({data, nextPageUrl}); nextPageUrl repeats the request with the next page, or is null. */
    static Map<String, Object> page(List<?> items, Map<String, String> p, String path, String base) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int from = Math.min((page - 1) * PAGE, items.size()), to = Math.min(from + PAGE, items.size());
        String next = null;
        if (to < items.size()) {
            Map<String, String> q = new LinkedHashMap<>(p);
            q.put("page", String.valueOf(page + 1));
            next = base + path + "?" + q.entrySet().stream()
                    .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&"));
        }
        return map("data", new ArrayList<>(items.subList(from, to)), "nextPageUrl", next);
    }

    static Map<String, Object> category(Map<String, Object> w) {
        return categories.stream().filter(k -> num(k, "id") == num(w, "categoryId")).findFirst().orElseThrow();
    }

    /** The wallpaper as the app's model reads it; its images are served here. */
    static Map<String, Object> wallpaper(Map<String, Object> w, String base) {
        long id = num(w, "id");
        Map<String, Object> c = category(w);
        Map<String, Object> o = map("id", id, "title", w.get("title"), "number", "#" + id, "categoryName", c.get("name"),
                "categoryId", c.get("id"));
        for (String k : List.of("resolution", "size", "likes", "downloads", "views")) o.put(k, w.get(k));
        for (String k : List.of("image", "thumbnail", "background"))
            o.put(k, base + "/images/" + (k.equals("image") ? "wallpaper" : k.equals("thumbnail") ? "thumb" : k) + "-" + id + ".png");
        o.put("colors", w.get("colors"));
        o.put("tags", w.get("tags"));
        o.put("isPremium", w.get("isPremium"));
        return o;
    }

    /** A solid PNG: the wallpaper's first colour (background: its last) at a fraction of its resolution, or the category's colour. */
    @SuppressWarnings("unchecked")
    static byte[] image(String kind, long id) throws Exception {
        String colour;
        int width = 200, height = 120;
        if (kind.equals("category")) {
            Map<String, Object> c = categories.stream().filter(k -> num(k, "id") == id).findFirst().orElse(null);
            if (c == null) return null;
            colour = (String) c.get("color");
        } else {
            Map<String, Object> w = find(String.valueOf(id));
            if (w == null) return null;
            List<Object> colours = (List<Object>) w.get("colors");
            colour = (String) colours.get(kind.equals("background") ? colours.size() - 1 : 0);
            String[] r = ((String) w.get("resolution")).split("×");
            int scale = kind.equals("wallpaper") ? 4 : 12;
            width = Integer.parseInt(r[0]) / scale;
            height = Integer.parseInt(r[1]) / scale;
        }
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String type(Map<String, Object> w) {
        String[] r = ((String) w.get("resolution")).split("×");
        return Integer.parseInt(r[0]) > Integer.parseInt(r[1]) ? "desktop" : "mobile";
    }

    static Set<String> tags(String tags) {
        return Arrays.stream(tags.toLowerCase(Locale.ROOT).split(",")).map(String::trim).filter(t -> !t.isEmpty()).collect(Collectors.toSet());
    }

    static Map<String, Object> find(String id) {
        return wallpapers.stream().filter(w -> w.get("id").toString().equals(id)).findFirst().orElse(null);
    }

    static long num(Map<String, Object> m, String key) { return ((Number) m.get(key)).longValue(); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The query parameters, and the form fields of a POST body. */
    static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : (Objects.toString(ex.getRequestURI().getRawQuery(), "") + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    static String json(Object v) {
        if (v instanceof String s) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            return b.append('"').toString();
        }
        if (v instanceof Map<?, ?> m)
            return m.entrySet().stream().map(e -> json(e.getKey().toString()) + ":" + json(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        if (v instanceof Collection<?> l) return l.stream().map(ApiServer::json).collect(Collectors.joining(",", "[", "]"));
        return String.valueOf(v); // numbers, booleans, null
    }

    /** A reader of the JSON that data.json holds: objects, arrays, strings, numbers, true, false, null. */
    static class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                while (true) {
                    while (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',') i++;
                    if (s.charAt(i) == '}' || s.charAt(i) == ']') { i++; return c == '{' ? m : l; }
                    if (c == '[') { l.add(value()); continue; }
                    String key = (String) value();
                    while (s.charAt(i) != ':') i++;
                    i++;
                    m.put(key, value());
                }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; (c = s.charAt(i++)) != '"'; b.append(c)) {
                    if (c != '\\') continue;
                    c = s.charAt(i++);
                    if (c == 'u') { c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; }
                    else if (c == 'n') c = '\n';
                    else if (c == 't') c = '\t';
                }
                return b.toString();
            }
            int start = i;
            while (i < s.length() && "+-.0123456789eEtrufalsn".indexOf(s.charAt(i)) >= 0) i++;
            String t = s.substring(start, i);
            return t.equals("true") ? Boolean.TRUE : t.equals("false") ? Boolean.FALSE : t.equals("null") ? null
                    : t.matches("-?\\d+") ? (Object) Long.parseLong(t) : (Object) Double.parseDouble(t);
        }
    }
}
