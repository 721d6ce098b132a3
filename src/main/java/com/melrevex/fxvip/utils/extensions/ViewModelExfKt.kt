/*
 * Runs ViewModel network calls that return a BaseBean, unwraps the payload and shows or hides the
 * loading dialog around them. Failures go to the caller's own error callback first, and then to
 * handleServerError if that callback does not handle them. An auth-session snapshot is captured
 * before each request starts and travels with every error, so AuthSessionManager can judge an auth
 * failure against the session the request began with. When an action opts into retryOnAuthFailure
 * and its snapshot had a non-empty token, the expired-auth codes are logged and kept local, and
 * handleServerError is skipped.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.lifecycle.viewModelScope
import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.baserx.ServerException
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.NetWorkUtils
import com.melrevex.fxvip.api.ExceptionHandler
import com.melrevex.fxvip.api.InternalResult
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.BaseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * These three codes are the ones handleServerError sends to AuthSessionManager, so the two lists
 * must change together.
 */
private fun isAuthExpiredCode(code: Int): Boolean = code == 50015 || code == 50021 || code == 50022

/**
 * Returns true only when the error is already a ServerException, the action opted in, the code is
 * one of the auth codes and the snapshot exists with a non-empty token. An error that only becomes
 * an auth code after ExceptionHandler conversion returns false. Both requestAll and
 * requestSingleAction use this check.
 */
private fun shouldSuppressAuthFailure(
    action: RequestAction<*>,
    error: Throwable,
    snapshot: AuthRequestSnapshot?
): Boolean {
    val exception = error as? ServerException ?: return false
    return action.retryOnAuthFailure &&
        isAuthExpiredCode(exception.code) &&
        snapshot != null &&
        snapshot.tokenSnapshot.isNotEmpty()
}

/**
 * 核心挂起函数：执行请求并处理结果
 * @param showLoading 是否显示 Loading
 * @param dismissFirst 是否在执行成功回调前先关闭 Loading
 * @param useLease 是否使用 DialogLease 管理 Loading 的生命周期
 */
private suspend fun <T> BaseViewModel.requestSuspend(
    block: suspend () -> BaseBean<T>,
    onSuccess: (T) -> Unit,
    onError: (ServerException) -> Boolean,
    showLoading: Boolean,
    dismissFirst: Boolean,
    loadingMessage: String,
    authSnapshot: AuthRequestSnapshot,
    retryOnAuthFailure: Boolean,
    useLease: Boolean
) {
    // Stays null when no loading is shown or when useLease is false, so the lease?.release() call
    // below does nothing in those cases.
    var lease: BaseViewModel.UiLoadingChange.DialogLease? = null
    if (showLoading) {
        if (useLease) {
            lease = this@requestSuspend.loadingChange.showDialog(loadingMessage)
        } else {
            // postValue lets this run from any dispatcher, and the observer receives the value
            // later on the main thread.
            this@requestSuspend.loadingChange.getShowDialog().postValue(loadingMessage)
        }
    }

    // Each exit path calls this helper. With dismissFirst it runs twice: once before onSuccess and
    // again after it.
    val releaseLoading = {
        if (useLease) {
            lease?.release()
        } else if (showLoading) {
            this@requestSuspend.loadingChange.getDismissDialog().postValue(false)
        }
    }

    val bean = try {
        block()
    } catch (e: CancellationException) {
        releaseLoading()
        throw e
    } catch (e: Throwable) {
        // 请求失败时先关闭弹窗
        releaseLoading()

        // The network event is posted for any failure while the device is offline, whatever the
        // exception type.
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            RxBus.getInstance().postEventWithName("event_network_error", "")
        }
        val exception = e as? ServerException
        // Suppressed case: code 50021 with retryOnAuthFailure true and a non-empty token only logs
        // a warning and calls onError. The return value of onError is ignored and no global logout
        // or alert follows.
        if (retryOnAuthFailure &&
            exception != null &&
            isAuthExpiredCode(exception.code) &&
            authSnapshot.tokenSnapshot.isNotEmpty()
        ) {
            LogUtils.logWarn(
                "AuthSession",
                "[request.retryOnAuthFailure] tag=${authSnapshot.requestTag} code=${exception.code} suppress global auth failure, keep current session"
            )
            onError(ExceptionHandler.toServerException(e))
        } else {
            // Otherwise the caller sees the converted exception first. Only when onError returns
            // false does handleServerError run, and it prefers the original ServerException so its
            // code and message reach the handler unchanged.
            val serverException = ExceptionHandler.toServerException(e)
            val handledByCaller = onError(serverException)
            if (!handledByCaller) {
                val rawServerException = exception
                if (rawServerException != null) {
                    handleServerError(rawServerException, authSnapshot)
                } else {
                    handleServerError(serverException, authSnapshot)
                }
            }
        }
        // Returning here means onSuccess is never called after a failed block().
        return
    }

    // 配置了 dismissFirst 时，在分发成功回调前关闭弹窗
    if (dismissFirst) {
        // The dialog is already gone while onSuccess runs; releaseLoading is still called again
        // afterwards.
        releaseLoading()
    }

    // Exceptions from unwrapData or onSuccess reach onError first. A ServerException, such as the
    // one built from a non-success bean, then goes to handleServerError when onError returns false,
    // as on the block() failure path above.
    try {
        onSuccess(bean.unwrapData())
        releaseLoading()
    } catch (e: Throwable) {
        val serverException = ExceptionHandler.toServerException(e)
        val suppress = retryOnAuthFailure &&
            isAuthExpiredCode(serverException.code) &&
            authSnapshot.tokenSnapshot.isNotEmpty()
        if (!onError(serverException) && e is ServerException && !suppress) {
            handleServerError(e, authSnapshot)
        }
        releaseLoading()
    }
}

