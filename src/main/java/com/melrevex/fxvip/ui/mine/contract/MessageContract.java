package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;

import java.util.List;

import rx.Observable;

public interface MessageContract {
    interface MessageContractView extends BaseView {
        void showMessageDetail(MessageDetailBean result);

        void showResult(BaseBean result);

        void showComments(CommentMessageBean result);

        void showMessageList(List<MessageBean> result);
    }

    interface Model extends BaseModel {
        /**
         * Responses are wrapped in BaseBean while the View methods take the bare beans, except
         * updateMessageRead, whose BaseBean goes to showResult whole.
         */
        Observable<BaseBean<MessageDetailBean>> getMessageDetail(int type, String id);

        Observable<BaseBean> updateMessageRead(String id);

        //评论回复列表
        Observable<BaseBean<CommentMessageBean>> getCommentMessageDetail(String replyType, int page, int pageSize);

        //消息通知列表
        Observable<BaseBean<List<MessageBean>>> getMessage();
    }

    abstract class Presenter extends BasePresenter<MessageContractView, Model> {


        /**
         * Each load takes a RxSubscriber.LoadingCallBack; markRead takes none.
         */
        public abstract void loadMessageDetail(int type, String id, RxSubscriber.LoadingCallBack callBack);

        public abstract void markRead(String id);

        /**
         * Paged like getCommentMessageDetail, which takes the same replyType, page and pageSize.
         */
        public abstract void loadCommentMessage(String replyType, int page, int pageSize, RxSubscriber.LoadingCallBack callBack);

        public abstract void loadMessages(RxSubscriber.LoadingCallBack callBack);
    }
}
