/*
 * Turns the repository chosen by the fragment's view-model delegate into a
 * SingleCourseDetailViewModel by passing it straight to the constructor, as a plain function
 * object.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.fxvip.ui.course.repository.CourseDetailBaseRepository
import com.melrevex.fxvip.ui.course.viewmodel.SingleCourseDetailViewModel

/**
 * ViewModel 工厂：创建 ViewModel 实例
 */
internal object SingleCourseDetailViewModelFactory : (CourseDetailBaseRepository) -> SingleCourseDetailViewModel {
    override fun invoke(repository: CourseDetailBaseRepository): SingleCourseDetailViewModel {
        return SingleCourseDetailViewModel(repository)
    }
}
