/*
 * Lets a screen pick images and upload them. The caller first registers a launcher with
 * createActivityLauncher or createFragmentLauncher, then passes that launcher to
 * openPickerFromActivity or openPickerFromFragment. The picked Uris come back through
 * onActivityPicked or onFragmentPicked to imagesCallBack. uploadImages turns those Uris into file
 * paths, uploads them through OSSWrapper, and reports URLs or an error message on the main thread.
 * The object keeps no state, and the caller's CompositeSubscription owns each upload subscription.
 */
package com.melrevex.fxvip.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.easefun.polyv.livecommon.module.utils.PLVUriPathHelper
import com.melrevex.common.baserx.ServerException
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.widget.MatisseLoader
import com.zhihu.matisse.Matisse
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * @Package com.melrevex.fxvip.utils
 * @Description: 上传图片工具类
 */
object UploadImageUtils {
    /**
     * Receives null when the picker did not end with RESULT_OK, and then imagesCallBack is not
     * called.
     */
    private fun onActivityPicked(imagesCallBack: (uris: List<Uri>) -> Unit, result: Intent?) {
        result?.let {
            val images = Matisse.obtainResult(it)
            images.forEach { uri -> LogUtils.logDebugMessage("图片的地址：$uri") }
            imagesCallBack.invoke(images)
        }
    }

    private fun onFragmentPicked(
        imagesCallBack: (uris: List<Uri>) -> Unit,
        result: Intent?,
    ) {
        result?.let {
            val images = Matisse.obtainResult(it)
            images.forEach { uri -> LogUtils.logDebugMessage("图片的地址：$uri") }
            imagesCallBack.invoke(images)
        }
    }

    /**
     * registerForActivityResult must run before the activity is started, so create this early and
     * keep the launcher for openPickerFromActivity.
     */
    fun createActivityLauncher(activity: ComponentActivity, imagesCallBack: (uris: List<Uri>) -> Unit): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
            override fun createIntent(context: Context, input: Intent): Intent {
                return input
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
                // RESULT_OK with no data becomes an empty Intent so the callback still gets a
                // non-null result, while any other result code gives null.
                return if (resultCode == Activity.RESULT_OK) intent ?: Intent() else null
            }
        })
        {
            onActivityPicked(imagesCallBack, it)
        }
    }


    /**
     * Works like createActivityLauncher but registers on the fragment, so it must also be created
     * before the fragment is started.
     */
    fun createFragmentLauncher(fragment: Fragment, imagesCallBack: (uris: List<Uri>) -> Unit): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
            override fun createIntent(context: Context, input: Intent): Intent {
                return input
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
                return if (resultCode == Activity.RESULT_OK) intent ?: Intent() else null
            }
        })
        {
            onFragmentPicked(imagesCallBack, it)
        }
    }

    fun openPickerFromActivity(
        activity: ComponentActivity,
        launcher: ActivityResultLauncher<Intent>,
        requestNumber: Int,
    ) {
        MatisseLoader.openImagePicker(activity, launcher, requestNumber)
    }

    fun openPickerFromFragment(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Intent>,
        requestNumber: Int,
    ) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        MatisseLoader.openImagePicker(fragment.requireContext(), launcher, requestNumber)
    }

    fun uploadImages(
        context: Context,
        uris: List<Uri>,
        disposableManager: CompositeSubscription,
        uploadProgress: ((Int, Int) -> Unit)? = null,
        onSuccess: (urls: List<String>) -> Unit,
        onError: (msg: String?) -> Unit,
    ) {
        // Each Uri becomes a path through PLVUriPathHelper.getPath, in input order, and
        // uploadProgress is passed on unchanged.
        disposableManager.add(OSSWrapper.instance.uploadFilesWithProgress(
            (uris.map { PLVUriPathHelper.getPath(context, it) }),
            uploadProgress
        ).filter {
            // Throwing inside filter ends the stream with this exception, so one null or empty
            // entry sends its message to onError and drops the whole batch.
            if (it.contains(null) || it.contains("")) {
                throw ServerException(-999, "图片上传出错")
            }
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                // After the filter step no entry is null, so filterNotNull only narrows the type,
                // and getObjectUrl turns each value into a URL.
                val filter = it.filterNotNull().map { s ->
                    OSSWrapper.instance.getObjectUrl(s)
                }
                // An emitted empty list goes to onError with a null message instead of to
                // onSuccess.
                if (filter.isEmpty()) {
                    onError.invoke(null)
                } else {
                    onSuccess.invoke(
                        filter
                    )
                    filter.forEach { url ->
                        LogUtils.logDebugMessage("上传图片成功，地址是：$url")
                    }
                }
            },
            {
                // The throwable's message may be null.
                onError.invoke(it.message)
            }
        ))
    }
}
