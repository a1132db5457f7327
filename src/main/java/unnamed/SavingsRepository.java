/*
 * Loads savings for the customer supplied by authProvider over a given time period and returns
 * them as Savings objects. getSavings reads the customer data and calls fetchSavings. fetchSavings
 * turns the period into a qualifier string and requests the data by customer and contract id. The
 * response goes through ListTransformers.flattenOrFail with a supplier of emptyResponseError, and
 * mapper.map then converts each emitted entity.
 */
package unnamed;

import de.bravara.pvplus.commons.exceptions.JsonParsingException;
import de.bravara.pvplus.data.ersparnisse.SavingsEntity;
import de.bravara.pvplus.domain.commons.Timeperiod;

import io.reactivex.Observable;

public class SavingsRepository implements SavingsSource {
    public final AuthProvider authProvider;
    public final SavingsApi api;
    public final SavingsMapper mapper;

    public SavingsRepository(SavingsApi api, AuthProvider authProvider, SavingsMapper mapper) {
        this.authProvider = authProvider;
        this.api = api;
        this.mapper = mapper;
    }

    public static Throwable emptyResponseError() {
        // Builds a new exception on every call, so each time the supplier runs it gets its own
        // instance.
        return new JsonParsingException("Response was an empty Array");
    }

    @Override
    public Observable<Savings> getSavings(Timeperiod timeperiod) {
        SolarPlusCustomerData customerData = authProvider.getCustomerData();
        return fetchSavings(customerData, timeperiod).map(mapper::map);
    }

    public final Observable<SavingsEntity> fetchSavings(SolarPlusCustomerData data, Timeperiod timeperiod) {
        String period = new TimeperiodMapper().toQualifier(timeperiod);
        return api.requestSavings(data.getCustomerId(), data.getContractId(), period, 1).compose(ListTransformers.flattenOrFail(()->{
            return SavingsRepository.emptyResponseError();
        }));
    }
}
