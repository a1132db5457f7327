/*
 * Declares a document row's two text views and its document variable. Subclasses store the
 * document in mRechnung through setRechnung and read it when binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import de.bravara.pvplus.data.rechnungen.DocumentEntity;

/**
 * Binding of view_rechnung: one document of the customer (date and type).
 */
public abstract class ViewRechnungBinding extends RowBinding {

    @NonNull
    public final TextView rechnungDate;
    @NonNull
    public final TextView rechnungType;
    /**
     * Null until setRechnung is called. getRechnung returns it as stored.
     */
    @Nullable
    protected DocumentEntity mRechnung;

    protected ViewRechnungBinding(@Nullable DataBindingComponent bindingComponent, View root, TextView rechnungDate, TextView rechnungType) {
        super(bindingComponent, root);
        this.rechnungDate = rechnungDate;
        this.rechnungType = rechnungType;
    }

    public abstract void setRechnung(@Nullable DocumentEntity rechnung);

    @Nullable
    public DocumentEntity getRechnung() {
        return mRechnung;
    }
}
