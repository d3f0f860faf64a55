// Stand-in for the real fleet MQTT broker: Moquette on 127.0.0.1, plain TCP plus a websocket listener at /mqtt, anonymous, nothing
// on disk. Every PUBLISH it receives is recorded (topic and payload) in received, every SUBSCRIBE in subscribed; stop() and start()
// simulate a lost broker.
package stubs.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Broker {
    public record Msg(String topic, String payload) {
    }

    /** The PUBLISHes received so far, oldest first (recorded on Moquette's interceptor thread, so shortly after delivery). */
    public final List<Msg> received = new CopyOnWriteArrayList<>();
    /** The subscriptions made so far, as "topic qos". */
    public final List<String> subscribed = new CopyOnWriteArrayList<>();
    private final Properties config = new Properties();
    private Server server;

    public Broker(int port, int wsPort) {
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("websocket_port", String.valueOf(wsPort));
        config.setProperty("websocket_path", "/mqtt");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
    }

    public int wsPort() {
        return Integer.parseInt(config.getProperty("websocket_port"));
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = new Server();
        server.startServer(new MemoryConfig(config), List.of(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "recorder";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                received.add(new Msg(msg.getTopicName(), msg.getPayload().toString(UTF_8)));
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscribed.add(msg.getTopicFilter() + " " + msg.getRequestedQos().value());
            }
        }));
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stopServer();
        server = null;
    }
}
