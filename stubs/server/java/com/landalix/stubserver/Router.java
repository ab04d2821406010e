// The stand-in server written for this project: maps paths to handlers and writes the replies.
package com.landalix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Exact paths ("/api/app/getAppConfig") and path prefixes ("/files/"), any method. Handlers run
 * one at a time (locked on the store), so they may read and write the store freely.
 */
public final class Router implements HttpHandler {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private final Store store;
    private final Map<String, Handler> exact = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixes = new ConcurrentHashMap<>();

    Router(Store store) {
        this.store = store;
    }

    /** Adds (or replaces) the handler of an exact path. */
    public Router add(String path, Handler handler) {
        exact.put(path, handler);
        return this;
    }

    /** Adds the handler of every path starting with the prefix (the longest prefix wins). */
    public Router addPrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
        return this;
    }

    Handler find(String path) {
        Handler handler = exact.get(path);
        if (handler != null) {
            return handler;
        }
        String best = null;
        for (String prefix : prefixes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Handler handler = find(exchange.getRequestURI().getPath());
            if (handler == null) {
                exchange.getRequestBody().readAllBytes();
                reply = Reply.fail("接口不存在").status(404);
            } else {
                Request request = Request.read(exchange, store);
                synchronized (store) {
                    String session = request.header("authToken");
                    // a session key the server doesn't know (ended, or from before a restart)
                    reply = session != null && !session.isEmpty() && request.user() == null
                            ? Reply.fail("登录已失效，请重新登录").status(401) : handler.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("服务器错误").status(500);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            byte[] body = reply.body();
            exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                out.write(body);
            }
        }
    }
}
