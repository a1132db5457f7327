/*
 * Lets view models read string, color, drawable, dimension and boolean resources by id;
 * ResourceProviderImpl answers each call from the Context it was given.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Resources for view models, without a view context.
 */
interface ResourceProvider {
    fun getString(id: Int): String

    fun getColor(id: Int): Int

    fun getDrawable(id: Int): Drawable?

    fun getDimension(id: Int): Int

    fun getBoolean(id: Int): Boolean
}

class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(id: Int): String = context.getString(id)

    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    override fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * Returns whole pixels: getDimensionPixelSize rounds the dimension and gives at least 1 for a
     * nonzero size.
     */
    override fun getDimension(id: Int): Int = context.resources.getDimensionPixelSize(id)

    override fun getBoolean(id: Int): Boolean = context.resources.getBoolean(id)
}
