package com.evdatix.shop.http.message;

/**
 * The common head of every server answer: "status" is 1 on success.
 */
public class Message {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
