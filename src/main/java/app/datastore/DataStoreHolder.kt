package app.datastore

/**
 * Module instance handed to ApiComponent for the data store binding; it holds no state.
 */
class DataStoreHolder
