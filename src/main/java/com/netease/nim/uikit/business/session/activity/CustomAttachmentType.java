package com.netease.nim.uikit.business.session.activity;

public interface CustomAttachmentType {
   int Guess = 1; //一锤定音
   int SnapChat = 2; //阅后即焚
   int Sticker = 3; //贴图
   int RTS = 4; //白板
   int RedPacket = 5; //红包
   int OpenedRedPacket = 6; //红包领取提示
   int Shop = 7;    // 商品消息
    /**
     * Values skip from 7 to 15; each must stay unique.
     */
    int MultiRetweet = 15; // 聊天记录
}
