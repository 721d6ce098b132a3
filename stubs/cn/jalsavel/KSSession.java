// Stand-in for the customer-service SDK's conversation session bean.
package cn.jalsavel;

import model.KSConfig;

public class KSSession {
    private final String id;
    private KSConfig config;
    private boolean available = true;
    private boolean sending;

    public KSSession(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    public KSConfig getConfig() { return config; }
    public void setConfig(KSConfig config) { this.config = config; }
    public boolean isAvailable() { return available; }
    public void setAvailable(boolean available) { this.available = available; }
    public boolean isSending() { return sending; }
    public void setSending(boolean sending) { this.sending = sending; }
}
