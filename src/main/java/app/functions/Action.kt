package app.functions

/** A callback that takes nothing, as the theme adapter's refresh listener. */
typealias Action = () -> Unit
