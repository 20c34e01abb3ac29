/*
 * Stand-in for the app's backend, written from the app's client code (net/ and its callers) and
 * the contract read off it. It runs in-process (tests, launcher) on 127.0.0.1 and keeps its state in
 * memory (State), seeded from seed.json beside it.
 *
 * API: POST <anything>/<service>.do, form body (UTF-8, empty pairs skipped), the operation in the
 * "method" parameter, the caller in the headers "userid" and "token". Answers are always HTTP 200,
 * application/json;charset=UTF-8, no caching headers, in the envelope {"result", "message", "data"}
 * the app's ResponseHandler reads; "message" is "" only when the login is lost. A method that the
 * app reads as a whole page (the agreement) returns its text, sent as text/html. The methods are the
 * public methods of Methods, found by the service named in their @On annotation.
 * Files: any other request, GET /<path>, serves the seed's files and uploads by path.
 */
package com.calravo.www.calravo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** Ends a call with {"result":false,"message":message}; "" means the login is lost. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** One request as a method sees it. */
    public static class Call {
        public final Map<String, String> params;
        final String headerUserId;
        final String headerToken;
        /** http://host:port/ as the app addressed this server, for the links it is given. */
        public final String base;

        Call(Map<String, String> params, String headerUserId, String headerToken, String base) {
            this.params = params;
            this.headerUserId = headerUserId;
            this.headerToken = headerToken;
            this.base = base;
        }

        /** The parameter's value, "" when absent. */
        public String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        /** The given path made absolute on this server; absolute URLs stay. */
        public String link(String path) {
            return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
        }
    }

    private final HttpServer http;
    private final State state;
    private final Methods methods;
    private final Map<String, Method> table = new HashMap<String, Method>();

    /** Starts on 127.0.0.1:port (0 = any free port) with the state seeded from seed.json. */
    public StubServer(int port) throws IOException {
        state = new State(State.loadSeed());
        methods = new Methods(state);
        for (Method method : Methods.class.getMethods()) {
            Methods.On on = method.getAnnotation(Methods.On.class);
            if (on != null) {
                table.put(on.value() + "/" + method.getName(), method);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    if ("POST".equals(exchange.getRequestMethod())) {
                        answerCall(exchange);
                    } else {
                        answerFile(exchange);
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The server's state, for a test that must look at or set up what the app cannot. */
    public State getState() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    private void answerCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String service = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = parseForm(new String(readAll(exchange.getRequestBody()), "UTF-8"));
        Call call = new Call(params, exchange.getRequestHeaders().getFirst("userid"),
                exchange.getRequestHeaders().getFirst("token"), baseOf(exchange));
        Object reply;
        synchronized (state) {
            reply = dispatch(service, call);
        }
        if (reply instanceof String) {
            send(exchange, 200, "text/html;charset=UTF-8", ((String) reply).getBytes("UTF-8"));
            return;
        }
        byte[] body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes("UTF-8");
        send(exchange, 200, "application/json;charset=UTF-8", body);
    }

    private Object dispatch(String service, Call call) {
        Method method = table.get(service + "/" + call.param("method"));
        if (method == null) {
            return failure("未知的接口: " + service + " " + call.param("method"));
        }
        try {
            return method.invoke(methods, call);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Fail) {
                return failure(e.getCause().getMessage());
            }
            e.getCause().printStackTrace();
            return failure("服务器内部错误");
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject failure(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", false);
        reply.put("message", message);
        return reply;
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        byte[] file;
        synchronized (state) {
            file = state.files.get(exchange.getRequestURI().getPath().substring(1));
        }
        if (file == null) {
            send(exchange, 404, "text/plain;charset=UTF-8", "not found".getBytes("UTF-8"));
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String type = path.endsWith(".png") ? "image/png"
                : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        send(exchange, 200, type, file);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String baseOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    /** key=value pairs joined by '&', URL-encoded UTF-8; empty pairs are skipped. */
    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
