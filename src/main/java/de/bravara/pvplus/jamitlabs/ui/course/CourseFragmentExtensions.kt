package de.bravara.pvplus.jamitlabs.ui.course

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import de.ka.jamit.arch.base.BaseFragment
import kotlin.reflect.KClass
import org.threeten.bp.ZoneId
import unnamed.BaseViewModel

/** The course tab's base: CourseFragment's Hilt base, a fragment with a view pager. */
typealias CoursePager<T> = Hilt_CourseFragment<T>

/** The fragment's binding while its view exists, else null. */
val <T : ViewDataBinding> BaseFragment<T, *>.binding: T?
    get() = getBinding()

fun <E : BaseViewModel> BaseFragment<*, E>.setViewModelClass(viewModelClass: KClass<out E>) {
    this.viewModelClass = viewModelClass
}

fun CourseChartViewModel.getCurrentZoneId(): ZoneId = currentZoneId

/** True while a reload keeps new points from being shown. */
val CourseChartViewModel.chartLoadingFlag: ObservableBoolean
    get() = loadingFlag

fun <T> ObservableField<T>.getValue(): T? = get()
