/*
 * Keeps the marker image and the two text views of one item and passes the other binding arguments
 * to ViewDataBinding. It declares no variable, so the views are filled by subclasses or callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of ladestand_view: series marker, time and power of one chart point.
 */
public abstract class CourseChartHourItemBindingBase extends ViewDataBinding {

  public final ImageView energyTypeIndicator;
  public final TextView timeText;
  public final TextView powerText;

  protected CourseChartHourItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView energyTypeIndicator, TextView timeText, TextView powerText) {
    super(bindingComponent, root, localFieldCount);
    this.energyTypeIndicator = energyTypeIndicator;
    this.timeText = timeText;
    this.powerText = powerText;
  }
}
