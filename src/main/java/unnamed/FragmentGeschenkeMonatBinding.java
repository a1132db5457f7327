package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_geschenke_monat: a month page of the gifts screen (month name and a calendar
 * of six week rows).
 */
public abstract class FragmentGeschenkeMonatBinding extends ViewDataBinding {

    @NonNull
    public final TextView monthText;

    @Nullable
    protected MonthTransferPresenter mPresenter;

    public FragmentGeschenkeMonatBinding(Object bindingComponent, View root, int localFieldCount, TextView monthText) {
        super(bindingComponent, root, localFieldCount);
        this.monthText = monthText;
    }

    public abstract void setPresenter(@Nullable MonthTransferPresenter presenter);

    @Nullable
    public MonthTransferPresenter getPresenter() {
        return mPresenter;
    }
}
