/*
 * Lets a fragment carry FragmentComponent objects that receive its lifecycle callbacks. Subclasses
 * register components through addComponent, typically from their own lifecycle overrides. Each
 * override below then walks the shared components map through forEachComponent, using a static
 * dispatch helper for callbacks with arguments and a method reference for the rest. The map is the
 * only state, and components are visited in HashMap iteration order, which is not fixed.
 */
package de.bravara.pvplus.ui.commons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import java.util.function.Consumer;

import unnamed.FragmentComponent;

/**
 * Forwards each lifecycle call of the fragment to every registered component. Most calls reach
 * components after the super call; onCreateView reaches them before it.
 */
public abstract class LegacyBaseFragment
        extends Fragment {

    /**
     * Public and mutable, so entries can also be put or removed directly, without the class-name
     * key that addComponent uses; only one entry per key exists at a time.
     */
    public final Map<String, FragmentComponent> components = new HashMap<>();

    /**
     * The three dispatch helpers hand the Bundle on unchanged; it is null on a first creation and
     * holds the saved state when the fragment is recreated.
     */
    public static void dispatchCreate(@Nullable final Bundle savedInstanceState, final FragmentComponent component) {
        component.onCreate(savedInstanceState);
    }

    public static void dispatchActivityCreated(@Nullable final Bundle savedInstanceState, final FragmentComponent component) {
        component.onActivityCreated(savedInstanceState);
    }

    /**
     * Nothing comes back from the component, so the fragment's view still comes only from
     * super.onCreateView.
     */
    public static void dispatchCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState, final FragmentComponent component) {
        component.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forEachComponent(component -> dispatchCreate(savedInstanceState, component));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        forEachComponent(component -> dispatchActivityCreated(savedInstanceState, component));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Components get onCreateView before the super call; the view from super is returned as is.
        forEachComponent(component -> dispatchCreateView(inflater, container, savedInstanceState, component));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        forEachComponent(FragmentComponent::onDestroy);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        forEachComponent(FragmentComponent::onDestroyView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        forEachComponent(FragmentComponent::onDetach);
    }

    @Override
    public void onPause() {
        super.onPause();
        forEachComponent(FragmentComponent::onPause);
    }

    @Override
    public void onResume() {
        super.onResume();
        forEachComponent(FragmentComponent::onResume);
    }

    @Override
    public void onStart() {
        super.onStart();
        forEachComponent(FragmentComponent::onStart);
    }

    @Override
    public void onStop() {
        super.onStop();
        forEachComponent(FragmentComponent::onStop);
    }

    // Components are keyed by class name, so a second component of the same class replaces the first
    public void addComponent(final FragmentComponent component) {
        // The key is the runtime class name, so two different subclasses of one component type are
        // both kept; a null component throws NullPointerException at getClass.
        components.put(component.getClass().getName(), component);
    }

    public final void forEachComponent(final Consumer<FragmentComponent> action) {
        // Iterates the live values view of the HashMap, so adding or removing a component from
        // inside a callback throws ConcurrentModificationException.
        components.values().forEach(action);
    }
}
