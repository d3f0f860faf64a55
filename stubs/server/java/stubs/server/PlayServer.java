// Stand-in for the real media server the cars stream to: its WebRTC play API (POST /rtc/v1/play/ with api, streamurl, sdp)
// answers an offer for a known stream (a car's merge_camera in the fleet data) with an answer made from it, and GET / serves the
// point-cloud page. No media flows.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.SecureRandom;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each play reply copies the offer back as the answer, so it keeps every offered codec rather than
 * a chosen subset. It adds random ICE credentials, a random fingerprint that matches no
 * certificate, and a host candidate that no socket here serves. A WebRTC peer can take this
 * answer, but unlike with the media server being imitated, it never connects.
 */
public class PlayServer {
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Point cloud</title></head>"
            + "<body style=\"margin:0;background:#000;color:#0f0\"><p>Point cloud map</p></body></html>";
    private final HttpServer http;

    public PlayServer(int port, FleetServer fleet) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/rtc/v1/play/", ex -> {
            JsonObject res = new JsonObject();
            try {
                JsonObject q = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
                String url = q.get("streamurl").getAsString();
                boolean known = false;
                synchronized (fleet) {
                    for (JsonElement c : fleet.list("cars")) known |= c.getAsJsonObject().has("merge_camera") && url.equals(c.getAsJsonObject().get("merge_camera").getAsString());
                }
                if (known) {
                    res.addProperty("code", 0);
                    res.addProperty("server", "stub");
                    res.addProperty("sdp", answer(q.get("sdp").getAsString()));
                } else {
                    res.addProperty("code", 400);
                    res.addProperty("message", "stream not found: " + url);
                }
            } catch (RuntimeException e) {
                res.addProperty("code", 400);
                res.addProperty("message", "bad request: " + e);
            }
            send(ex, "application/json; charset=utf-8", res.toString());
        });
        http.createContext("/", ex -> send(ex, "text/html; charset=utf-8", PAGE));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The offer's m-lines in order, each sendonly, with this side's ICE credentials, fingerprint and a host candidate. */
    static String answer(String offer) {
        SecureRandom random = new SecureRandom();
        String ufrag = String.format("%08x", random.nextInt()), pwd = String.format("%032x", new BigInteger(128, random));
        String fingerprint = String.format("%064X", new BigInteger(256, random)).replaceAll("(..)(?!$)", "$1:");
        StringBuilder sdp = new StringBuilder();
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("o=")) line = "o=- " + random.nextInt(Integer.MAX_VALUE) + " 2 IN IP4 127.0.0.1";
            else if (line.startsWith("a=ice-ufrag:")) line = "a=ice-ufrag:" + ufrag;
            else if (line.startsWith("a=ice-pwd:")) line = "a=ice-pwd:" + pwd + "\r\na=candidate:0 1 udp 2130706431 127.0.0.1 8000 typ host";
            else if (line.startsWith("a=fingerprint:")) line = "a=fingerprint:sha-256 " + fingerprint;
            else if (line.equals("a=setup:actpass")) line = "a=setup:passive";
            else if (line.equals("a=recvonly") || line.equals("a=sendrecv")) line = "a=sendonly";
            else if (line.startsWith("a=ice-options:")) continue;
            sdp.append(line).append("\r\n");
        }
        return sdp.toString();
    }

    static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] out = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
