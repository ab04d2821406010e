package com.landalix.stubserver;

import java.util.concurrent.atomic.AtomicInteger;

/** For tests: counts the replies the server sends on one path (its handler is kept). */
public final class AnswerCounter {
    private AnswerCounter() {
    }

    public static AtomicInteger count(StubServer server, String path) {
        Router.Handler handler = server.router().find(path);
        AtomicInteger answered = new AtomicInteger();
        server.router().add(path, request -> {
            Reply reply = handler.handle(request);
            answered.incrementAndGet();
            return reply;
        });
        return answered;
    }
}
