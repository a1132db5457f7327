package de.bravara.pvplus.ui.commons.fragment;

import android.content.Context;

import unnamed.AppLogger;

public abstract class TypedContextFragment<T>
        extends LegacyBaseFragment {

    /**
     * Set in onAttach and cleared in onDetach.
     */
    public T host;

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so components already see a null host in onDetach.
        host = null;
        super.onDetach();
    }

    public void onHostAttached(final T context) {
        // may be overridden
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast is erased, so a mismatch surfaces as ClassCastException only when an override
        // of onHostAttached receives it.
        try {
            host = (T) context;
            onHostAttached(host);
        } catch (final ClassCastException e) {
            AppLogger.error(e);
            throw new RuntimeException("Unable to cast Context to expected type", e);
        }
    }
}
