package app.event

/**
 * Receives the events of an [EventSource] it was registered on.
 */
interface EventHandler
