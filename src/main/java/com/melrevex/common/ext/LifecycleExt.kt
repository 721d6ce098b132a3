package com.melrevex.common.ext

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel

/**
 * Sets the value only when it differs from the current one, so observers see no repeats. Off the
 * main thread the value is posted.
 */
fun <T> MutableLiveData<T>.setValueIfChanged(value: T) {
    if (this.value == value) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        postValue(value)
    }
}

/**
 * A launcher for activities started for a result; [onResult] gets the result's data when the
 * activity ends with RESULT_OK. To be called before the activity is started (as any
 * registerForActivityResult).
 */
fun ComponentActivity.registerIntentLauncher(onResult: (Intent?) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onResult(result.data)
        }
    }
}

/**
 * Fragments of the named classes are built by their creators, also when the manager restores
 * them; other classes go to the factory set before.
 */
fun FragmentManager.setFragmentCreators(vararg creators: Pair<String, () -> Fragment>) {
    val byName = creators.toMap()
    val previous = fragmentFactory
    fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return byName[className]?.invoke() ?: previous.instantiate(classLoader, className)
        }
    }
}

/**
 * Shows the view model's loading dialog, toasts and finish requests on the activity, and hands
 * its events to the activity's RxManager.
 */
fun BaseVMActivity.observeLoadingActivity(viewModel: BaseViewModel) {
    viewModel.loadingChange.getShowDialog().observe(this) { showLoading(it) }
    viewModel.loadingChange.getDismissDialog().observe(this) { stopLoading() }
    viewModel.showToast.observe(this) { showToast(it) }
    viewModel.finishActivity.observe(this) { finish() }
    viewModel.eventPost.observe(this) { rxManager?.postEvent(it.first, it.second) }
}

/**
 * As observeLoadingActivity, for a fragment: a finish request finishes its activity.
 */
fun BaseVMFragment.observeLoadingFragment(viewModel: BaseViewModel) {
    viewModel.loadingChange.getShowDialog().observe(this) { showLoading(it) }
    viewModel.loadingChange.getDismissDialog().observe(this) { stopLoading() }
    viewModel.showToast.observe(this) { showToast(it) }
    viewModel.finishActivity.observe(this) { activity?.finish() }
    viewModel.eventPost.observe(this) { rxManager?.postEvent(it.first, it.second) }
}
