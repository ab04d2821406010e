// The stand-in server written for this project: the app's own settings (/api/app/...).
package com.landalix.stubserver;

final class AppRoutes implements Routes {
    @Override
    public void register(Router router, Store store) {
        // data = the seed's appConfig (share texts, flash picture, post and wiki type dictionaries)
        router.add("/api/app/getAppConfig", request -> Reply.ok(store.config().deepCopy()));
    }
}
