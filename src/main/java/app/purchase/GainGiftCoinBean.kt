/*
 * Carries a single gift-coin gain status, which defaults to zero.
 */
package app.purchase

data class GainGiftCoinBean(val gainStatus: Int = 0)
