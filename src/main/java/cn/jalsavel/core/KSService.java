/*
 * Runs a handler-driven send loop for chat sessions held by KsCoreManager. After onCreate, a poll
 * runs every second and picks each available session not already marked as sending. It flags that
 * session, saves it and schedules a SendTask for it. Each SendTask sends and, on success,
 * reschedules itself every half second until the service is marked stopped. At that point it
 * clears the session's sending flag. The stopped field is shared by all of these runnables and is
 * set by onDestroy and onUnbind.
 */
package cn.jalsavel.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.jalsavel.KSSession;
import cn.jalsavel.util.KSLog;
import cn.jalsavel.util.KSUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Map;

public class KSService extends Service {
	public interface SuccessCallback{
    	public void onSuccess();
    	
    }
	private KsCoreManager manager;
	/**
	 * Checked before every reschedule, so setting it ends both the poll loop and every send loop
	 * at their next turn.
	 */
	private boolean stopped = false;
	private Handler handler;
	
	private Context context;
	
	public static String channelId = "com.jalsavel.cn";
	public static final int notificationId = 100;

	public class SendTask implements Runnable{
		private KSSession session;
		/**
		 * Kept because, inside the anonymous callback below, this refers to the callback rather
		 * than the task.
		 */
		private Runnable selfTask;
		
		private SendTask(KSSession session){
			this.session = session;
			this.selfTask = this;
		}
		
		@Override
		public void run(){
			// Re-reads the session by key on each run so the send uses the stored state, not the
			// snapshot taken when the task was created.
			KSSession session = KsCoreManager.getInstance(context).getSession(KSUtils.toKey(this.session.getId()));

			manager.send(session, new SuccessCallback(){
				@Override
				public void onSuccess() {
					if(!stopped){
						
						handler.postDelayed(selfTask, 500);
					}else{
						// A send loop ends only here or when a send never reports success; only
						// this branch clears the sending flag.
						KSSession current = KsCoreManager.getInstance(context).getSession(KSUtils.toKey(SendTask.this.session.getId()));
						if(current != null){
							current.setSending(false);
							KsCoreManager.getInstance(context).saveSession(current);
						}
					}
					
				}
			});
			
			
		}
	}
	
	/**
	 * The sending flag set here stops later polls from starting a second SendTask for the same
	 * session while its loop runs.
	 */
	private Runnable pollTask = new Runnable(){
		  
		@Override
		public void run() {
			Map<String, KSSession> sessions = KsCoreManager.getInstance(context).getSessions();
			if(!stopped){
				
				for(String key : sessions.keySet()){
					KSSession session = sessions.get(key);
					if(session!=null && session.isAvailable() && !session.isSending()){
						session.setSending(true);
						KsCoreManager.getInstance(context).saveSession(session);
						Runnable task = new SendTask(session);
						handler.postDelayed(task, 500);
					}
					
					
				}
				// Rescheduling happens only while not stopped, so polling cannot resume by itself
				// once stopped is set.
				handler.postDelayed(pollTask, 1000);
			}

		}
	};
	

	

	private void schedulePoll(){
		
			handler.postDelayed(pollTask, 500);
	
	}
	
	
	
    @Override
    public void onCreate() {
		KSLog.print("===KSService onCreate");
		stopped = false;
    	this.context = this;
    	this.manager = KsCoreManager.getInstance(this);
		// Created here so all posted tasks run on the thread that calls onCreate.
		handler = new Handler();
		schedulePoll();

    	super.onCreate();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
		KSLog.print("KSService was Destroyed");
		stopped = true;
    }
    
    //启动Service时候的操作
    /**
     * @param flags 0:标志着这是一个新的请求.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
		KSLog.print("===KSService onStartCommand"+" handler:"+handler+"  thread:"+pollTask+"  flags:"+flags);

        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }
    
	@Override
	public boolean onUnbind(Intent intent) {
		stopped = true;
		KSLog.print("KSService was Unbind");
		return super.onUnbind(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
