/*
 * Defines the view, model and presenter roles for listing, adding, editing and deleting addresses
 * and a separate course address. Model methods return rx Observables and presenter methods return
 * void, so a result can only reach the screen through the matching View callback.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.AddressBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.AddressBody;
import com.google.gson.JsonObject;

import rx.Observable;

public interface AddressContract {

    interface View extends BaseView {
        void showAddressList(AddressBean result);

        void onModifyAddressResult(BaseBean result);

        void onModifyCourseAddressResult(BaseBean result);

        void onDeleteAddressResult(BaseBean result);

        void onAddAddressResult(AddressBean.ResultsBean result);

        void onCourseAddressResult(AddressBean.ResultsBean result);
    }

    interface Model extends BaseModel {
        /**
         * Wrapped in BaseBean, while showAddressList takes the bare AddressBean; getCourseAddress
         * and addAddress likewise wrap the ResultsBean their callbacks take.
         */
        Observable<BaseBean<AddressBean>> getAddressList(String userId);

        /**
         * Edits take the target id plus a Gson JsonObject of fields, and their View callbacks take
         * a BaseBean as it is, as does onDeleteAddressResult.
         */
        Observable<BaseBean> modifyAddress(String id, JsonObject param);

        Observable<BaseBean> modifyCourseAddress(String id, JsonObject param);

        Observable<BaseBean<AddressBean.ResultsBean>> getCourseAddress(String id);

        Observable<BaseBean> deleteAddress(String id);

        Observable<BaseBean<AddressBean.ResultsBean>> addAddress(AddressBody param);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAddressList(String userId);

        public abstract void modifyAddress(String id, JsonObject param);

        public abstract void modifyCourseAddress(String id, JsonObject param);

        public abstract void getCourseAddress(String id);

        public abstract void deleteAddress(String id);

        public abstract void addAddress(AddressBody param);
    }
}
