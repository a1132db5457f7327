package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A part of a legacy fragment that follows the fragment's lifecycle: LegacyBaseFragment forwards
 * each of its lifecycle calls to every component it holds. Every call is a no-op unless overridden.
 */
public interface FragmentComponent {

    default void onCreate(@Nullable Bundle savedInstanceState) {
    }

    default void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    default void onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroyView() {
    }

    default void onDestroy() {
    }

    default void onDetach() {
    }
}
