/*
 * Routes a user into a live room. openLiveRoom either hands off to PublicLiveEntryCoordinator, or
 * fetches live info, refuses rooms that have not started or have ended, and then enters directly
 * or first shows a mobile-data warning. openLiveFromRemind builds the live info from a reminder
 * bean instead of fetching it. Entry always goes through TorlevoUtils.enterLive, which casts the
 * context to Activity, so callers must pass an Activity.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveInfoBean;
import com.melrevex.fxvip.bean.LiveInfoRemindBean;
import com.melrevex.fxvip.utils.TorlevoUtils;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

import rx.functions.Func1;

/**
 * 保利威直播页面拼装类
 */
public class CourseRtcActivity {

    /**
     * mixSwitch picks the path: true skips the live-info request and all status and network checks
     * here.
     */
    public static void openLiveRoom(Context context, String roomId, boolean mixSwitch) {
        if (mixSwitch) {
            PublicLiveEntryCoordinator.enterLive(context, roomId);
        } else {
            // The response is unwrapped to its data, and ioMain keeps the request off the main
            // thread while delivering the result on it.
            Api.getService(ApiService.class)
                    .getLiveInfo(roomId)
                    .map(new Func1<BaseBean<LiveInfoBean>, LiveInfoBean>() {
                        @Override
                        public LiveInfoBean call(BaseBean<LiveInfoBean> liveInfoBeanBaseBean) {
                            return liveInfoBeanBaseBean.getData();
                        }
                    }).compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<LiveInfoBean>(null) {


                        @Override
                        protected void handleResult(LiveInfoBean data) {
                            // Only status 1 (toast "not started") and status 3 (toast "ended")
                            // block entry. Any other value, for example 2, falls through to the
                            // network check.
                            if (data.getLiving().getStatus() == 1) {
                                ToastUtils.show("当前直播间未开播");
                                return;
                            }

                            if (data.getLiving().getStatus() == 3) {
                                ToastUtils.show("当前直播已结束");
                                return;
                            }

                            // 首先检测网络状态
                            if (NetWatchdog.isMobileConnected(context) && !AppConstant.hasShownPrompt) {
                                showNetworkWarning(context, roomId, data);
                            } else {
                                // The banner click is tracked only on this direct path. Entering
                                // through the dialog's confirm button records nothing.
                                SensorsDataUtil.trackBannerItem(SensorsDataUtil.getBannerClickContext());
                                TorlevoUtils.enterLive((Activity) context, data, roomId);
                            }
                        }

                        @Override
                        protected void showError(int code, String error) {
                            // Every request failure shows the same toast, and the code and message
                            // are ignored.
                            ToastUtils.show("直播不见了~");
                        }
                    });

        }


    }

    /**
     * Package-level entry to the warning dialog for other classes in this package.
     */
    static void showNetworkWarning(Context context, String roomId, LiveInfoBean data) {
        showNetworkDialog(context, roomId, data);
    }

    /**
     * Confirm enters the room and then dismisses. Cancel only dismisses, so the user stays where
     * they were.
     */
    private static void showNetworkDialog(Context context, String roomId, LiveInfoBean data) {
        new CommonDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.net_4g_tip))
                .setConfirmText(context.getResources().getString(R.string.continue_play))
                .setCancelText(context.getResources().getString(R.string.cancel_play))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        TorlevoUtils.enterLive((Activity) context, data, roomId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Copies the reminder's uuid, name, channel, classroom, status and live mode into a new
     * LivingBean. The status is copied but not checked, so unlike openLiveRoom a room that has not
     * started or has ended is not blocked here. roomId is passed through separately from the uuid.
     */
    static void openLiveFromRemind(Context context, String roomId, LiveInfoRemindBean liveInfoRemindBean) {

        LiveInfoBean data = new LiveInfoBean();
        LiveInfoBean.LivingBean livingBean = new LiveInfoBean.LivingBean();
        livingBean.setUuid(liveInfoRemindBean.getUuid());
        livingBean.setName(liveInfoRemindBean.getName());
        livingBean.setChannel(liveInfoRemindBean.getChannel());
        livingBean.setClassroom(liveInfoRemindBean.getClassroom());
        livingBean.setStatus(liveInfoRemindBean.getStatus());
        livingBean.setLive_mode(liveInfoRemindBean.getLive_mode());
        data.setLiving(livingBean);
        // 首先检测网络状态
        if (NetWatchdog.isMobileConnected(context) && !AppConstant.hasShownPrompt) {
            showNetworkDialog(context, roomId, data);
        } else {
            // The same tracking and direct-entry step as openLiveRoom, used when no warning is
            // needed.
            SensorsDataUtil.trackBannerItem(SensorsDataUtil.getBannerClickContext());
            TorlevoUtils.enterLive((Activity) context, data, roomId);
        }

    }

    /**
     * Always takes the fetch-and-check path, with uuid used as the room id.
     */
    public static void enterLiveRoom(Context context, String uuid) {
        openLiveRoom(context, uuid, false);
    }
}
