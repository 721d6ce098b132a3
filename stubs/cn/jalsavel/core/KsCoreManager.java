// Stand-in for the customer-service SDK's core manager. It keeps the conversation sessions (in
// memory, by key) and the current one. The service's chat server can't be had: a send is refused
// as not connected, so nothing is sent and the session is no longer polled.
package cn.jalsavel.core;

import android.content.Context;
import android.content.Intent;

import cn.jalsavel.KSSession;
import cn.jalsavel.util.KSLog;
import cn.jalsavel.util.KSUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class KsCoreManager {
    private static KsCoreManager instance;
    private final Context context;
    private final Map<String, KSSession> sessions = new LinkedHashMap<>();
    private KSSession currentSession;

    private KsCoreManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized KsCoreManager getInstance(Context context) {
        if (instance == null) instance = new KsCoreManager(context);
        return instance;
    }

    public synchronized KSSession getCurrentSession() {
        return currentSession;
    }

    public synchronized void setCurrentSession(KSSession session) {
        currentSession = session;
        if (session != null) saveSession(session);
    }

    public synchronized KSSession getSession(String key) {
        return sessions.get(key);
    }

    public synchronized void saveSession(KSSession session) {
        sessions.put(KSUtils.toKey(session.getId()), session);
    }

    /** A copy, so callers may walk it while sessions are saved. */
    public synchronized Map<String, KSSession> getSessions() {
        return new LinkedHashMap<>(sessions);
    }

    public void send(KSSession session, KSService.SuccessCallback callback) {
        if (session == null) return;
        KSLog.print("send of session " + session.getId() + " refused: customer service not connected");
        session.setSending(false);
        session.setAvailable(false);
        saveSession(session);
    }

    public synchronized void destroy() {
        sessions.clear();
        currentSession = null;
        context.stopService(new Intent(context, KSService.class));
    }
}
