/*
 * Loads message categories, the paged messages of one category and paged comment replies, and
 * reports a message as read. Most loaders take a LoadingCallBack from the caller, so the screen
 * controls the loading indicator, and they pass only the data part of each response to the view.
 * markRead runs without a callback and ignores errors. Detail failures and markRead successes both
 * arrive at the view's showResult.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.melrevex.fxvip.ui.mine.contract.MessageContract;

import java.util.List;

/**
 * 消息：消息分类、分类下的消息（分页）、评论回复（分页）与已读上报。
 */
public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void loadMessageDetail(int page, String index, RxSubscriber.LoadingCallBack callBack) {
        // page and index go to the model unchanged. The caller's callBack drives the loading
        // state.
        rxManager.addSubscription(model.getMessageDetail(page, index)
                .subscribe(new RxSubscriber<BaseBean<MessageDetailBean>>(callBack) {
                    @Override
                    protected void handleResult(BaseBean<MessageDetailBean> bean) {
                        view.showMessageDetail(bean.getData());
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // The failure is turned into a BaseBean carrying the error code and
                        // message, then passed to showResult, the same method markRead's success
                        // uses, and also shown as a toast.
                        BaseBean failed = new BaseBean();
                        failed.setCode(code);
                        failed.setMsg(msg);
                        view.showResult(failed);
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void markRead(String id) {
        // Runs without a loading callback. On success the server's reply goes to showResult.
        rxManager.addSubscription(model.updateMessageRead(id)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        view.showResult(bean);
                    }

                    // Read-report errors are ignored: no toast and no view call.
                    @Override
                    protected void showError(int code, String msg) {
                    }
                }));
    }

    @Override
    public void loadCommentMessage(String replyType, int page, int pageSize, RxSubscriber.LoadingCallBack callBack) {
        // Comment replies are paged with an explicit pageSize, unlike loadMessageDetail.
        rxManager.addSubscription(model.getCommentMessageDetail(replyType, page, pageSize)
                .subscribe(new RxSubscriber<BaseBean<CommentMessageBean>>(callBack) {
                    @Override
                    protected void handleResult(BaseBean<CommentMessageBean> bean) {
                        view.showComments(bean.getData());
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void loadMessages(RxSubscriber.LoadingCallBack callBack) {
        // Loads the list of message categories and passes the data part of the response to
        // showMessageList.
        rxManager.addSubscription(model.getMessage()
                .subscribe(new RxSubscriber<BaseBean<List<MessageBean>>>(callBack) {
                    @Override
                    protected void handleResult(BaseBean<List<MessageBean>> bean) {
                        view.showMessageList(bean.getData());
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
