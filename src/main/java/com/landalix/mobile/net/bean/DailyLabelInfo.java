package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * The daily card.
 */
public class DailyLabelInfo implements Serializable {
    public String content;
}
