/*
 * Holds one result row as an Object array read by fixed position: 0 ID, 1 name, 2 type ID, 3
 * category, 4 price; getters cast, so a slot of another type throws ClassCastException and a null
 * ID slot throws NullPointerException.
 */
package com.mirevo.jdbc.demo;

import java.math.BigDecimal;

public class Products {
    Object[] row;

    public Products(int size) {
        row = new Object[size];

    }

    /**
     * @return Product Name
     */
    public String getProductName() {
        return (String) row[1];
    }

    /**
     * @return Product Price
     */
    public BigDecimal getPrice() {
        return (BigDecimal) row[4];
    }

    public String getCategory() {
        return (String) row[3];
    }

    public int getProductID() {
        return ((Integer) (row[0])).intValue();
    }

    public int getProductTypeID() {
        return ((Integer) (row[2])).intValue();
    }

}
