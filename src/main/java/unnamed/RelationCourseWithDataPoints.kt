/*
 * Pairs one course with the list of its data points.
 */
package unnamed

data class RelationCourseWithDataPoints(
    val course: Course,
    val dataPoints: List<Datapoint>
)
