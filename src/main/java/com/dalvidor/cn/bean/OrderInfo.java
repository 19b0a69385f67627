/*
 * Holds the fields of one product as plain values, each read and written through its own getter
 * and setter with no checks or conversion. Fields never set keep Java defaults: 0 for the ints and
 * null for the Strings and showPlaceSet.
 */
package com.dalvidor.cn.bean;

import java.util.List;

/**
 * 商品详情返回数据模型
 */
public class OrderInfo {
    private int productId;
    private int purchaseType;
    /**
     * The int codes and their String forms, such as purchaseType and purchaseTypeStr, are stored
     * independently; nothing here keeps a code and its text in agreement.
     */
    private String purchaseTypeStr;
    private int productType;
    private String productTypeStr;
    private String productName;
    private int vipCycle;
    private int vipLevel;
    private String vipCycleStr;
    private int vipCycleCount;
    private int vipFreeDay;
    /**
     * The price fields are bare ints with no unit, scale or currency applied here, so any
     * formatting for display has to happen in the caller.
     */
    private int payPrice;
    private int firstPayPrice;
    private int payPriceByDollar;
    private int marketingPrice;
    private int pricePerDay;
    private int credit;
    /**
     * sort is stored as given; this class does no ordering of its own.
     */
    private int sort;
    private String appType;
    /**
     * The list is held as given: setShowPlaceSet stores the caller's reference and getShowPlaceSet
     * returns that same object, so a change made through either side shows in both.
     */
    private List<Integer> showPlaceSet;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getPurchaseTypeStr() {
        return purchaseTypeStr;
    }

    public void setPurchaseTypeStr(String purchaseTypeStr) {
        this.purchaseTypeStr = purchaseTypeStr;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getProductTypeStr() {
        return productTypeStr;
    }

    public void setProductTypeStr(String productTypeStr) {
        this.productTypeStr = productTypeStr;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getVipCycle() {
        return vipCycle;
    }

    public void setVipCycle(int vipCycle) {
        this.vipCycle = vipCycle;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipCycleStr() {
        return vipCycleStr;
    }

    public void setVipCycleStr(String vipCycleStr) {
        this.vipCycleStr = vipCycleStr;
    }

    public int getVipCycleCount() {
        return vipCycleCount;
    }

    public void setVipCycleCount(int vipCycleCount) {
        this.vipCycleCount = vipCycleCount;
    }

    public int getVipFreeDay() {
        return vipFreeDay;
    }

    public void setVipFreeDay(int vipFreeDay) {
        this.vipFreeDay = vipFreeDay;
    }

    public int getPayPrice() {
        return payPrice;
    }

    /**
     * payPrice and firstPayPrice are separate values; nothing here decides which one applies to a
     * purchase.
     */
    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public int getFirstPayPrice() {
        return firstPayPrice;
    }

    public void setFirstPayPrice(int firstPayPrice) {
        this.firstPayPrice = firstPayPrice;
    }

    public int getPayPriceByDollar() {
        return payPriceByDollar;
    }

    public void setPayPriceByDollar(int payPriceByDollar) {
        this.payPriceByDollar = payPriceByDollar;
    }

    public int getMarketingPrice() {
        return marketingPrice;
    }

    public void setMarketingPrice(int marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public int getPricePerDay() {
        return pricePerDay;
    }

    public void setPricePerDay(int pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Returns null when no list was ever set, so a caller iterating it must check first.
     */
    public List<Integer> getShowPlaceSet() {
        return showPlaceSet;
    }

    public void setShowPlaceSet(List<Integer> showPlaceSet) {
        this.showPlaceSet = showPlaceSet;
    }
}