/**
 * 核心协程发射器
 */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> BaseBean<T>,
    success: (T) -> Unit,
    error: (ServerException) -> Boolean = { false },
    showLoading: Boolean = false,
    dismissFirst: Boolean = false,
    loadingMessage: String = "加载中...",
    retryOnAuthFailure: Boolean = false,
    authSnapshot: AuthRequestSnapshot? = null,
    useLease: Boolean = false
): Job {
    // The job belongs to viewModelScope, so it is cancelled with the ViewModel. When no snapshot
    // is passed, one tagged "request" is captured before block() runs.
    return viewModelScope.launch {
        requestSuspend(
            block = block,
            onSuccess = success,
            onError = error,
            showLoading = showLoading,
            dismissFirst = dismissFirst,
            loadingMessage = loadingMessage,
            authSnapshot = authSnapshot ?: AuthSessionManager.captureSnapshot("request"),
            retryOnAuthFailure = retryOnAuthFailure,
            useLease = useLease
        )
    }
}

/**
 * 在当前 CoroutineScope 中执行请求
 */
fun <T> CoroutineScope.launchRequestInScope(
    block: suspend () -> BaseBean<T>,
    success: (T) -> Unit,
    error: (ServerException) -> Unit = {},
    onFinalize: (success: Boolean) -> Unit = {}
): Job {
    // There is no loading dialog and no global handling: every failure, including one thrown by
    // success, goes to error only. onFinalize runs in finally, so it also runs with false when the
    // job is cancelled.
    return launch {
        var isSuccess = false
        try {
            val bean = block()
            success(bean.unwrapData())
            isSuccess = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(ExceptionHandler.toServerException(e))
        } finally {
            onFinalize(isSuccess)
        }
    }
}

/**
 * 并发执行多个请求并统一分发结果
 */
