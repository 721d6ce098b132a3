/*
 * Backs the message screens with four ApiService calls on one shared instance: the message list, a
 * message's detail by numeric id and type, a comment message's paged detail by string id, and
 * marking a notice as read. Every method returns the BaseBean wrapper untouched apart from the
 * scheduler transformer, so the presenter unwraps the data and checks the response itself.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;

import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.MessageContract;

import rx.Observable;

public class MessageModel implements MessageContract.Model {
    private ApiService mApiService;


    public MessageModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean<List<MessageBean>>> getMessage() {
        return mApiService.getMessage()
                .compose(RxSchedulers.<BaseBean<List<MessageBean>>>ioMain());
    }

    @Override
    public Observable<BaseBean<MessageDetailBean>> getMessageDetail(int messageId, String type) {
        return mApiService.getMessageDetail(messageId, type)
                .compose(RxSchedulers.<BaseBean<MessageDetailBean>>ioMain());
    }

    @Override
    public Observable<BaseBean<CommentMessageBean>> getCommentMessageDetail(String messageId, int page, int pageSize) {
        // The id is a String here but an int in getMessageDetail; page and pageSize are passed
        // through without bounds checks.
        return mApiService.getCommentMessageDetail(messageId, page, pageSize)
                .compose(RxSchedulers.<BaseBean<CommentMessageBean>>ioMain());
    }

    @Override
    public Observable<BaseBean> updateMessageRead(String messageId) {
        return mApiService.markNoticeRead(messageId)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

}
