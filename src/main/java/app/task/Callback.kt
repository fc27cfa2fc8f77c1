package app.task

/** Marker of the handlers that tasks call back. */
interface Callback
