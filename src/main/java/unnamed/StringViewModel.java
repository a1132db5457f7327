/*
 * View model whose getDisplayText returns the current value held in mutableText. The field is
 * public and also returned by getMutableText, so whoever holds it controls the text; the
 * constructor passes all four services straight to BaseViewModel.
 */
package unnamed;

public class StringViewModel extends BaseViewModel {
    public final ObservableValue<String> mutableText = new ObservableValue<>();

    public StringViewModel(NavigationService navigationService, CalendarService calendarService, PdfRenderService pdfRenderService, Analytics analytics) {
        super(navigationService, calendarService, pdfRenderService, analytics);
    }

    @Override
    public String getDisplayText() {
        return mutableText.getValue();
    }

    public ObservableValue<String> getMutableText() {
        return mutableText;
    }
}
