/*
 * Holds captcha fields as nullable strings, all null at construction.
 */
package app.model

class CaptchaInfo {
    val background: String? = null
    val token: String? = null
    val slider: String? = null
    val key: String? = null
}
