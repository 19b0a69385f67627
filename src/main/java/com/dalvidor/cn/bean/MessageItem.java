/*
 * Immutable holder for one chat row. The constructor sets all six fields once, and getters only
 * read them. The nested Good carries the product card's image, name and price.
 */
package com.dalvidor.cn.bean;

/**
 * One chat row: a product card when good is set, else a sent or received message.
 */
public class MessageItem {
    private String message;
    private String header;
    private String time;
    private boolean isSender;
    private boolean isRead;
    /**
     * Null for an ordinary message; a non-null value turns the row into a product card, as the
     * class comment says.
     */
    private Good good;

    public MessageItem(String message, String header, String time, boolean isSender, boolean isRead, Good good) {
        this.message = message;
        this.header = header;
        this.time = time;
        this.isSender = isSender;
        this.isRead = isRead;
        this.good = good;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Avatar url.
     */
    public String getHeader() {
        return header;
    }

    public String getTime() {
        return time;
    }

    public boolean isSender() {
        return isSender;
    }

    public boolean isRead() {
        return isRead;
    }

    public Good getGood() {
        return good;
    }

    /**
     * Static nested, so a Good can be built without a MessageItem and passed into its constructor.
     */
    public static class Good {
        private String goodImg;
        private String goodName;
        /**
         * Kept as a String, so no rounding or currency formatting happens here.
         */
        private String goodPrice;

        public Good(String goodImg, String goodName, String goodPrice) {
            this.goodImg = goodImg;
            this.goodName = goodName;
            this.goodPrice = goodPrice;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public String getGoodName() {
            return goodName;
        }

        /**
         * Shown as text.
         */
        public String getGoodPrice() {
            return goodPrice;
        }
    }
}