fun <VM : com.melrevex.common.base.BaseViewModel> VM.requestAll(
    actions: Array<out RequestAction<*>>,
    showLoading: Boolean = true,
    loadingMessage: String = "加载中...",
    onSuccess: ((String, Any?) -> Unit)? = null,
    onFailure: ((String, Throwable) -> Unit)? = null,
    onAllDone: (() -> Unit)? = null,
    aggregate: Boolean = false,
    onFailures: ((List<Pair<String, Throwable>>) -> Unit)? = null,
    onFinalize: ((success: Boolean) -> Unit)? = null
) {
    // With no actions, the callbacks run synchronously, no coroutine or loading is started, and
    // the result is reported as success.
    if (actions.isEmpty()) {
        onAllDone?.invoke()
        onFinalize?.invoke(true)
        return
    }

    viewModelScope.launch {
        var isAllActionSuccess = true
        // Keyed by action.key. Duplicate keys overwrite earlier snapshots, and each actions.first
        // lookup below resolves to the first action with that key.
        val authSnapshotMap = linkedMapOf<String, AuthRequestSnapshot>()
        if (showLoading) {
            this@requestAll.loadingChange.getShowDialog().postValue(loadingMessage)
        }

        // 定义统一的默认错误处理
        val finalOnFailure: (String, Throwable) -> Unit = onFailure ?: { key, error ->
            if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                RxBus.getInstance().postEventWithName("event_network_error", "")
            }
            val exception = ExceptionHandler.toServerException(error)
            val authSnapshot = authSnapshotMap[key] ?: AuthSessionManager.captureSnapshot(key)
            handleServerError(exception, authSnapshot)
        }

        try {
            // All snapshots are taken before any request starts, so each one reflects the session
            // as it was when the batch began.
            actions.forEach { authSnapshotMap[it.key] = AuthSessionManager.captureSnapshot(it.key) }
            // Each action becomes a cold flow that emits exactly one result. catch turns any
            // throw, including a non-success bean from unwrapData, into a Failure, so one bad
            // action does not stop the others.
            val resultFlows = actions.map { action ->
                flow<InternalResult> {
                    emit(
                        InternalResult.Success(
                            action.key,
                            action.block().unwrapData() // 统一在这里脱壳
                        )
                    )
                }.catch { e ->
                    emit(InternalResult.Failure(action.key, e))
                }
            }

            // merge collects all flows concurrently and toList waits for every one of them, so
            // results are in completion order, not in array order.
            val results = resultFlows.merge().toList()
            val successes = mutableListOf<InternalResult.Success>()
            val failures = mutableListOf<InternalResult.Failure>()

            results.forEach { result ->
                when (result) {
                    is InternalResult.Success -> successes.add(result)
                    is InternalResult.Failure -> {
                        isAllActionSuccess = false
                        failures.add(result)
                    }
                }
            }

            // This pass only writes warnings for auth failures that qualify for suppression.
            // Errors that are not ServerException are skipped, and the actual suppression is
            // decided again below.
            failures.asReversed().forEach { failed ->
                val action = actions.first { it.key == failed.key }
                val exception = failed.error as? ServerException ?: return@forEach
                if (action.retryOnAuthFailure &&
                    isAuthExpiredCode(exception.code) &&
                    authSnapshotMap[failed.key]?.tokenSnapshot?.isNotEmpty() == true
                ){
                    LogUtils.logWarn(
                        "AuthSession",
                        "[requestAllFlow.retryOnAuthFailure] key=${failed.key} code=${exception.code} suppress global auth failure, keep current session"
                    )
                }
            }

            // In aggregate mode no success callbacks run unless every action succeeded. One
            // failure out of three means the two successful payloads are never delivered.
            if (aggregate) {
                if (failures.isEmpty()) {
                    // 全部成功才进入 onSuccess
                    successes.forEach { success ->
                        val action = actions.first { it.key == success.key } as RequestAction<Any?>
                        try {
                            // An exception from either success callback goes to action.onFailure.
                            // If that callback throws as well, the new error goes to the default
                            // handler and counts as handled. If it returns false, the original
                            // error goes to the default handler.
                            action.onSuccess(success.data)
                            onSuccess?.invoke(success.key, success.data)
                        } catch (e: Exception) {
                            isAllActionSuccess = false
                            val handledByAction = try {
                                action.onFailure(e)
                            } catch (innerErr: Exception) {
                                finalOnFailure(success.key, innerErr)
                                true
                            }
                            if (!handledByAction) {
                                finalOnFailure(success.key, e)
                            }
                        }
                    }
                } else {
                    // 【聚合模式下】：只要有失败，就走专门的 onFailures 回调
                    onFailures?.invoke(failures.map { it.key to it.error })
                    isAllActionSuccess = false // 聚合模式下，只要有错就算整体失败

                    failures.forEach { failure ->
                        val action = actions.first { it.key == failure.key }
                        // Under suppression, action.onFailure still runs. An exception it throws
                        // is only logged, the global handler is skipped, and a warning is logged
                        // even when the action returned true.
                        val suppressAuthFailure = shouldSuppressAuthFailure(action, failure.error, authSnapshotMap[failure.key])
                        val handledByAction = try {
                            action.onFailure(failure.error)
                        } catch (e: Exception) {
                            if (suppressAuthFailure) {
                                LogUtils.logErrorFormat(e, "[requestAllFlow] key=${failure.key} onFailure exception suppressed")
                            } else {
                                finalOnFailure(failure.key, e)
                            }
                            true
                        }
                        if (!handledByAction && !suppressAuthFailure) {
                            finalOnFailure(failure.key, failure.error)
                        } else if (suppressAuthFailure) {
                            LogUtils.logWarn(
                                "AuthSession",
                                "[requestAllFlow] key=${failure.key} auth failure handled locally, global logout suppressed"
                            )
                        }
                    }
                }
            } else {
                // 非聚合模式：按结果顺序逐个回调，互不阻塞
                results.forEach { result ->
                    when (result) {
                        is InternalResult.Success -> {
                            // Non-aggregate mode handles each result on its own in completion
                            // order, with the same success and failure rules as aggregate mode.
                            val action = actions.first { it.key == result.key } as RequestAction<Any?>
                            try {
                                action.onSuccess(result.data)
                                onSuccess?.invoke(result.key, result.data)
                            } catch (e: Exception) {
                                isAllActionSuccess = false
                                val handledByAction = try {
                                    action.onFailure(e)
                                } catch (innerErr: Exception) {
                                    finalOnFailure(result.key, innerErr)
                                    true
                                }
                                if (!handledByAction) {
                                    finalOnFailure(result.key, e)
                                }
                            }
                        }
                        is InternalResult.Failure -> {
                            val action = actions.first { it.key == result.key }
                            // The same suppression rules as in the aggregate branch apply to each
                            // failure here.
                            val suppressAuthFailure = shouldSuppressAuthFailure(action, result.error, authSnapshotMap[result.key])
                            val handledByAction = try {
                                action.onFailure(result.error)
                            } catch (e: Exception) {
                                if (suppressAuthFailure) {
                                    LogUtils.logErrorFormat(e, "[requestAllFlow] key=${result.key} onFailure exception suppressed")
                                } else {
                                    finalOnFailure(result.key, e)
                                }
                                true
                            }
                            if (!handledByAction && !suppressAuthFailure) {
                                finalOnFailure(result.key, result.error)
                            } else if (suppressAuthFailure) {
                                LogUtils.logWarn(
                                    "AuthSession",
                                    "[requestAllFlow] key=${result.key} auth failure handled locally, global logout suppressed"
                                )
                            }
                        }
                    }
                }
            }

            // 聚合模式下，如果全成功则 AllDone；非聚合模式下，isAllActionSuccess 记录的是“是否完美无错”
            // 这里的 onAllDone 是个辅助，通常指业务全部处理完毕
            if (isAllActionSuccess) onAllDone?.invoke()

        } catch (e: CancellationException) {
            // Cancellation marks the batch as failed and is rethrown, but finally still calls
            // onFinalize and dismisses the loading.
            isAllActionSuccess = false
            throw e
        } catch (e: Exception) {
            isAllActionSuccess = false
            // Anything thrown while dispatching results, for example by onFailures or a caller's
            // onFailure, is reported once under this fixed key.
            finalOnFailure("requestAllFlow_GLOBAL_ERROR", e)
        } finally {
            // onFinalize runs before the dismiss is posted, on every exit path.
            onFinalize?.invoke(isAllActionSuccess)
            if (showLoading) {
                this@requestAll.loadingChange.getDismissDialog().postValue(false)
            }
        }
    }
}

