// The stand-in server written for this project: starts the JDK HttpServer on 127.0.0.1 with every route.
package com.landalix.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server, standing in for the real one.
 *
 *   java -cp ... com.landalix.stubserver.StubServer 8080 stubs/server/seed.json
 *
 * In tests: {@code StubServer s = StubServer.start(0); ... s.url() ... s.stop();}
 */
public final class StubServer {
    /** The seed that ships beside the server, relative to the project root (Maven's working dir). */
    public static final Path DEFAULT_SEED = Paths.get("stubs", "server", "seed.json");

    /** Each area registers its routes; later areas are added to this list (ShopMallRoutes before ShopRoutes). */
    static List<Routes> areas() {
        return List.of(new AppRoutes(), new SmsRoutes(), new FileRoutes(), new EquipmentRoutes(),
                new LoginRoutes(), new HomeRoutes(), new PostRoutes(), new OthersRoutes(),
                new ClubFeedRoutes(), new ClubListRoutes(), new TopicRoutes(), new EventRoutes(),
                new ClubRoutes(), new ShopMallRoutes(), new ShopRoutes(), new OrderRoutes(),
                new MyOrderRoutes(),
                new MineRoutes(),
                new MessageRoutes(),
                new PersonalRoutes(),
                new PostingRoutes(),
                new ClubManageRoutes(),
                new MineListRoutes(),
                new ForumRoutes(),
                new StartForumRoutes(),
                new AroundRoutes(),
                new VideoRoutes(),
                new ReviewRoutes(),
                new PointsRoutes());
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Router router;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        this.router = new Router(store);
        for (Routes area : areas()) {
            area.register(router, store);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", router);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the port (0 = a free one) with the shipped seed. */
    public static StubServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    /** Starts on the port (0 = a free one) with the seed file, or an empty store when null. */
    public static StubServer start(int port, Path seed) throws IOException {
        Store store = new Store();
        if (seed != null) {
            Seed.load(store, seed);
        }
        return new StubServer(port, store);
    }

    /** Starts on the port (0 = a free one) with the seed read from the stream, or an empty store when null. */
    public static StubServer start(int port, InputStream seed) throws IOException {
        Store store = new Store();
        if (seed != null) {
            Seed.load(store, seed);
        }
        return new StubServer(port, store);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", no trailing slash (what ApiContant.URL_HEAD takes). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED;
        StubServer server = start(port, seed);
        System.out.println("stand-in server on " + server.url() + " (seed " + seed + ")");
    }
}
