/*
 * Binds a layout whose only view is a ViewPager, which the base class exposes from entry 0 of the
 * mapped bindings. The layout has no variables or observed fields, so setVariable and
 * onFieldChange always return false, and a rebind only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * This binding has no variables; it only hands out the pager.
 */
public class FragmentZeitraumPagerBindingImpl extends ZeitraumPagerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1; any non-zero
   * value means a pass is pending.
   */
  public long mDirtyFlags = -1;

  public FragmentZeitraumPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentZeitraumPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager) bindings[0]);
    viewPager.setTag(null);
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
      mDirtyFlags = 0x1L;
    }
    // Runs outside the lock; requestRebind schedules executeBindings, which resets the flags to
    // zero.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
