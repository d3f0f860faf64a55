// Stand-in for the real fleet server behind ApiService (a server that commands cars): every endpoint the app calls, in memory,
// seeded from stubs/server/fleet.json (or the file named by -Dstubs.data). Path parameters carry a JSON object; every answer is
// BaseEntityRes JSON {code, data, des} computed from the request and the state.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FleetServer {
    public static final int STALE_TOKEN = 65537;
    private static final List<String> FILTERS = List.of("company_id", "car_id", "icon_type", "task_state", "sys_type");
    private static final List<String> ALL = List.of("icon_type=0", "task_state=-1");
    private final HttpServer http;
    private JsonObject state;

    public FleetServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            String p = ex.getRequestURI().getRawPath().substring(1), key = p, arg = "";
            int i = p.lastIndexOf('/');
            if (i > 0 && !p.equals("user/login") && !p.equals("car/tsk/list")) {
                key = p.substring(0, i);
                arg = URLDecoder.decode(p.substring(i + 1).replace("+", "%2B"), UTF_8);
            }
            JsonObject res;
            try {
                JsonObject r = parse(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                parse(arg).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                synchronized (this) {
                    res = answer(key, r);
                }
            } catch (RuntimeException e) {
                res = res(400, null, "bad request: " + e);
            }
            PlayServer.send(ex, "application/json; charset=utf-8", res.toString());
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reloads the whole state from the data file. */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(Files.readString(Path.of(System.getProperty("stubs.data", "stubs/server/fleet.json")))).getAsJsonObject();
    }

    /** The live list of the state by its name in the data file: users, cars, points, paths, maps, tasks, messages, ... */
    public synchronized JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    private JsonObject answer(String key, JsonObject r) {
        if (r.has("token") && (s(r, "token").isEmpty() || find(list("users"), "token", r.get("token")) == null)) {
            return res(STALE_TOKEN, null, "the account has logged in elsewhere");
        }
        switch (key) {
            case "user/login": {
                String by = r.has("phone") ? "phone" : "user_name";
                JsonObject u = find(list("users"), by, r.get(by));
                if (u == null) return res(1, null, "no such account");
                if (!s(u, "password").equals(s(r, "user_password"))) return res(2, null, "wrong password");
                u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                JsonObject o = u.deepCopy();
                o.remove("password");
                return ok(o);
            }
            case "car/map/get-map": return ok(last(filter("maps", r)));
            case "car/map/get-company-info": return one(find(list("companies"), "id", r.get("company_id")));
            case "car/map/build": return build("maps", "map_name", "map_id", r);
            case "car/point-pos/build": return build("points", "point_pos_name", "pointPos_id", r);
            case "car/path/build": return build("paths", "path_name", "path_id", r);
            case "car/point-pos/name/valid": return named("points", "point_pos_name", r.get("point_pos_name"), r);
            case "car/path/uid/name": return named("paths", "path_name", r.get("name"), r);
            case "car/point-pos/list": return ok(filter("points", r));
            case "car/tsk/path/list": return ok(filter("paths", r));
            case "car/tsk/path/detailex": return one(find(list("paths"), "id", r.get("path_id")));
            case "car/list": return ok(filter("cars", r));
            case "car/tsk/list": return ok(filter("tasks", r));
            case "car/app/msg/list": return ok(filter("messages", r));
            case "car/app/version-info": return ok(last(filter("versions", r)));
            case "car/monitor/info": return one(last(filter("controls", r)));
            case "car/work/duration": return one(last(filter("durations", r)));
            case "totality/car/info": {
                int on = 0, off = 0, fault = 0;
                for (JsonElement e : filter("cars", r)) {
                    JsonObject c = e.getAsJsonObject();
                    if (!"在线".equals(s(c, "online"))) {
                        off++;
                    } else {
                        on++;
                        if (c.entrySet().stream().anyMatch(f -> f.getKey().endsWith("_state") && f.getValue().getAsInt() == 0)) fault++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("online", String.valueOf(on));
                o.addProperty("offline", String.valueOf(off));
                o.addProperty("fault", String.valueOf(fault));
                return ok(o);
            }
            case "car/app/msg/set-state": {
                int n = 0;
                JsonArray mine = filter("messages", r);
                for (JsonElement e : r.getAsJsonArray("msg_list")) {
                    JsonObject m = find(mine, "id", e.getAsJsonObject().get("id"));
                    if (m != null) {
                        m.addProperty("read_state", 1);
                        n++;
                    }
                }
                return ok(String.valueOf(n));
            }
            case "car/tsk/create": {
                if (find(list("cars"), "id", r.get("car_id")) == null) return res(1, null, "no such car");
                JsonObject t = new JsonObject();
                t.addProperty("id", nextId(list("tasks")));
                t.add("car_id", r.get("car_id"));
                t.add("task_id", r.get("path_or_point_id"));
                t.addProperty("task_state", 0);
                t.add("task_type", r.get("task_type"));
                t.addProperty("task_name", s(r, "task_name"));
                t.addProperty("mode", r.has("model") ? r.get("model").getAsInt() : 0);
                t.addProperty("start_time", s(r, "start_time"));
                t.addProperty("des", s(r, "des"));
                list("tasks").add(t);
                return ok(t.get("id").getAsString());
            }
            case "car/app/stop-task": {
                JsonArray ts = list("tasks");
                for (int i = 0; i < ts.size(); i++) {
                    JsonObject t = ts.get(i).getAsJsonObject();
                    if (t.get("id").equals(r.get("task_id")) && t.get("car_id").equals(r.get("car_id"))) {
                        ts.remove(i);
                        return ok("stopped");
                    }
                }
                return res(1, null, "no such task");
            }
            default:
                return res(404, null, "no such endpoint: " + key);
        }
    }

    /** A new map, point or path recorded by the car carID, at the car's position; its id goes back under idKey. */
    private JsonObject build(String name, String nameKey, String idKey, JsonObject r) {
        JsonObject car = find(list("cars"), "id", r.get("carID"));
        if (car == null) return res(1, null, "no such car");
        if (clash(name, nameKey, r.get(nameKey), r)) return res(1, null, "the name is taken");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(list(name)));
        o.add("company_id", r.get("company_id"));
        o.add("car_id", car.get("id"));
        o.add("type", r.get("type"));
        o.add(nameKey, r.get(nameKey));
        if (name.equals("points")) {
            o.addProperty("icon_type", 4);
            for (String k : new String[]{"lat", "lon", "X", "Y", "Z"}) o.add(k, car.get(k.length() == 1 ? "L" + k : k));
        } else if (name.equals("paths")) {
            JsonArray lat = new JsonArray(), lon = new JsonArray();
            lat.add(car.get("lat"));
            lon.add(car.get("lon"));
            o.add("lat", lat);
            o.add("lon", lon);
        }
        list(name).add(o);
        JsonObject id = new JsonObject();
        id.add(idKey, o.get("id"));
        return ok(id);
    }

    private JsonObject named(String name, String nameKey, JsonElement value, JsonObject r) {
        return clash(name, nameKey, value, r) ? res(1, null, "the name is taken") : ok("ok");
    }

    private boolean clash(String name, String nameKey, JsonElement value, JsonObject r) {
        JsonObject company = new JsonObject();
        company.add("company_id", r.get("company_id"));
        return find(filter(name, company), nameKey, value) != null;
    }

    /** The entries whose company_id, car_id, icon_type, task_state and sys_type equal the request's (icon_type 0, task_state -1: any). */
    private JsonArray filter(String name, JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            if (FILTERS.stream().allMatch(k -> !r.has(k) || ALL.contains(k + "=" + r.get(k)) || r.get(k).equals(e.getAsJsonObject().get(k)))) out.add(e);
        }
        return out;
    }

    private static JsonObject find(JsonArray a, String key, JsonElement value) {
        for (JsonElement e : a) {
            if (value != null && value.equals(e.getAsJsonObject().get(key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject last(JsonArray a) {
        return a.size() == 0 ? null : a.get(a.size() - 1).getAsJsonObject();
    }

    private static int nextId(JsonArray a) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject parse(String s) {
        return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    private static JsonObject one(JsonObject data) {
        return data == null ? res(1, null, "not found") : ok(data);
    }

    private static JsonObject ok(Object data) {
        return res(0, data, "success");
    }

    private static JsonObject res(int code, Object data, String des) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (data != null) o.add("data", new Gson().toJsonTree(data));
        o.addProperty("des", des);
        return o;
    }
}
