/*
 * Detail of one live-teaching series: header image and names, the viewer's booking flag with a
 * booking count, a share link, and two TeacherLiveBean lists for recent and review sessions. Each
 * list has its own count field, which is stored rather than derived from the list. A count can
 * therefore differ from the size of the list returned beside it.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class TeachLivingDetailBean {

    private String image;
    private String series_name;
    private String series_sub_name;
    private boolean booking_status;
    private int booking_count;
    private String share_link;
    /**
     * Set independently of recent_livings. getRecent_livings_count returns this stored value,
     * never recent_livings.size().
     */
    private int recent_livings_count;
    private int review_livings_count;
    /**
     * Both lists hold TeacherLiveBean, so their items fit code written for that type but not code
     * written for TeacherLiveBottomBean.
     */
    private List<TeacherLiveBean> recent_livings;
    private List<TeacherLiveBean> review_livings;

    public int getBooking_count() {
        return booking_count;
    }

    public String getImage() {
        return image;
    }

    public List<TeacherLiveBean> getRecent_livings() {
        return recent_livings;
    }

    public int getRecent_livings_count() {
        return recent_livings_count;
    }

    public List<TeacherLiveBean> getReview_livings() {
        return review_livings;
    }

    public int getReview_livings_count() {
        return review_livings_count;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSeries_sub_name() {
        return series_sub_name;
    }

    public String getShare_link() {
        return share_link;
    }

    public boolean isBooking_status() {
        return booking_status;
    }

    public void setBooking_count(int booking_count) {
        this.booking_count = booking_count;
    }

    public void setBooking_status(boolean booking_status) {
        this.booking_status = booking_status;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRecent_livings(List<TeacherLiveBean> recent_livings) {
        this.recent_livings = recent_livings;
    }

    public void setRecent_livings_count(int recent_livings_count) {
        this.recent_livings_count = recent_livings_count;
    }

    public void setReview_livings(List<TeacherLiveBean> review_livings) {
        this.review_livings = review_livings;
    }

    public void setReview_livings_count(int review_livings_count) {
        this.review_livings_count = review_livings_count;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setSeries_sub_name(String series_sub_name) {
        this.series_sub_name = series_sub_name;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }
}
