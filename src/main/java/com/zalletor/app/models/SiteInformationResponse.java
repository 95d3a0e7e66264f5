/*
 * Top-level record that Gson fills from JSON, with scalar fields read directly from their keys.
 */
package com.zalletor.app.models;

import com.google.gson.annotations.SerializedName;

public class SiteInformationResponse {

    @SerializedName("create_date")
    private String createDate;

    @SerializedName("domain_age")
    private int domainAge;

    @SerializedName("domain_id")
    private String domainId;

    @SerializedName("expire_date")
    private String expireDate;

    private String status;
    private String domain;

    @SerializedName("update_date")
    private String updateDate;

    @SerializedName("whois_server")
    private String whoisServer;

    /**
     * Each role's JSON object is parsed as a nested Contact, or left null when absent.
     */
    private Contact registrar;
    private Contact registrant;
    private Contact tech;
    private Contact admin;


}
