/*
 * A SizeResolver that also exposes the view it resolves a size for.
 */
package app.image.size

import android.view.View

interface ViewSizeResolver<T : View> : SizeResolver {

    val view: T
}
