/*
 * Contact details filled from one database child by matching field names.
 */
package com.brinefen.android;

public class ContactUsDto {
    public String mobile_p;
    public String mobile_s;
    public String email;
    public String website;
}
