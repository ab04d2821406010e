// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request;

/**
 * A request whose result is the reply text.
 */
public class StringRequest extends AbstractRequest<String> {

    public StringRequest(String url) {
        super(url);
    }

    @Override
    public String parse(String body) {
        return body;
    }
}
