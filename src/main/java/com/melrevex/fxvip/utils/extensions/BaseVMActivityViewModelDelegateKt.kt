/*
 * Extension functions that create the view model delegates for activities, each used as "val
 * viewModel by ...", plus observeLoading, which ties a BaseAppActivity's UI to a view model's
 * LiveData. The reified type parameter supplies the Class handed to the delegate, and each call
 * makes a fresh delegate, so each property keeps its own cache.
 */
@file:JvmName("BaseVMActivityViewModelDelegateKt")

package com.melrevex.fxvip.utils.extensions

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.fxvip.app.BaseAppActivity
import io.flutter.embedding.android.FlutterFragmentActivity

/**
 *  @description : activity中获取viewmodel的扩展方法
 *
 */

/**
 * FlutterActivity获取ViewModel
 * val viewModel by flutterActivityViewModel()
 */
inline fun <reified T : BaseViewModel> FlutterFragmentActivity.flutterActivityViewModel(): BaseFlutterActivityViewModelDelegate<T> {
    return BaseFlutterActivityViewModelDelegate(T::class.java)
}

/**
 * Activity获取ViewModel
 * val viewModel by activityViewModel()
 */
inline fun <reified T : BaseViewModel> BaseVMActivity.activityViewModel(): BaseVMActivityViewModelDelegate<T> {
    return BaseVMActivityViewModelDelegate(T::class.java)
}

inline fun <reified T : BaseViewModel, reified R : BaseAppActivity<*, *>> R.appActivityViewModel(): BaseAppActivityViewModelDelegate<T> {
    return BaseAppActivityViewModelDelegate(T::class.java)
}

/**
 * Activity延迟获取仓库并创建ViewModel
 * 适用于需要自定义仓库获取方式的场景
 *
 * 示例:
 * val viewModel by activityViewModelWithLazyRepo(
 *     repositoryProvider = { activity -> activity.repo },
 *     creator = { repo -> MyViewModel(repo) }
 * )
 */
inline fun <reified T : BaseViewModel, reified R> BaseVMActivity.activityViewModelWithLazyRepo(
    noinline repositoryProvider: (BaseVMActivity) -> R,
    noinline creator: (R) -> T
): BaseVMActivityViewModelWithLazyRepoDelegate<T, R> {
    // The creator builds the model directly, outside any ViewModelProvider, so it is not kept in
    // the activity's ViewModelStore and a recreated activity gets a new instance.
    return BaseVMActivityViewModelWithLazyRepoDelegate(repositoryProvider, creator)
}

/**
 * 观察ViewModel的加载、提示、关闭页面和事件发送
 */
fun BaseAppActivity<*, *>.observeLoading(viewModel: BaseViewModel) {
    // Observers use the activity as lifecycle owner, so they stop when it is destroyed.
    viewModel.loadingChange.getShowDialog().observe(this) {
        this@observeLoading.showLoading(it)
    }
    viewModel.loadingChange.getDismissDialog().observe(this) {
        this@observeLoading.stopLoading()
    }
    viewModel.showToast.observe(this) {
        this@observeLoading.showWarningToast(it)
    }
    viewModel.finishActivity.observe(this) {
        this@observeLoading.finish()
    }

    viewModel.eventPost.observe(this) {
        // With no rxManager the event is dropped; otherwise the pair's first and second are
        // posted.
        rxManager?.run {
            this.postEvent(it.first, it.second)
        }
    }
}
