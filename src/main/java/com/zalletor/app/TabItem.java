/*
 * Plain value holder for one history entry; its three public final fields are set once by the
 * constructor and never change.
 */
package com.zalletor.app;

/**
 * One entry of TabManager's history: a page's URL, its title and the screen it was opened in.
 */
public class TabItem {

    public final String url;
    public final String title;
    public final String from;

    public TabItem(String url, String title, String from) {
        this.url = url;
        this.title = title;
        this.from = from;
    }
}
