package adserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the ad server (part of the ad service, not rebuilt here): a small HTTP server on
 * 127.0.0.1 that answers from a config file (ConfigResponseBean's shape, read on every request).
 * "ad/config" answers the whole config; "ad/info" answers the first source that serves the slot
 * and is not the source sent, or code 0 with a message when there is none.
 */
public class AdServer {

    private final Path configFile;

    private final HttpServer server;

    public AdServer(Path configFile, int port) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad/config", exchange -> answer(exchange, data(config())));
        server.createContext("/ad/info", exchange -> answer(exchange, info(exchange)));
        server.start();
    }

    /** The base URL that the library's "pocket.ads.base_url" setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(configFile)).getAsJsonObject();
    }

    private JsonObject info(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String slot = request.get("adsense_id").getAsString();
        int failed = request.has("source") ? request.get("source").getAsInt() : -1;
        for (JsonElement ad : config().getAsJsonArray("ad")) {
            JsonObject entry = ad.getAsJsonObject();
            int source = entry.get("source").getAsInt();
            if (slot.equals(entry.get("id").getAsString()) && source != failed) {
                JsonObject answer = new JsonObject();
                answer.addProperty("source", source);
                return data(answer);
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("code", 0);
        error.addProperty("message", "no ad source for " + slot);
        return error;
    }

    private static JsonObject data(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.add("data", data);
        return answer;
    }

    private static void answer(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
