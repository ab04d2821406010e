package com.landalix.mobile.module.home.club.bean;

/**
 * Event: a topic was picked for the post being written.
 */
public class MyTopic {

    private String name;
    private int id;

    /** From the old picker, which sends the topic as a link: the name is its text without the marks. */
    public MyTopic(String html) {
        this.name = html == null ? "" : html.replaceAll("<[^>]*>", "").replace("#", "");
    }

    public MyTopic(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
