/*
 * SpinnerAdapter that also lets callers set and read the theme used for drop-down views.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemedSpinnerAdapter extends SpinnerAdapter {

  void setDropDownViewTheme(Resources.Theme theme);

  Resources.Theme getDropDownViewTheme();
}
