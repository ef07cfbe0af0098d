/*
 * Plain holder whose fields start as empty strings. A record whose JSON lacks a key therefore
 * reads that field as empty rather than null.
 */
package com.android.farming.alicloud;

/**
 * 推送消息: one record of /pushMessage/selectMessage, filled by Gson.
 * informationType "1" is a live-room message (inviteCode); otherwise isJump "0" is a text notice
 * and "1" opens jumpAddress.
 */
public class PushMessagenEntity {
    public String guid = "";
    public String title = "";
    public String digest = "";//摘要
    public String sendTime = "";
    public String informationType = "";
    public String inviteCode = "";
    public String isJump = "";
    public String jumpAddress = "";
}
