/*
 * Holds a flag for whether a flash sale exists, a year string and one nested FlashSaleBean with
 * the sale's details, on top of what CustomizeBean supplies. The flag and the nested object are
 * set separately, so nothing here guarantees that flash_sale is non-null when has_flash_sale is
 * set, or null when it is not. FlashSaleBean stores each value unchanged and does no time or stock
 * arithmetic.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * @Info: 秒杀bean
 */
public class SecKillBean extends CustomizeBean {

    /**
     * An int rather than a boolean; none of these classes interpret its values.
     */
    private int has_flash_sale;

    private String year;
    private FlashSaleBean flash_sale;

    public FlashSaleBean getFlash_sale() {
        return flash_sale;
    }

    public int getHas_flash_sale() {
        return has_flash_sale;
    }

    public String getYear() {
        return year;
    }

    public void setFlash_sale(FlashSaleBean flash_sale) {
        this.flash_sale = flash_sale;
    }

    public void setHas_flash_sale(int has_flash_sale) {
        this.has_flash_sale = has_flash_sale;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Keeps each time twice, as a display string and as a long timestamp, and nothing keeps the
     * two forms in step.
     */
    public static class FlashSaleBean {
        /**
         * activity_type holds the raw code and activity_type_display its text form; the two are
         * set independently.
         */
        private int activity_type;

        private String activity_type_display;

        private String end_time;

        private long end_timestamp;

        private String name;

        /**
         * The price is a string, so any arithmetic on it needs parsing first.
         */
        private String price;

        /**
         * quantity and stock are separate ints, and no relation between them is enforced here.
         */
        private int quantity;

        private String start_time;

        private long start_timestamp;

        private int stock;

        private String uuid;

        /**
         * Platform values are plain integers with no meaning given here; the list stays null until
         * set.
         */
        private List<Integer> platforms;

        public int getActivity_type() {
            return activity_type;
        }

        public String getActivity_type_display() {
            return activity_type_display;
        }

        public String getEnd_time() {
            return end_time;
        }

        public long getEnd_timestamp() {
            return end_timestamp;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getStart_time() {
            return start_time;
        }

        public long getStart_timestamp() {
            return start_timestamp;
        }

        public int getStock() {
            return stock;
        }

        public String getUuid() {
            return uuid;
        }

        public List<Integer> getPlatforms() {
            return platforms;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public void setActivity_type_display(String activity_type_display) {
            this.activity_type_display = activity_type_display;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setEnd_timestamp(long end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStart_timestamp(long start_timestamp) {
            this.start_timestamp = start_timestamp;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setPlatforms(List<Integer> platforms) {
            this.platforms = platforms;
        }
    }
}
