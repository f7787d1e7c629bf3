/*
 * Holds an optional id, a bizType code and a status flag, all defaulted.
 */
package ads.config

data class VideoActionEntity(
    val id:Long?=null,
    val bizType:Int=0,
    val status:Boolean=false,
)
