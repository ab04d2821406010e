package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * The daily card: its words, picture and weather, and who wrote it.
 */
public class DailyLabelInfo implements Serializable {
    public String content;
    public String img;
    public String weather;
    public String nickname;
    public String photo;
}
