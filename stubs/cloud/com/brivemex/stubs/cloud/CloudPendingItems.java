// The cloud stand-in's view of what waits to reach an automation (see CloudServer): GET
// access-points/<id>/timer-profiles/users?status=PENDING lists that automation's timer profiles
// (access-points/<id>/timer-profiles/<idx>) in the asked status.
package com.brivemex.stubs.cloud;

final class CloudPendingItems {

    private final CloudStore store;

    CloudPendingItems(CloudStore store) {
        this.store = store;
    }

    void register(CloudServer server) {
        server.route("GET", "access-points/*/timer-profiles/users", request -> CloudStore.list(null,
                store.find("access-points/" + request.segments[1] + "/timer-profiles", "status", request.query.getOrDefault("status", "")), request.query));
    }
}
