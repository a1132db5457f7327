package unnamed

/**
 * The state of the feedback survey (SurveyStateResponse, SurveyUpdateStateRequest). No line of the
 * app names one of its constants (the backend's values are not known here), so none is written.
 */
enum class SurveyState
