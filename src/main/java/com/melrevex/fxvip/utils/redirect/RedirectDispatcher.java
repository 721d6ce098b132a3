/*
 * Routes a redirect bean to the handler registered for its integer type code. A lazily created
 * singleton fills a SparseArray from type code to handler in its constructor, and dispatch looks
 * up the bean's tp there and delegates to that handler. Unregistered codes are silently ignored,
 * and any Exception a handler throws is caught and printed, so it does not propagate to the
 * caller. The public registerHandler lets other code add or replace mappings after construction.
 */
package com.melrevex.fxvip.utils.redirect;

import android.app.Activity;
import android.util.SparseArray;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.redirect.handlers.AfterSaleRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.ChangeCourseRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.CollegeDetailRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.CollegeSearchRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.CommentRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.ConfirmRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.CouponListRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.CourseRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.ExpressRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.GroupCourseRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.HuiTuoKeRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.LiveCalendarRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.LiveVideoRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.LocalLiveBackRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.LocalModuleRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.MainNavigationRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.MainServiceRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.MajorSearchRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.OpenCourseRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.OrderRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.ProductDetailRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.PublicLiveRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.QiDianRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.RefundOrderModifyRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.RefundRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.SchemeUrlRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.ServiceDetailRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.StudyListRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.TaoBaoRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.TourProductRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.TourServiceRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.WeChatMiniProgramRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.WebRedirectHandler;
import com.melrevex.fxvip.utils.redirect.handlers.YanXueProductRedirectHandler;

public class RedirectDispatcher {
    /**
     * Maps type code to handler; put replaces any earlier entry for the same code, so each code
     * has at most one handler and the latest registration wins.
     */
    private final SparseArray<IRedirectHandler> handlers = new SparseArray<>();
    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a reference
     * to a partly constructed dispatcher.
     */
    private static volatile RedirectDispatcher instance;

    private RedirectDispatcher() {
        // 注册处理实现
        registerHandlers();
    }

    public static RedirectDispatcher getInstance() {
        // The first, unsynchronized check skips the lock once the instance exists; the second
        // check inside the lock stops two threads that both saw null from each building a
        // dispatcher.
        if (instance == null) {
            synchronized (RedirectDispatcher.class) {
                if (instance == null) {
                    instance = new RedirectDispatcher();
                }
            }
        }
        return instance;
    }


    /**
     * 按业务类型(tp)注册对应的跳转处理类
     */
    private void registerHandlers() {

        // Codes are looked up by value, so the order of these calls does not matter unless a code
        // is registered twice.
        registerHandler(1, new WebRedirectHandler());// 网页
        registerHandler(2, new CourseRedirectHandler());// 课程
        registerHandler(4, new QiDianRedirectHandler());
        registerHandler(6, new ExpressRedirectHandler());// 跳转到快递详情页
        registerHandler(7, new LiveVideoRedirectHandler());// 进入直播间
        // Codes 7 and 22 each get their own LiveVideoRedirectHandler instance, so both codes enter
        // the live room the same way.
        registerHandler(22, new LiveVideoRedirectHandler());
        registerHandler(8, new RefundRedirectHandler());// 退货/换货申请页面
        registerHandler(10, new OpenCourseRedirectHandler());// 公开课
        registerHandler(11, new HuiTuoKeRedirectHandler());// 惠拓科
        registerHandler(12, new WeChatMiniProgramRedirectHandler());// 唤起微信小程序
        registerHandler(14, new TaoBaoRedirectHandler());// 打开淘宝
        registerHandler(15, new ConfirmRedirectHandler());// 结算页面
        registerHandler(13, new SchemeUrlRedirectHandler());// 直接执行scheme
        registerHandler(16, new CommentRedirectHandler());// 评论详情
        registerHandler(18, new OrderRedirectHandler());// 订单详情
        registerHandler(20, new PublicLiveRedirectHandler());// 公共直播
        registerHandler(21, new LiveCalendarRedirectHandler());// 直播日历
        registerHandler(24, new ChangeCourseRedirectHandler());// 换课页面
        registerHandler(25, new StudyListRedirectHandler());// 学习列表
        registerHandler(26, new GroupCourseRedirectHandler());// 课程拼团
        registerHandler(27, new MainServiceRedirectHandler());// 新版服务
        registerHandler(28, new CouponListRedirectHandler());// 优惠券列表
        registerHandler(29, new TourProductRedirectHandler());// 旅游商品详情
        registerHandler(30, new ServiceDetailRedirectHandler());// 服务详情
        registerHandler(31, new TourServiceRedirectHandler());// 旅游行程详情
        registerHandler(32, new ProductDetailRedirectHandler());// 商品详情
        registerHandler(33, new YanXueProductRedirectHandler());// 研学商品详情
        registerHandler(41, new AfterSaleRedirectHandler());// 售后详情
        registerHandler(42, new RefundOrderModifyRedirectHandler());// 售后修改
        registerHandler(43, new MainNavigationRedirectHandler());//APP首页

        // 本地模块跳转
        registerHandler(1001, new LocalModuleRedirectHandler("fxwl"));
        // Codes 1001 to 1004 share one handler class, and each instance holds a different module
        // name that it posts when that code is dispatched.
        registerHandler(1002, new LocalModuleRedirectHandler("tour"));
        registerHandler(1003, new LocalModuleRedirectHandler("fyyx"));
        registerHandler(1004, new LocalModuleRedirectHandler("fywj"));
        registerHandler(1005, new LocalLiveBackRedirectHandler());// 直播回放
        registerHandler(10001, new MajorSearchRedirectHandler());
        registerHandler(10002, new CollegeDetailRedirectHandler());
        registerHandler(10003, new CollegeSearchRedirectHandler());
    }

    /**
     * 处理跳转逻辑
     *
     * @param activity     当前界面
     * @param redirectBean 消息实体
     */
    public void dispatch(Activity activity, RedirectBean redirectBean) {
        // A null bean or activity ends the redirect silently, and most handlers below do not
        // re-check either value.
        if (redirectBean == null || activity == null) return;

        int tp = redirectBean.getTp();
        // SparseArray.get returns null for a code with no mapping, for example tp 3 or 9, and that
        // redirect is then dropped without any feedback.
        IRedirectHandler handler = handlers.get(tp);

        if (handler != null) {
            // Any Exception thrown while the handler runs is printed and swallowed, so dispatch
            // does not rethrow it; Errors still propagate.
            try {
                // 委托给具体的处理类执行
                handler.handle(activity, redirectBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 可扩展：动态注册新的处理类
     */
    public void registerHandler(int type, IRedirectHandler handler) {
        // Public so callers can add codes after construction. Passing an existing code overwrites
        // its handler, and a null handler turns that code into a no-op in dispatch.
        handlers.put(type, handler);
    }
}
