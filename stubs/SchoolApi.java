/*
 * Stand-in for the school's web API, which can't be had here: a small server on the JDK's own HTTP
 * server that answers the seven requests of MyNetworkClient from its own data and rules.
 *   POST /api/login/{users|admin|parents|students} (apiKey, userName, password): [that user] or []
 *   GET  /api/news, /api/notices, /api/facilities (?apiKey=, id for facilities): the list, [] for an unknown id
 * Another API key gets 401, an empty user name or password 400, any other path 404.
 * Run: java stubs/SchoolApi.java [port [apiKey]]  (on 127.0.0.1; 8080 and the app's key by default)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class SchoolApi {
    /** Each role's users: id, name, user name, password; only the id and the name are sent. */
    private static final Map<String, String[][]> USERS = Map.of(
            "users", new String[][]{{"1", "Sita Sharma", "sita", "sita123"}, {"2", "Hari Thapa", "hari", "hari123"}},
            "admin", new String[][]{{"10", "Ram Karki", "admin", "admin123"}},
            "parents", new String[][]{{"20", "Gita Rai", "gita", "gita123"}},
            "students", new String[][]{{"30", "Anil Gurung", "anil", "anil123"}});
    private static final String[][] NEWS = {{"Sports week", "Football final on Sunday.", "2026-12-01"}};
    private static final String[][] NOTICES = {{"Winter holiday", "Closed from 1 to 15 Poush.", "2026-12-10"},
            {"Exams", "First term exams begin on 5 Magh.", "2026-12-05"}};
    /** The facility lists: 3 services, 4 services and facilities, 5 academic programs. */
    private static final Map<String, String[][]> FACILITIES = Map.of(
            "3", new String[][]{{"Transport", "Buses on six routes."}},
            "4", new String[][]{{"Library", "Open 7 am to 5 pm."}, {"Science lab", "Physics, chemistry, biology."}},
            "5", new String[][]{{"Basic level", "Grades 1 to 8."}, {"Secondary level", "Grades 9 to 12."}});

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "YOUR_API_KEY");
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, String apiKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String[] path = exchange.getRequestURI().getPath().split("/"); // "", "api", call, [role]
            String body = "[]";
            int status = 200;
            if (!apiKey.equals(params.get("apiKey"))) status = 401;
            else if (path.length == 4 && path[2].equals("login") && USERS.containsKey(path[3])) {
                String userName = params.getOrDefault("userName", ""), password = params.getOrDefault("password", "");
                if (userName.isEmpty() || password.isEmpty()) status = 400;
                else body = json(Arrays.stream(USERS.get(path[3]))
                        .filter(user -> user[2].equals(userName) && user[3].equals(password)).toList(), "id", "name");
            } else if (path.length == 3 && path[2].equals("news")) body = json(List.of(NEWS), "title", "text", "date");
            else if (path.length == 3 && path[2].equals("notices")) body = json(List.of(NOTICES), "title", "text", "date");
            else if (path.length == 3 && path[2].equals("facilities")) {
                body = json(List.of(FACILITIES.getOrDefault(params.get("id"), new String[0][])), "title", "text");
            } else status = 404;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** A JSON array of objects, the i-th key naming each row's i-th value; digits alone are numbers. */
    static String json(List<String[]> rows, String... keys) {
        StringJoiner array = new StringJoiner(",", "[", "]");
        for (String[] row : rows) {
            StringJoiner object = new StringJoiner(",", "{", "}");
            for (int i = 0; i < keys.length; i++) {
                object.add("\"" + keys[i] + "\":" + (row[i].matches("\\d+") ? row[i] : "\"" + row[i] + "\""));
            }
            array.add(object.toString());
        }
        return array.toString();
    }

    static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }
}
