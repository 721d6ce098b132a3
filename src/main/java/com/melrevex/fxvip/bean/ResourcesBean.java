/*
 * Holds one downloadable resource entry: a title, an identifier, a size in bytes and a download
 * link, each set and read through plain accessors that do no checks.
 */
package com.melrevex.fxvip.bean;

/**
 * @Description 资源列表
 */
public class ResourcesBean {
    /**
     * A long, so sizes past the int limit of about 2 GB still fit; it stays 0 until set.
     */
    private long bytes_size;

    private String title;

    private String uuid;

    private String download_link;

    public long getBytes_size() {
        return bytes_size;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBytes_size(long bytes_size) {
        this.bytes_size = bytes_size;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
