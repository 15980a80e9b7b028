package callback

/** The action of a bound view's click. */
fun interface ActionCallback {
    fun onAction()
}
