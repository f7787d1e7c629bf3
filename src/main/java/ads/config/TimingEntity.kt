/*
 * Names a timing option by id and title, paired with its TimingMode.
 */
package ads.config

data class TimingEntity(val id:Int,val title:String?,val mode: TimingMode)
