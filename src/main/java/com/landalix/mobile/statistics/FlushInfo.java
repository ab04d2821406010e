/*
 * Immutable holder that pairs a FlushType with a string payload; the constructor sets both values
 * once and the two getters only read them back.
 */
package com.landalix.mobile.statistics;

/**
 * 发送数据的对象
 */
class FlushInfo {
    private final FlushType mFlushType;
    private final String mFlushInfo;
    public FlushInfo(FlushType type, String info){
        this.mFlushInfo = info;
        this.mFlushType = type;
    }

    public String getFlushInfo() {
        return mFlushInfo;
    }

    public FlushType getFlushType() {
        return mFlushType;
    }
}
