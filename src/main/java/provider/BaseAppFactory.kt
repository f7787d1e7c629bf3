/*
 * Each call returns BaseApp.instance as it is at that moment.
 */
package provider

import com.md.playlet.core.common.BaseApp

/**
 * Supplies the running application.
 */
class BaseAppFactory : () -> Any {
    override fun invoke(): Any = BaseApp.instance
}
