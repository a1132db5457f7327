/*
 * Chart value formatter that renders each float as a leading space followed by a Quantity in the
 * given unit, formatted with digits.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartValueFormatter extends ValueFormatter {
    public final Measurement unit;
    public final int digits;

    public ChartValueFormatter(Measurement unit, int digits) {
        this.unit = unit;
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        return " " + new Quantity<>(value, unit).format(digits);
    }

}
