/*
 * Abstract binding that holds the update button and a nullable handler. Subclasses implement
 * setHandler, while getHandler returns the stored value, which is null until set.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_force_update: the update button and the handler it calls.
 */
public abstract class ForceUpdateBinding extends ViewDataBinding {
  public final Button updateButton;

  /**
   * Protected, so only subclasses write it.
   */
  @Nullable
  protected ForceUpdateHandler handler;

  public ForceUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
  }

  public abstract void setHandler(@Nullable ForceUpdateHandler handler);

  @Nullable
  public ForceUpdateHandler getHandler() {
    return handler;
  }
}
