// Stand-in for OkGo's GET request (com.lzy.okgo.request): the address a download task fetches.
package com.lzy.okgo.request;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
