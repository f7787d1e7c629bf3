/*
 * Pairs a view type with a label that toString prefers when non-null.
 */
package ads.config

data class LabelEntity(val viewType:Int=0,val label:String?=null) {
    override fun toString() = label?:super.toString()
}
