/*
 * Sets the Drawable held in mIcon on the hint's image. The binding has no observed fields and
 * takes no variable ids, so setIcon is the only way to change it. setIcon sets bit 0x1 and
 * requests a rebind. executeBindings applies the icon when that bit or the full-rebind bit is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Puts the icon into the hint's image.
 */
public class LayoutNoDataSelectedBindingImpl extends NoDataSelectedBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout mboundView0;
  // bit 0: icon, bit 1: full rebind
  public long mDirtyFlags = -1;

  /**
   * Maps the 3 views of the layout. The constructor reads the root layout from index 0 and the
   * image from index 1.
   */
  public LayoutNoDataSelectedBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutNoDataSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setIcon(Drawable icon) {
    this.mIcon = icon;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 also covers the first pass after invalidateAll (0x2). If no icon has been set by then,
    // the image gets null.
    if ((dirtyFlags & 0x3L) != 0) {
      noDataIcon.setImageDrawable(mIcon);
    }
  }
}
