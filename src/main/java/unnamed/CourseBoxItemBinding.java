/*
 * Holds the three views of one series box, handed in by a subclass constructor, plus the entries
 * variable. The subclass implements setEntries, and getEntries reads back the protected field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of course_box_item: one series box (variable entries).
 */
public abstract class CourseBoxItemBinding extends ViewDataBinding {

  public final View seriesColor;
  public final TextView seriesName;
  public final TextView seriesValue;

  protected ChartEntries mEntries;

  protected CourseBoxItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      View seriesColor, TextView seriesName, TextView seriesValue) {
    super(bindingComponent, root, localFieldCount);
    this.seriesColor = seriesColor;
    this.seriesName = seriesName;
    this.seriesValue = seriesValue;
  }

  /**
   * CourseBoxItemBindingImpl stores the value in mEntries, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setEntries(ChartEntries entries);

  public ChartEntries getEntries() {
    return mEntries;
  }
}
