/*
 * Wraps a stored course relation in a Flowable that builds one Course only when it is subscribed.
 */
package unnamed

import io.reactivex.Flowable
import org.reactivestreams.Publisher

object CourseEntityMapper : (RelationCourseWithDataPoints) -> Publisher<out Course> {
    override fun invoke(it: RelationCourseWithDataPoints): Publisher<out Course> = Flowable.fromCallable {
        Course(it)
    }
}
