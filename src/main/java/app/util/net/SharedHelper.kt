package app.util.net

/** The shared helper AppUtils may hold; nothing is set on it. */
class SharedHelper
