// Stand-in for Firebase Instance ID (com.google.firebase.iid), which no registry here serves.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();
    String getToken();
}
