/*
 * Builds and carries the content for a share: a title, a subtitle, an image, two link fields and a
 * nested SharePictorial with the data for a picture-style card. The static generate method fills
 * every field at once by copying values from a PieceGroupDetailBean. Otherwise callers set the
 * fields through the setters.
 */
package com.melrevex.fxvip.bean;

import android.content.Context;

public class ShareBean {
    private String title;

    private String img;

    private String subTitle;

    private String titleUrl;

    private String url;

    private SharePictorial pictorial;

    /**
     * Creates fresh ShareBean and SharePictorial objects on every call and never returns null; a
     * null mData throws NullPointerException at the first getter.
     */
    public static ShareBean generate(Context context, PieceGroupDetailBean mData){
        ShareBean mBean = new ShareBean();
        mBean.setTitle(mData.getShare_title());
        // The same mstation_url value fills titleUrl, url and later the pictorial's qrCode, so all
        // three hold one address.
        mBean.setTitleUrl(mData.getMstation_url());
        mBean.setUrl(mData.getMstation_url());
        mBean.setSubTitle(mData.getShare_content());
        mBean.setImg(mData.getShare_image());
        SharePictorial mPictorial = new SharePictorial();
        mPictorial.setName(mData.getProduct_name());
        mPictorial.setSubName(mData.getProduct_sub_title());
        // group_price goes into price and origin_price into origin_price, both as ints; saled_num
        // goes into count.
        mPictorial.setPrice(mData.getGroup_price());
        mPictorial.setOrigin_price(mData.getOrigin_price());
        mPictorial.setCount(mData.getSaled_num());
        mPictorial.setImgCover(mData.getImg_cover());
        mPictorial.setQrCode(mData.getMstation_url());
        // Every pictorial built here gets type 1; any other value can only come from a caller
        // using setType.
        mPictorial.setType(1);
        mBean.setPictorial(mPictorial);
        return mBean;
    }

    public String getImg() {
        return img;
    }

    public SharePictorial getPictorial() {
        return pictorial;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPictorial(SharePictorial pictorial) {
        this.pictorial = pictorial;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Card data kept as plain fields. Prices and count are ints, and qrCode is a string, which
     * generate fills with the page URL.
     */
    public static class SharePictorial{
        private String imgCover;

        private String name;

        private String subName;

        private int price;

        private int origin_price;

        private int count;

        private String qrCode;

        private int type;

        public int getCount() {
            return count;
        }

        public String getImgCover() {
            return imgCover;
        }

        public String getName() {
            return name;
        }

        public int getOrigin_price() {
            return origin_price;
        }

        public int getPrice() {
            return price;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getSubName() {
            return subName;
        }

        public int getType() {
            return type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setImgCover(String imgCover) {
            this.imgCover = imgCover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrigin_price(int origin_price) {
            this.origin_price = origin_price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
