/*
 * Binds one ChartEntries to a series box through dirty flags. The constructor maps the views and
 * calls invalidateAll, and setEntries sets bit 0. executeBindings takes and clears the flags under
 * the lock, then writes the name, value and colour if either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the entries' name, value and colour; empty entries leave the box blank.
 */
public class CourseBoxItemBindingImpl extends CourseBoxItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout mboundView0;
  // bit 0: entries, bit 1: full rebind
  public long mDirtyFlags = -1;

  public CourseBoxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the number of mapped views: the root at index 0, then the colour, name and value views
    // at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CourseBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
      // Assigning rather than OR-ing drops a pending entries bit, but executeBindings still
      // rebinds because its 0x3 mask accepts either bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setEntries(ChartEntries entries) {
    this.mEntries = entries;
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
    // Every variable id is rejected, so entries can reach the box only through setEntries.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChartEntries entries = mEntries;
    if ((dirtyFlags & 0x3L) != 0) {
      seriesName.setText(entries != null ? entries.getName() : null);
      seriesValue.setText(entries != null ? entries.getValue() : null);
      // Null entries clear both texts and set colour 0, which is fully transparent.
      seriesColor.setBackgroundColor(entries != null ? entries.getColor() : 0);
    }
  }
}
