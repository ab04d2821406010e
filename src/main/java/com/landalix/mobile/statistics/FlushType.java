package com.landalix.mobile.statistics;

/**
 * 发送数据的场景
 */
public enum FlushType {
    /**
     * 正常发送数据
     */
    FlushType_Normal,
    /**
     * 用于在crash中发送数据
     */
    FlushType_Crash
}
