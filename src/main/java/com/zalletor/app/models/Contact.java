/*
 * Holds one record parsed from JSON by Gson, which fills the private fields by reflection;
 * annotated fields read snake_case keys, and the rest use the field name as the key.
 */
package com.zalletor.app.models;

import com.google.gson.annotations.SerializedName;

class Contact {

    @SerializedName("create_date")
    private String createDate;

    /**
     * A primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("domain_age")
    private int domainAge;

    @SerializedName("domain_id")
    private String domainId;

    @SerializedName("expire_date")
    private String expireDate;

    private String status;
    private String domain;

    @SerializedName("street_address")
    private String streetAddress;


    private String name;
    private String organization;
    private String country;
    private String city;


    private String region;

    @SerializedName("zip_code")
    private String zipCode;


    private String phone;
    private String email;
    private String fax;

    @SerializedName("update_date")
    private String updateDate;

    @SerializedName("whois_server")
    private String whoisServer;

    /**
     * These nest records of the same type, so a parsed object can hold further contacts; each
     * stays null when its key is absent.
     */
    private Contact registrar;
    private Contact registrant;
    private Contact tech;
    private Contact admin;

}
