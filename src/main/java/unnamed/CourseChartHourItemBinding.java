/*
 * Binds an hour item of the course chart. The root LinearLayout and three child views, found
 * through the view id table, go to the base class. No variables or observables are handled, so the
 * only state is one dirty bit. The constructor's invalidateAll sets that bit and requests a
 * rebind, and executeBindings clears it, so hasPendingBindings reports true only between those two
 * steps.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.R;

public class CourseChartHourItemBinding extends CourseChartHourItemBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.energyTypeIndicator, 1);
    sViewsWithIds.put(R.id.powerText, 2);
    sViewsWithIds.put(R.id.timeText, 3);
  }

  public final LinearLayout container;
  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 0x1.
   */
  public long mDirtyFlags = -1;

  public CourseChartHourItemBinding(
      DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public CourseChartHourItemBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 follow the ids put in sViewsWithIds and slot 0 is the container, so the base
    // class gets the indicator, the time text and the power text in that order.
    super(
        bindingComponent,
        root,
        0,
        (ImageView) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[2]);
    container = (LinearLayout) bindings[0];
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags  = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
