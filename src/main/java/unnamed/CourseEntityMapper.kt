package unnamed

object CourseEntityMapper : (CourseWithDatapoints) -> Publisher<out Course> {
    /**
     * Wraps the mapping in a single-item Flowable so it can be used inside flatMap.
     */
    override fun invoke(it: CourseWithDatapoints): Publisher<out Course> = Flowable.fromCallable {
        Course(it)
    }
}
