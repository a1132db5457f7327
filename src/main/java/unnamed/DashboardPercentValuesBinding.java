/*
 * Binds a FlowerData view model to two DashboardPercentValueWithIcon views, a main one and a sub
 * one, each showing a description, an icon and a value. The model is registered under local id 4
 * and its six observable fields under ids 0–3, 5 and 6. A change to any of them sets one bit in
 * mDirtyFlags. executeBindings takes the flags and clears them under the lock. It then re-reads
 * and re-registers only the fields whose bit, or the model or full-invalidation bit, is set, and
 * pushes those values to the matching view setters.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.R;
import de.bravara.pvplus.jamitlabs.ui.dashboard.views.DashboardPercentValueWithIcon;

public class DashboardPercentValuesBinding extends PercentValuesBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.verticalSeparatorLineView, 3);
  }

  /**
   * Bits 0x1 to 0x40 are 1 shifted by local field ids 0 to 6, and 0x80 marks a full invalidation.
   * The starting value of -1 keeps every bit set until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1;

  public DashboardPercentValuesBinding(
      DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DashboardPercentValuesBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of local observable ids, one for each case in onFieldChange. Binding
    // slot 3 is the separator view named in sViewsWithIds, and slot 0 is the root layout.
    super(
        bindingComponent,
        root,
        7,
        (DashboardPercentValueWithIcon) bindings[2],
        (View) bindings[3],
        (DashboardPercentValueWithIcon) bindings[1],
        (ConstraintLayout) bindings[0]);
    mainPercentValue.setTag(null);
    subPercentValue.setTag(null);
    rootLayout.setTag(null);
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
      // Sets only 0x80, which every field mask in executeBindings contains, so the next pass
      // refreshes all six view properties.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids mirror the updateRegistration calls. Returning true tells the base class that a
    // rebind is needed, and an unknown id returns false.
    switch (localFieldId) {
      case 0:
        return onMainDescriptionChanged((ObservableField<String>) object, fieldId);
      case 1:
        return onSubIconChanged((ObservableField<Drawable>) object, fieldId);
      case 2:
        return onMainIconChanged((ObservableField<Drawable>) object, fieldId);
      case 3:
        return onSubDescriptionChanged((ObservableField<String>) object, fieldId);
      case 4:
        return onViewModelChanged((FlowerData) object, fieldId);
      case 5:
        return onMainValueChanged((ObservableField<String>) object, fieldId);
      case 6:
        return onSubValueChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 15, the view model, is accepted. Any other id returns false so the caller
    // knows nothing was set.
    if (15 == variableId) {
      setViewModel((FlowerData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(FlowerData ViewModel) {
    // Registers the new model under local id 4 so that its changes reach onViewModelChanged. It
    // then sets 0x10, which every field mask includes, so all six fields are re-read from the new
    // model.
    updateRegistration(4, ViewModel);
    mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public final boolean onViewModelChanged(FlowerData viewModel, int fieldId) {
    // Only fieldId 0, a whole-object change, marks the model dirty. Changes reported for single
    // properties are ignored here.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x10;
    }
    return true;
  }

  public final boolean onMainDescriptionChanged(ObservableField<String> mainDescription, int fieldId) {
    // The other field handlers follow the same pattern: a whole-field change sets only that
    // field's own bit, here 0x1.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1;
    }
    return true;
  }

  public final boolean onSubIconChanged(ObservableField<Drawable> subIcon, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2;
    }
    return true;
  }

  public final boolean onMainIconChanged(ObservableField<Drawable> mainIcon, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x4;
    }
    return true;
  }

  public final boolean onSubDescriptionChanged(ObservableField<String> subDescription, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x8;
    }
    return true;
  }

  public final boolean onMainValueChanged(ObservableField<String> mainValue, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x20;
    }
    return true;
  }

  public final boolean onSubValueChanged(ObservableField<String> subValue, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x40;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags in one locked step means a change that arrives during binding
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mainDescription = null;
    String mainValue = null;
    Drawable mainIcon = null;
    Drawable subIcon = null;
    String subValue = null;
    String subDescription = null;
    FlowerData viewModel = mViewModel;
    ObservableField<String> viewModelMainDescription = null;
    ObservableField<Drawable> viewModelSubIcon = null;
    ObservableField<Drawable> viewModelMainIcon = null;
    ObservableField<String> viewModelMainValue = null;
    ObservableField<String> viewModelSubValue = null;
    ObservableField<String> viewModelSubDescription = null;

    // 0xff covers all eight bits. Each inner mask is one field's own bit plus 0x10 for a new model
    // and 0x80 for invalidateAll.
    if ((dirtyFlags & 0xff) != 0) {

      // Example: a change to mainValue alone leaves the flags at 0x20. Since 0x20 & 0x91 is 0, the
      // description is skipped, while 0x20 & 0xb0 is nonzero, so only the main value is re-read
      // and set.
      if ((dirtyFlags & 0x91) != 0) {
        if (viewModel != null) {
          viewModelMainDescription = viewModel.getMainDescription();
        }
        // Re-registering moves the listener to whatever field the current model returns. With a
        // null model, null is registered, which drops the old registration and leaves the
        // description null.
        updateRegistration(0, viewModelMainDescription);

        if (viewModelMainDescription != null) {
          mainDescription = viewModelMainDescription.get();
        }
      }
      if ((dirtyFlags & 0x92) != 0) {
        if (viewModel != null) {
          viewModelSubIcon = viewModel.getSubIcon();
        }
        updateRegistration(1, viewModelSubIcon);

        if (viewModelSubIcon != null) {
          subIcon = viewModelSubIcon.get();
        }
      }
      if ((dirtyFlags & 0x94) != 0) {
        if (viewModel != null) {
          viewModelMainIcon = viewModel.getMainIcon();
        }
        updateRegistration(2, viewModelMainIcon);

        if (viewModelMainIcon != null) {
          mainIcon = viewModelMainIcon.get();
        }
      }
      if ((dirtyFlags & 0x98) != 0) {
        if (viewModel != null) {
          viewModelSubDescription = viewModel.getSubDescription();
        }
        updateRegistration(3, viewModelSubDescription);

        if (viewModelSubDescription != null) {
          subDescription = viewModelSubDescription.get();
        }
      }
      if ((dirtyFlags & 0xb0) != 0) {
        if (viewModel != null) {
          viewModelMainValue = viewModel.getMainValue();
        }
        updateRegistration(5, viewModelMainValue);

        if (viewModelMainValue != null) {
          mainValue = viewModelMainValue.get();
        }
      }
      if ((dirtyFlags & 0xd0) != 0) {
        if (viewModel != null) {
          viewModelSubValue = viewModel.getSubValue();
        }
        updateRegistration(6, viewModelSubValue);

        if (viewModelSubValue != null) {
          subValue = viewModelSubValue.get();
        }
      }
    }


    // Setters run only for fields whose mask matched, so unchanged properties are not pushed
    // again. On a full pass with a null model, all six setters receive null.
    if ((dirtyFlags & 0x91) != 0) {
      this.mainPercentValue.setDescription(mainDescription);
    }
    if ((dirtyFlags & 0x94) != 0) {
      this.mainPercentValue.setIcon(mainIcon);
    }
    if ((dirtyFlags & 0xb0) != 0) {
      this.mainPercentValue.setValue(mainValue);
    }
    if ((dirtyFlags & 0x98) != 0) {
      this.subPercentValue.setDescription(subDescription);
    }
    if ((dirtyFlags & 0x92) != 0) {
      this.subPercentValue.setIcon(subIcon);
    }
    if ((dirtyFlags & 0xd0) != 0) {
      this.subPercentValue.setValue(subValue);
    }
  }
}
