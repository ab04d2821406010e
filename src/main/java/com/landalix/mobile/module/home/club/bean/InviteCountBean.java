package com.landalix.mobile.module.home.club.bean;

/**
 * Reply of the invite count: how many users entered the code.
 */
public class InviteCountBean {

    private int data;

    public int getData() {
        return data;
    }
}
