@file:JvmName("BaseVMFragmentViewModelDelegateKt")

package com.melrevex.fxvip.utils.extensions

import androidx.fragment.app.Fragment
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel

/**
 *  @description : fragment中获取ViewModel的扩展方法
 *
 */
/**
 * 获取父activity的ViewModel（fragment onCreate之后可用）
 * val viewModel by vmFragmentActivityViewModel()
 */
inline fun <reified T : BaseViewModel> BaseVMFragment.vmFragmentActivityViewModel() =
    BaseVMFragmentActivityViewModelDelegate(this, T::class.java)

/**
 * 获取fragment的父activity的ViewModel
 * val viewModel by fragmentActivityViewModel()
 */
inline fun <reified T : BaseViewModel> Fragment.fragmentActivityViewModel(): FragmentActivityViewModelDelegate<T> {
    return FragmentActivityViewModelDelegate(this, T::class.java)
}

/**
 * fragment获取父viewMdoel
 * val viewModel by vmFragmentParentViewModel()
 */
inline fun <reified T : BaseViewModel> BaseVMFragment.vmFragmentParentViewModel(): BaseVMFragmenParentViewModelDelegate<T> {
    // Resolves on first read against the parent fragment, or the activity if there is none.
    // vmFragmentActivityViewModel always uses the activity and may be null before onCreate.
    return BaseVMFragmenParentViewModelDelegate(T::class.java)
}

/**
 * 获取父在fragment或者父activity的ViewModel
 * val viewModel by fragmentParentViewModel()
 */
inline fun <reified T : BaseViewModel> Fragment.fragmentParentViewModel(): FragmentParentViewModelDelegate<T> {
    return FragmentParentViewModelDelegate(T::class.java)
}

/**
 * Fragment获取ViewModel
 * val viewModel by vmFragmentViewModel()
 */
inline fun <reified T : BaseViewModel> BaseVMFragment.vmFragmentViewModel(): BaseVMFragmentViewModelDelegate<T> {
    // Scoped to this fragment itself, not shared with its activity or siblings.
    return BaseVMFragmentViewModelDelegate(T::class.java)
}

/**
 * 获取子在fragment或者activity的ViewModel
 * val viewModel by fragmentViewModel()
 */
inline fun <reified T : BaseViewModel> Fragment.fragmentViewModel(): FragmentViewModelDelegate<T> {
    return FragmentViewModelDelegate(T::class.java)
}

/**
 * 通过延迟加载获取数据仓库并创建ViewModel
 * 适用于需要自定义仓库获取方式的场景
 *
 * 示例:
 * val viewModel by vmFragmentViewModelWithLazyRepo(
 *     repositoryProvider = { fragment -> fragment.repo },
 *     creator = { repo -> MyViewModel(repo) }
 * )
 */
inline fun <reified T : BaseViewModel, reified R> BaseVMFragment.vmFragmentViewModelWithLazyRepo(
    noinline repositoryProvider: (Fragment) -> R,
    noinline creator: (R) -> T
): BaseVMFragmentViewModelWithLazyRepoDelegate<T, R> {
    // The provider receives a Fragment-typed argument, so BaseVMFragment members need a cast
    // inside the lambda.
    return BaseVMFragmentViewModelWithLazyRepoDelegate(T::class.java, repositoryProvider, creator)
}

/**
 * 通过延迟加载获取ViewModel，传递仓库实例
 * 适用于需要将仓库直接传递给ViewModel的场景
 *
 * 示例:
 * val viewModel by vmFragmentViewModelWithRepo(
 *     repository = attachRepository,
 *     creator = { repo -> MyViewModel(repo) }
 * )
 */
inline fun <reified T : BaseViewModel, reified R> BaseVMFragment.vmFragmentViewModelWithRepo(
    repository: R,
    noinline creator: (R) -> T
): BaseVMFragmentViewModelWithRepoDelegate<T, R> {
    // The repository argument is evaluated when this is called, at property initialization, so it
    // must already exist then.
    return BaseVMFragmentViewModelWithRepoDelegate(T::class.java, repository, creator)
}
