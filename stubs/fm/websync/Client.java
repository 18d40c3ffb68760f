package fm.websync;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.SingleAction;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for fm.websync.Client of the Frozen Mountain WebSync client. It does not speak the real
 * (Bayeux) protocol but a plain own one over HTTP long-polling, which the backend replacement serves:
 * each request is a POST to the client's URL with "op" (connect, bind, poll or disconnect) and
 * "clientId" in the query, a JSON body for bind ({"key","value","private","extensions"}), and a JSON
 * answer ({"clientId"}, {"messages":[...]}, or {"error"} on failure). connect starts one background
 * thread that connects (again after a failure, when asked), runs the binds and long-polls for
 * notifications; every callback runs on that thread.
 */
public class Client {

    private final String url;
    private int requestTimeout = 15000;
    private final Map<Class<?>, List<SingleAction<?>>> actions = new ConcurrentHashMap<>();
    private final Queue<BindArgs> binds = new ConcurrentLinkedQueue<>();
    private volatile boolean running;
    private volatile String clientId;
    private volatile HttpURLConnection active;
    private Thread thread;

    public Client(String url) {
        this.url = url;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void addOnNotify(SingleAction<NotifyReceiveArgs> action) {
        on(NotifyReceiveArgs.class, action);
    }

    public void addOnConnectSuccess(SingleAction<ConnectSuccessArgs> action) {
        on(ConnectSuccessArgs.class, action);
    }

    public void addOnConnectFailure(SingleAction<ConnectFailureArgs> action) {
        on(ConnectFailureArgs.class, action);
    }

    public void addOnBindSuccess(SingleAction<BindSuccessArgs> action) {
        on(BindSuccessArgs.class, action);
    }

    public void addOnBindFailure(SingleAction<BindFailureArgs> action) {
        on(BindFailureArgs.class, action);
    }

    /**
     * Unbind callbacks are only stored here: this stub has no unbind request and never fires them,
     * while the WebSync client fires them after an unbind it sends succeeds or fails.
     */
    public void addOnUnbindSuccess(SingleAction<UnbindSuccessArgs> action) {
        on(UnbindSuccessArgs.class, action);
    }

    public void addOnUnbindFailure(SingleAction<UnbindFailureArgs> action) {
        on(UnbindFailureArgs.class, action);
    }

    public void addOnDisconnectComplete(SingleAction<DisconnectCompleteArgs> action) {
        on(DisconnectCompleteArgs.class, action);
    }

    public void addOnStreamFailure(SingleAction<StreamFailureArgs> action) {
        on(StreamFailureArgs.class, action);
    }

    public boolean getIsConnected() {
        return clientId != null;
    }

    public String getClientId() {
        return clientId;
    }

    public synchronized void connect(ConnectArgs args) {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(() -> run(args), "websync-client");
        thread.setDaemon(true);
        thread.start();
    }

    /** Queues the bind; the client thread runs it before its next poll. */
    public void bind(BindArgs args) {
        binds.add(args);
    }

    /** Stops the client thread, which then tells the server and fires the disconnect-complete callbacks. */
    public synchronized void disconnect() {
        running = false;
        HttpURLConnection connection = active;
        if (connection != null) {
            connection.disconnect();
        }
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void run(ConnectArgs args) {
        while (running) {
            try {
                if (clientId == null) {
                    clientId = call("connect", null, null).get("clientId").getAsString();
                    fire(ConnectSuccessArgs.class, new ConnectSuccessArgs());
                }
                List<BindArgs> pending = new ArrayList<>();
                for (BindArgs b; (b = binds.poll()) != null; ) {
                    pending.add(b);
                }
                for (BindArgs b : pending) {
                    bindNow(b);
                }
                for (JsonElement message : call("poll", clientId, null).getAsJsonArray("messages")) {
                    if (running) {
                        fire(NotifyReceiveArgs.class, new NotifyReceiveArgs(message.getAsString()));
                    }
                }
            } catch (IOException | RuntimeException e) {
                if (!running) {
                    break;
                }
                boolean retry;
                if (clientId == null) {
                    fire(ConnectFailureArgs.class, new ConnectFailureArgs(e.toString()));
                    retry = args.getIsRetry();
                } else {
                    StreamFailureArgs failure = new StreamFailureArgs(e.toString());
                    fire(StreamFailureArgs.class, failure);
                    retry = failure.getRetry();
                    clientId = null;
                }
                if (!retry) {
                    break;
                }
                try {
                    Thread.sleep(args.backoff());
                } catch (InterruptedException stopped) {
                    break;
                }
            }
        }
        running = false;
        String id = clientId;
        clientId = null;
        if (id != null) {
            try {
                call("disconnect", id, null);
            } catch (IOException | RuntimeException ignored) {
                // The server forgets a client that stops polling.
            }
        }
        fire(DisconnectCompleteArgs.class, new DisconnectCompleteArgs());
    }

    private void bindNow(BindArgs b) {
        JsonObject body = new JsonObject();
        body.addProperty("key", b.key);
        body.addProperty("value", b.valueJson);
        body.addProperty("private", b.isPrivate);
        JsonObject extensions = new JsonObject();
        for (Map.Entry<String, String> e : b.extensions.entrySet()) {
            extensions.addProperty(e.getKey(), e.getValue());
        }
        body.add("extensions", extensions);
        String error;
        try {
            call("bind", clientId, body);
            BindSuccessArgs success = new BindSuccessArgs();
            if (b.onSuccess != null) {
                b.onSuccess.invoke(success);
            }
            fire(BindSuccessArgs.class, success);
            return;
        } catch (IOException | RuntimeException e) {
            error = e.toString();
        }
        BindFailureArgs failure = new BindFailureArgs(error, b.isRetry);
        if (b.onFailure != null) {
            b.onFailure.invoke(failure);
        }
        fire(BindFailureArgs.class, failure);
        if (failure.getRetry()) {
            binds.add(b);
        }
    }

    private JsonObject call(String op, String id, JsonObject body) throws IOException {
        String query = "?op=" + op + (id == null ? "" : "&clientId=" + URLEncoder.encode(id, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        active = connection;
        try {
            connection.setConnectTimeout(requestTimeout);
            connection.setReadTimeout(requestTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException(op + ": HTTP " + connection.getResponseCode());
            }
            JsonObject answer;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                answer = JsonParser.parseReader(in).getAsJsonObject();
            }
            if (answer.has("error")) {
                throw new IOException(op + ": " + answer.get("error").getAsString());
            }
            return answer;
        } finally {
            active = null;
            connection.disconnect();
        }
    }

    private <T> void on(Class<T> type, SingleAction<T> action) {
        actions.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(action);
    }

    @SuppressWarnings("unchecked")
    private <T> void fire(Class<T> type, T args) {
        for (SingleAction<?> action : actions.getOrDefault(type, new ArrayList<>())) {
            ((SingleAction<T>) action).invoke(args);
        }
    }
}
