/*
 * Public class with no fields or methods, so its instances carry no data.
 */
package com.brinotor.zjy.model;

public class MyShopping {

}
