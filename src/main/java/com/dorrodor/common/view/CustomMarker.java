/*
 * Holds one map cluster item: a position, a snippet, a typed tag and the scId, which doubles as
 * the cluster key. Markers with the same scId share a key. Title and z-index are always null.
 */
package com.dorrodor.common.view;

import com.google.android.gms.maps.model.LatLng;
import com.dorrodor.common.ClusterItemWithKey;

public class CustomMarker<T> implements ClusterItemWithKey {

    private LatLng position = null;
    private String snippet;
    private T type;
    private String scId = null;

    /**
     * Returns scId, so the key stays null until setScId is called.
     */
    @Override
    public String getKeyForCluster() {
        return this.scId;
    }

    @Override
    public LatLng getPosition() {
        return this.position;
    }
    public String getScId() {
        return this.scId;
    }
    @Override
    public String getSnippet() {
        return this.snippet;
    }
    public T getType() {
        return this.type;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setType(T tag) {
        this.type = tag;
    }

}
