package unnamed;

/**
 * Ties a legacy view model to its fragment's lifecycle: starts it on every resume and disposes it
 * when the fragment is destroyed.
 */
public class ViewModelComponent implements FragmentComponent {

    public final fm2 viewModel;

    public ViewModelComponent(final fm2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResume() {
        viewModel.a();
    }

    @Override
    public void onDestroy() {
        viewModel.b();
    }
}
