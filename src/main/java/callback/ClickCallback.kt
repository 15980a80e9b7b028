package callback

/** The action of a debounced click. */
fun interface ClickCallback {
    fun invoke()
}
