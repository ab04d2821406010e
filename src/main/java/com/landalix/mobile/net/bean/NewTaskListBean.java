package com.landalix.mobile.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The data its response class maps (the whole reply): the tasks, each with its done state.
 */
public class NewTaskListBean implements Serializable {
    public Data data;

    /** awardReceived 1: the newbie reward is taken. */
    public static class Data implements Serializable {
        public List<TaskItem> list;
        public int awardReceived;
    }

    /** function names what the user does (sign, post, photo...); status 1 = done. */
    public static class TaskItem implements Serializable {
        public int id;
        public int type;
        public String title;
        public String desc;
        public String function;
        public String button_text;
        public int reward;
        public int status;
    }
}
