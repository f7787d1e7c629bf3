package com.md.playlet.feature.account.activity

import app.model.UserBean

/**
 * EventBus event of a changed login; a null user means the session ended.
 */
class LoginSuccessEvent(val user: UserBean?)
