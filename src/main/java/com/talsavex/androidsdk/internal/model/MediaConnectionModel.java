/*
 * Holds the fields of a media connection: local and remote SDP text, a media id and type, an
 * actions URL and keep-alive settings. Only the SDP fields, media id and type have setters here;
 * the URLs and keep-alive interval can only be read through this class.
 */
package com.talsavex.androidsdk.internal.model;

public class MediaConnectionModel {

    private String localSdp;

    private String mediaId;

    private String remoteSdp;

    private String type;

    private String actionsUrl;

    private Integer keepAliveSecs;

    private String keepAliveUrl;

    /**
     * An unset interval reads as 0 instead of failing when a null Integer is unboxed.
     */
    public int getKeepAliveSecs() {
        return (keepAliveSecs == null) ? 0 : keepAliveSecs;
    }

    public String getActionsUrl() {
        return actionsUrl;
    }

    public String getKeepAliveUrl() {
        return keepAliveUrl;
    }

    public String getLocalSdp() {
        return localSdp;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getRemoteSdp() {
        return remoteSdp;
    }

    public String getType() {
        return type;
    }

    public void setLocalSdp(String localSdp) {
        this.localSdp = localSdp;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setRemoteSdp(String remoteSdp) {
        this.remoteSdp = remoteSdp;
    }

    public void setType(String type) {
        this.type = type;
    }

}
