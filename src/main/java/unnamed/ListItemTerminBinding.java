/*
 * Abstract row binding of an appointment. It holds the four views that the subclass constructor
 * looks up and passes in, and the TerminEntity model. Subclasses store the model through setModel
 * and render it in their bind step.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import de.bravara.pvplus.data.details.termine.entities.TerminEntity;

/**
 * Binding of list_item_termin: one appointment (date, title, description), with a mark when it is reached.
 */
public abstract class ListItemTerminBinding extends RowBinding {

    @NonNull
    public final ImageView terminReached;
    @NonNull
    public final TextView terminDate;
    @NonNull
    public final TextView terminTitle;
    @NonNull
    public final TextView terminDescription;
    /**
     * Set only through subclasses' setModel; null is allowed.
     */
    @Nullable
    protected TerminEntity mModel;

    protected ListItemTerminBinding(@Nullable DataBindingComponent bindingComponent, View root, ImageView terminReached, TextView terminDate, TextView terminTitle, TextView terminDescription) {
        super(bindingComponent, root);
        this.terminReached = terminReached;
        this.terminDate = terminDate;
        this.terminTitle = terminTitle;
        this.terminDescription = terminDescription;
    }

    public abstract void setModel(@Nullable TerminEntity model);

    @Nullable
    public TerminEntity getModel() {
        return mModel;
    }
}
