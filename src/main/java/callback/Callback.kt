package callback

/** Marks the app's shared helper objects. */
interface Callback
