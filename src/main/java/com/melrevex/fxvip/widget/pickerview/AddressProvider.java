/*
 * Loads area options for a picker from the API and returns them as flat PickerEntity lists.
 * provideOptions cancels any request still running, then sends one area request per parent entity
 * passed in. It flattens each returned tree so that every entry records its parent's key, zips all
 * the responses into one combined list and hands that list to the callback. showError shows the
 * error message as a toast.
 */
package com.melrevex.fxvip.widget.pickerview;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.AreaBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.widget.pickerview.entity.PickerEntity;
import com.melrevex.fxvip.widget.pickerview.utils.IProvider;
import com.melrevex.fxvip.widget.pickerview.utils.IProviderCallBack;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.FuncN;

public class AddressProvider implements IProvider {
    private ApiService apiService = Api.getService(ApiService.class);
    /**
     * Holds the running request so that the next call can cancel it, keeping at most one in
     * flight.
     */
    private Subscription subscription;

    // Flattens the area tree into the list, each entry keyed to its parent's uuid
    private void collectAreas(List<PickerEntity> all, List<AreaBean> subs, Object key) {
        for (AreaBean bean : subs) {
            // The entity's value slot holds the parent key, which is how an entry is tied to its
            // parent; the AreaBean itself travels along as extra.
            final PickerEntity entity = new PickerEntity(bean.getUuid(), key, bean.getName(), bean);
            all.add(entity);
            if (!CollectionUtils.isEmpty(bean.getSub())) {
                // Recursing with this area's uuid as the key makes every descendant point at its
                // direct parent, however deep the tree goes.
                collectAreas(all, bean.getSub(), bean.getUuid());
            }
        }
    }

    @Override
    public void provideOptions(final IProviderCallBack callback, final PickerEntity... params) {
        // Cancels the earlier request so that a stale response can't reach the callback after a
        // newer one was requested.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        List<Observable<List<PickerEntity>>> list = new ArrayList<>();
        for (PickerEntity entity : params) {
            // A null entity requests areas with an empty id, and the entries it returns get "-1"
            // as their parent key.
            list.add(apiService.getAreas(entity != null ? (String) entity.getKey() : "")
                    .map(new Func1<BaseBean<List<AreaBean>>, List<AreaBean>>() {
                        @Override
                        public List<AreaBean> call(BaseBean<List<AreaBean>> listBaseResp) {
                            return listBaseResp.getData();
                        }
                    }).map(new Func1<List<AreaBean>, List<PickerEntity>>() {
                        @Override
                        public List<PickerEntity> call(List<AreaBean> areaBeans) {
                            List<PickerEntity> list = new ArrayList<>();
                            collectAreas(list, areaBeans, entity == null ? "-1" : entity.getKey());
                            return list;
                        }
                    }));
        }

        // zip emits once, after every request has answered, and the combined list follows the
        // order of params.
        subscription = Observable.zip(list, new FuncN<List<PickerEntity>>() {
            @Override
            public List<PickerEntity> call(Object... args) {
                List<PickerEntity> list = new ArrayList<>();
                for (Object o : args) {
                    try {
                        list.addAll((List<PickerEntity>) o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return list;
            }
        }).compose(RxSchedulers.ioMain()).subscribe(new RxSubscriber<List<PickerEntity>>(null) {
            @Override
            protected void handleResult(List<PickerEntity> pickerEntities) {
                callback.onEntitiesProvided(pickerEntities);
            }

            @Override
            protected void showError(int code, String message) {
                ToastUtils.show(message);
            }
        });
    }

}