/**
 * 单任务执行
 */
fun <VM : com.melrevex.common.base.BaseViewModel, T> VM.requestSingleAction(
    action: RequestAction<T>,
    showLoading: Boolean = true,
    loadingMessage: String = "加载中...",
    onFinalize: ((success: Boolean) -> Unit)? = null
): Job {
    // Shows the loading, captures a snapshot under action.key, runs the block, then finalizes and
    // dismisses in finally. Success means both unwrapData and action.onSuccess completed.
    return viewModelScope.launch {
        var isSuccess = false
        if (showLoading) {
            this@requestSingleAction.loadingChange.getShowDialog().postValue(loadingMessage)
        }

        val authSnapshot = AuthSessionManager.captureSnapshot(action.key)
        try {
            val bean = action.block()
            // The inner try catches failures from unwrapData or onSuccess. Both these and failures
            // from block() reach the same handler with their own suppression check.
            try {
                action.onSuccess(bean.unwrapData())
                isSuccess = true
            } catch (e: Exception) {
                handleSingleActionFailure(e, action, authSnapshot, shouldSuppressAuthFailure(action, e, authSnapshot))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleSingleActionFailure(e, action, authSnapshot, shouldSuppressAuthFailure(action, e, authSnapshot))
        } finally {
            onFinalize?.invoke(isSuccess)
            if (showLoading) {
                this@requestSingleAction.loadingChange.getDismissDialog().postValue(false)
            }
        }
    }
}

/**
 * 单任务失败时先交给 action.onFailure，未处理时再走统一错误处理
 */
private fun BaseViewModel.handleSingleActionFailure(
    error: Throwable,
    action: RequestAction<*>,
    authSnapshot: AuthRequestSnapshot,
    suppressAuthFailure: Boolean = false
) {
    // The Boolean returned by onFailure decides whether global handling follows. If onFailure
    // throws, that new exception is handled globally unless suppressed, and the original error
    // counts as handled.
    val handledByAction = try {
        action.onFailure(error)
    } catch (e: Exception) {
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            RxBus.getInstance().postEventWithName("event_network_error", "")
        }
        val exception = ExceptionHandler.toServerException(e)
        if (suppressAuthFailure) {
            LogUtils.logErrorFormat(e, "[requestSingleAction.retryOnAuthFailure] key=${action.key} onFailure exception suppressed")
        } else {
            handleServerError(exception, authSnapshot)
        }
        true
    }
    // The network event is posted here as well, because this path is separate from the one where
    // onFailure throws.
    if (!handledByAction) {
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            RxBus.getInstance().postEventWithName("event_network_error", "")
        }
        val exception = ExceptionHandler.toServerException(error)
        if (suppressAuthFailure) {
            LogUtils.logWarn(
                "AuthSession",
                "[requestSingleAction.retryOnAuthFailure] key=${action.key} code=${exception.code} auth failure handled locally, global logout suppressed"
            )
        } else {
            handleServerError(exception, authSnapshot)
        }
    }
}

