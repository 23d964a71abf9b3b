/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.tallevia.etermclouds.chunqiu.bean;

public class FlightCheckOrderRespone {

}
