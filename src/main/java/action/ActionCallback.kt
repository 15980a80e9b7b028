package action

/** An action that LazyProvider runs for kinds above 10. */
fun interface ActionCallback {
    fun run()
}
