/*
 * Holds one business unit's text and link fields, filled by the database mapper.
 */
package com.brinefen.android;

public class BuisnessUnit {
    public String name;
    public String description;
    public String image;
    public String pdf;
    public String pdfName;

}
