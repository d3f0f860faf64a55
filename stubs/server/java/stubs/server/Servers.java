// Starts the stand-ins for the real servers the app talks to, all on 127.0.0.1: the fleet API (FleetServer), the WebRTC play API
// and point-cloud page (PlayServer) and the MQTT broker (Broker). Ports: -Dstubs.api.port (18753), -Dstubs.play.port (11985),
// -Dstubs.mqtt.ws.port (18083), -Dstubs.mqtt.port (11883). main() prints the -D settings that point the app at them.
package stubs.server;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Servers {
    private static Servers all;
    public final FleetServer fleet;
    public final PlayServer play;
    public final Broker broker;

    private Servers() throws IOException {
        fleet = new FleetServer(Integer.getInteger("stubs.api.port", 18753));
        play = new PlayServer(Integer.getInteger("stubs.play.port", 11985), fleet);
        broker = new Broker(Integer.getInteger("stubs.mqtt.port", 11883), Integer.getInteger("stubs.mqtt.ws.port", 18083));
        broker.start();
        settings().forEach((k, v) -> {
            if (System.getProperty(k) == null) System.setProperty(k, v);
        });
    }

    /** Starts the three once per JVM and sets the jbcar.* properties not yet set; later calls return the same servers. */
    public static synchronized Servers startAll() throws IOException {
        if (all == null) all = new Servers();
        return all;
    }

    /** The app's settings (system properties read by network/Const) for these servers. */
    public Map<String, String> settings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("jbcar.api", "http://127.0.0.1:" + fleet.port() + "/");
        m.put("jbcar.mqtt", "ws://127.0.0.1:" + broker.wsPort() + "/mqtt");
        m.put("jbcar.webrtc", "http://127.0.0.1:" + play.port() + "/rtc/v1/play/");
        m.put("jbcar.pointcloud", "http://127.0.0.1:" + play.port() + "/");
        return m;
    }

    /** Reloads the fleet state from the data file and forgets the recorded MQTT messages. */
    public void reset() throws IOException {
        fleet.reset();
        broker.received.clear();
        broker.subscribed.clear();
    }

    public static void main(String[] args) throws IOException {
        StringBuilder line = new StringBuilder("Servers started; run the app with:");
        startAll().settings().forEach((k, v) -> line.append(" -D").append(k).append('=').append(v));
        System.out.println(line);
    }
}
