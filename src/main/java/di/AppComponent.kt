/*
 * Gives callers the wallet repository and the user repository.
 */
package di

import com.md.playlet.core.data.repository.UserRepository
import com.md.playlet.core.data.repository.WalletRepository

interface AppComponent {
    fun getRepository(): WalletRepository
    fun getUserRepository(): UserRepository
}
