// Stand-in for Firebase (com.google.firebase), which no registry here serves: an app's options as
// SCFirebase builds them (project, sender, API key, application id).
package com.google.firebase;

public final class FirebaseOptions {
    private final String projectId, gcmSenderId, apiKey, applicationId;

    private FirebaseOptions(Builder b) {
        projectId = b.projectId; gcmSenderId = b.gcmSenderId; apiKey = b.apiKey; applicationId = b.applicationId;
    }

    public String getProjectId() { return projectId; }
    public String getGcmSenderId() { return gcmSenderId; }
    public String getApiKey() { return apiKey; }
    public String getApplicationId() { return applicationId; }

    public static final class Builder {
        private String projectId, gcmSenderId, apiKey, applicationId;
        public Builder setProjectId(String v) { projectId = v; return this; }
        public Builder setGcmSenderId(String v) { gcmSenderId = v; return this; }
        public Builder setApiKey(String v) { apiKey = v; return this; }
        public Builder setApplicationId(String v) { applicationId = v; return this; }
        public FirebaseOptions build() { return new FirebaseOptions(this); }
    }
}
