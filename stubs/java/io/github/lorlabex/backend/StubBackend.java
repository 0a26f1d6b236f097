/*
 * Stand-in for the app's backend (https://api.example/), which is not reachable from here. A
 * JDK-only HTTP server that answers the app's calls from the data files in stubs/backend:
 * accounts.txt (sign-in, logout), servers.json (server list; "{base}" becomes this server's URL),
 * main-server.json (links), messages.json (cover messages) and ovpn/ (.ovpn files).
 *
 * Run on its own: java -cp target/classes io.github.lorlabex.backend.StubBackend [data dir] [port]
 */
package io.github.lorlabex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubBackend {
    private final Path dataDir;
    private final Map<String, String[]> accounts = new LinkedHashMap<>();
    private HttpServer server;
    private String base;

    public StubBackend(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String line : Files.readAllLines(dataDir.resolve("accounts.txt"), StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split("\\s+");
            if (line.trim().isEmpty() || line.startsWith("#") || fields.length != 4) {
                continue;
            }
            for (int i = 2; i < 4; i++) {
                if (fields[i].equals("-")) {
                    fields[i] = "";
                } else if (fields[i].startsWith("+")) {
                    fields[i] = LocalDate.now().plusDays(Long.parseLong(fields[i].substring(1))).toString();
                }
            }
            accounts.put(fields[0], fields);
        }
    }

    /** Starts on 127.0.0.1 and the given port (0: any free one); answers the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if (exchange.getRequestMethod().equals("POST")) {
                try (InputStream body = exchange.getRequestBody()) {
                    params.putAll(parse(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            switch (path) {
                case "/loginIbsng":
                case "/setupws/user-status":
                    signIn(exchange, params.get("username"), params.get("password"));
                    break;
                case "/logout":
                    if (account(params.get("username"), params.get("password")) == null) {
                        send(exchange, 401, "{\"status\":\"refused\"}");
                    } else {
                        send(exchange, 200, "{\"status\":\"logged out\"}");
                    }
                    break;
                case "/connectionsws":
                    send(exchange, 200, read("servers.json").replace("{base}", base));
                    break;
                case "/setupws":
                    send(exchange, 200, read("main-server.json"));
                    break;
                case "/messagesws":
                    send(exchange, 200, read("messages.json"));
                    break;
                default:
                    Path file = dataDir.resolve(path.substring(1)).normalize();
                    if (path.startsWith("/ovpn/") && file.startsWith(dataDir.resolve("ovpn")) && Files.isRegularFile(file)) {
                        send(exchange, 200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 404, "{\"error\":\"not found\"}");
                    }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":" + quote(String.valueOf(e.getMessage())) + "}");
        }
    }

    /**
     * A right password answers the account; its first sign-in records today as the first-login
     * date. An account with no expiry answers "FirstUse" and no day count.
     */
    private synchronized void signIn(HttpExchange exchange, String username, String password) throws IOException {
        String[] account = account(username, password);
        if (account == null) {
            send(exchange, 401, "{\"isSt\":\"refused\",\"message\":\"wrong user name or password\"}");
            return;
        }
        if (account[3].isEmpty()) {
            account[3] = LocalDate.now().toString();
        }
        String state = "FirstUse";
        String day = "";
        if (!account[2].isEmpty()) {
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(account[2]));
            day = Long.toString(days);
            state = days < 0 ? "Expired" : "Active";
        }
        send(exchange, 200, "{\"isSt\":" + quote(state) + ",\"content\":{\"username\":" + quote(account[0])
                + ",\"expdate\":" + quote(account[2]) + ",\"flogin_date\":" + quote(account[3])
                + ",\"day\":" + quote(day) + "}}");
    }

    private String[] account(String username, String password) {
        String[] account = username == null ? null : accounts.get(username);
        return account != null && account[1].equals(password) ? account : null;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/backend");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println("stand-in backend at " + new StubBackend(data).start(port));
    }
}
