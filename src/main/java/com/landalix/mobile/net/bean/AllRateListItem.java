package com.landalix.mobile.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the ratings of a place: the ratings, how many there are, their average and the
 * asker's own (null when none).
 */
public class AllRateListItem implements Serializable {
    public List<Rate> list;
    public int total_data;
    public double average;
    public Rate mine;

    public static class Rate implements Serializable {
        public String id;
        public String content;
        public String ctime;
        public int score;
        public String user_avatar;
        public String user_name;
    }
}
