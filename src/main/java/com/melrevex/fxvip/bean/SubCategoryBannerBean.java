/*
 * Holds one sub-category header payload: two flags, an optional video entry, an ad slot and a list
 * of banners, each reachable through a plain getter and setter pair. The class does not tie the
 * flags to the content. is_banner may be true while banner is null or empty, and is_video may be
 * true while video is null, so callers must check both. Nothing is computed or validated here, and
 * VideoDTO is the only nested type.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class SubCategoryBannerBean {

    /**
     * Primitive flags default to false, so an instance whose flags were never set reports neither
     * banner nor video.
     */
    private boolean is_banner;
    private boolean is_video;
    private VideoDTO video;
    private GridAdvBean adplace;
    private List<BannerBean> banner;

    public GridAdvBean getAdplace() {
        return adplace;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Returns null until setVideo is called or the field is otherwise filled.
     */
    public SubCategoryBannerBean.VideoDTO getVideo() {
        return video;
    }

    public boolean isIs_banner() {
        return is_banner;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setAdplace(GridAdvBean adplace) {
        this.adplace = adplace;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setIs_banner(boolean is_banner) {
        this.is_banner = is_banner;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public void setVideo(SubCategoryBannerBean.VideoDTO video) {
        this.video = video;
    }

    /**
     * Static nested, so it can be created without an outer SubCategoryBannerBean. Int fields such
     * as id, year and sort default to 0 when never set, which cannot be told apart from a real 0.
     */
    public static class VideoDTO {
        private int category;
        private String cover_url;
        private int id;
        private String name;
        private int number;
        private int sort;
        private String video_url;
        private int year;

        public int getCategory() {
            return category;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getSort() {
            return sort;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getYear() {
            return year;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
