/*
 * A cashout record: its id, a diamond amount kept as text, its status and the request time.
 */
package com.alvanex.bicoliveparty.Modal;

public class Cashout {
    private String id, dimonds, status;
    private long time;

    // time in epoch seconds
    public Cashout(String id, String dimonds, long time, String status) {
        this.id = id;
        this.dimonds = dimonds;
        this.time = time;
        this.status = status;
    }

    public String getId() { return id; }
    public String getDimonds() { return dimonds; }
    /**
     * Seconds: multiply by 1000 before building a java.util.Date.
     */
    public long getTime() { return time; }
    public String getStatus() { return status; }
}
