package config

/**
 * Module instance handed to ApiComponent for the database bindings; it holds no state.
 */
class DatabaseConfig
