/*
 * Declares an empty data type with no fields or methods.
 */
package com.dalvidor.cn.bean;

public class HomeData {
}
