package app.activity

/**
 * Module instance handed to ApiComponent for the activity-scoped bindings; it holds no state.
 */
class ActivityContextHolder
