package unnamed;

/**
 * Ties a legacy view model to its fragment's lifecycle: starts it on every resume and disposes it
 * when the fragment is destroyed.
 */
public class ViewModelComponent implements FragmentComponent {

    public final LegacyViewModel viewModel;

    public ViewModelComponent(final LegacyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResume() {
        viewModel.start();
    }

    @Override
    public void onDestroy() {
        viewModel.release();
    }
}
