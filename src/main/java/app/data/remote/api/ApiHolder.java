/*
 * Mutable holder whose api field TokenAuthenticator reads at refresh time, so the service can be
 * assigned after construction.
 */
package app.data.remote.api;

public class ApiHolder {
    public ApiService api;
}
