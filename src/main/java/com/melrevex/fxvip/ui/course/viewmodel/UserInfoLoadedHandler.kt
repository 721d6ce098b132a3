/*
 * Stores the user's NCEE info on the view model right away, then posts the cached year list from a
 * coroutine launched on Dispatchers.Default in the given scope.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.bean.UserNCEEInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用户信息加载完成的回调处理器
 *
 * 处理内容：
 * - 将用户报考高考信息 [UserNCEEInfoBean] 缓存到 ViewModel
 * - 在协程中将缓存的年份列表推送给 UI
 */
internal class UserInfoLoadedHandler(
    private val model: SingleCourseDetailViewModel,
    private val scope: CoroutineScope,
) : (UserNCEEInfoBean?) -> Unit {

    override fun invoke(bean: UserNCEEInfoBean?) {
        // 缓存当前页面用户的报考高考信息
        model.userNceeInfo = bean
        // 将缓存的年份列表推送给 UI
        scope.launch(Dispatchers.Default) {
            postSkuYearList(model)
        }
    }
}
