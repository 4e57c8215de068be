/*
 * Describes one image item for a multi-type list adapter: getItemType returns the public type
 * field, so the adapter picks each item's view type from it. The public address field sits beside
 * httpAddress and httpAddressThumb, which are reached through accessors.
 */
package com.example.txassistant.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UpdateImageResBean implements MultiItemEntity {
    public String address;
    public int type;
    public int currentType= -1;
    private String httpAddress;
    private String httpAddressThumb;

    public String getHttpAddressThumb() {
        return httpAddressThumb;
    }

    public void setHttpAddressThumb(String httpAddressThumb) {
        this.httpAddressThumb = httpAddressThumb;
    }

    public String getHttpAddress() {
        return httpAddress;
    }

    public void setHttpAddress(String httpAddress) {
        this.httpAddress = httpAddress;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
