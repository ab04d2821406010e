// Stand-in written for this project, replacing part of the Pangle ad SDK (com.bytedance.sdk.openadsdk); see the class comment.
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in written for this project, replacing FilterWord of the Pangle ad SDK (com.bytedance.sdk.openadsdk):
 * one reason a user can give for not wanting an ad.
 */
public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
