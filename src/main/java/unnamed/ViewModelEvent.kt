package unnamed

/**
 * An event of a screen's view model for its fragment (onEvent), e.g. the course chart's display
 * and refresh events.
 */
abstract class ViewModelEvent : NavigationCommand()
