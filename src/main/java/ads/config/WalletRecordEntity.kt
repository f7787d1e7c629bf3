/*
 * Stores id, amount and brief as nullable strings, plus a numeric time.
 */
package ads.config

data class WalletRecordEntity(
    val id:String?=null,
    val amount:String?=null,
    val brief:String?=null,
    val time:Long=0
)
