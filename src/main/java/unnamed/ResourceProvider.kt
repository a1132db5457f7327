package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The app's resources for view models, which hold no Context of their own.
 */
interface ResourceProvider {
    fun getString(@StringRes id: Int): String

    fun getDrawable(@DrawableRes id: Int): Drawable?

    @ColorInt
    fun getColor(@ColorRes id: Int): Int

    /** A dimension in whole pixels. */
    fun getDimension(@DimenRes id: Int): Int

    fun getBoolean(@BoolRes id: Int): Boolean
}

class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(id: Int): String = context.getString(id)

    override fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    override fun getDimension(id: Int): Int = context.resources.getDimensionPixelSize(id)

    override fun getBoolean(id: Int): Boolean = context.resources.getBoolean(id)
}
