package de.bravara.pvplus.ui.commons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.Action;
import unnamed.Flowable;
import unnamed.FragmentComponent;

/**
 * Forwards each lifecycle call of the fragment to every registered component. Most calls reach
 * components after the super call; D0 reaches them before it.
 */
public abstract class LegacyBaseFragment
        extends Fragment {

    /**
     * A HashMap, so components are called in no fixed order, not in the order they were added.
     */
    public final Map<String, FragmentComponent> components = new HashMap<>();

    /**
     * savedInstanceState may be null and is passed to the component unchanged.
     */
    public static void dispatchCreate(@Nullable final Bundle savedInstanceState, final FragmentComponent component) {
        component.onCreate(savedInstanceState);
    }

    public static void dispatchActivityCreated(@Nullable final Bundle savedInstanceState, final FragmentComponent component) {
        component.onActivityCreated(savedInstanceState);
    }

    public static void dispatchCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState, final FragmentComponent component) {
        component.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void t0(final Bundle savedInstanceState) {
        super.t0(savedInstanceState);
        forEachComponent(component -> dispatchCreate(savedInstanceState, component));
    }

    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);
        forEachComponent(component -> dispatchActivityCreated(savedInstanceState, component));
    }

    @Override
    public View D0(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Components get onCreateView before super.D0 runs; the view from super is returned as is.
        forEachComponent(component -> dispatchCreateView(inflater, container, savedInstanceState, component));
        return super.D0(inflater, container, savedInstanceState);
    }

    @Override
    public void E0() {
        super.E0();
        forEachComponent(FragmentComponent::onDestroy);
    }

    @Override
    public void G0() {
        super.G0();
        forEachComponent(FragmentComponent::onDestroyView);
    }

    @Override
    public void H0() {
        super.H0();
        forEachComponent(FragmentComponent::onDetach);
    }

    @Override
    public void P0() {
        super.P0();
        forEachComponent(FragmentComponent::onPause);
    }

    @Override
    public void U0() {
        super.U0();
        forEachComponent(FragmentComponent::onResume);
    }

    @Override
    public void W0() {
        super.W0();
        forEachComponent(FragmentComponent::onStart);
    }

    @Override
    public void X0() {
        super.X0();
        forEachComponent(FragmentComponent::onStop);
    }

    // Components are keyed by class name, so a second component of the same class replaces the first
    public void addComponent(final FragmentComponent component) {
        components.put(component.getClass().getName(), component);
    }

    /**
     * Every lifecycle override goes through here, so a component gets only the callbacks made
     * after it was added.
     */
    public final void forEachComponent(final Action<FragmentComponent> action) {
        Flowable.of(components.values()).forEach(action);
    }
}
