/*
 * Three unread counts, one for each kind: system messages, warnings and winnings.
 */
package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * Unread notice counts.
 */
public class NoticeCountItem implements Serializable {
    public int systemMessageCount;
    public int warningCount;
    public int winningCount;
}
