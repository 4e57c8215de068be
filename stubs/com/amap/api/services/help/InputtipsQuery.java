// Stand-in for the map vendor's SDK (a server): an input-tips request.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
