package unnamed;

import de.bravara.pvplus.data.authentication.userdata.CustomerResponse;

public interface CustomerApi {
    /**
     * Takes no parameters; the path is fixed and ends in a slash.
     */
    @HttpGet("v3/customers/")
    ApiCall<CustomerResponse> fetchCustomer();
}
