// Stand-in for an SDK's service runner that DispatchTask kind 9 reads its tracking service from.
package tracking;

public final class ServiceRunner {
    public final TrackingService service;

    public ServiceRunner(TrackingService service) {
        this.service = service;
    }
}
