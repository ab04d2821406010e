// The stand-in server written for this project: one area's set of routes.
package com.landalix.stubserver;

/** An area of the server (app, sms, files...) that adds its paths to the router. */
public interface Routes {
    void register(Router router, Store store);
}
