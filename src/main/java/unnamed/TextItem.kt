package unnamed

/** A list item that shows one text. */
class TextItem(val text: String?)
