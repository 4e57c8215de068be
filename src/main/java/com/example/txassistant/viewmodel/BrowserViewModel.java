package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

import java.net.URL;

/**
 * Page address and title of BrowserActivity.
 */
public class BrowserViewModel extends BaseViewModel {

    private URL mURL;
    /**
     * Title passed in by the caller; wins over the page's own title.
     */
    private String titleName;
    /**
     * Title the page reports itself.
     */
    private String urlDefaultTitle;

    public URL getmURL() {
        return mURL;
    }

    public void setmURL(URL mURL) {
        this.mURL = mURL;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getUrlDefaultTitle() {
        return urlDefaultTitle;
    }

    public void setUrlDefaultTitle(String urlDefaultTitle) {
        this.urlDefaultTitle = urlDefaultTitle;
    }
}