/**
 * 统一的网络服务器错误（业务错误）处理逻辑。
 * 针对 Auth 相关错误码进行了特殊适配。
 */
fun BaseViewModel.handleServerError(
    exception: ServerException,
    authSnapshot: AuthRequestSnapshot
) {
    // Auth codes are offered to AuthSessionManager with the request's snapshot, and an alert is
    // shown only when it returns false. 50015 and 50021 share the first alert title, and 50022
    // uses the second.
    when (exception.code) {
        50015, 50021 -> {
            if (!AuthSessionManager.handleAuthResult(
                    code = exception.code,
                    message = exception.message,
                    snapshot = authSnapshot
                )
            ) {
                RxSubscriber.showAlertDialog("登录状态过期", exception.message)
            }
        }

        50022 -> {
            if (!AuthSessionManager.handleAuthResult(
                    code = exception.code,
                    message = exception.message,
                    snapshot = authSnapshot
                )
            ) {
                RxSubscriber.showAlertDialog("登录提醒", exception.message)
            }
        }

        else -> {
            // 其他错误直接提示
            this.showToast.postValue(exception.message)
        }
    }
}

/**
 * 核心解包扩展
 */
fun <T> BaseBean<T>.unwrapData(): T {
    // A non-success bean becomes a ServerException that carries its own code and msg. Callers in
    // this file rely on this to turn server-side failures into their error paths.
    if (!isSuccess) throw ServerException(code, msg)
    return data
}
