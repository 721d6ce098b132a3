/*
 * Declares a presenter for the contract that adds no behaviour of its own.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.fxvip.ui.course.contract.MyLivingContract;

public class MyLivingPresenter extends MyLivingContract.Presenter {

}
