/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.zalletor.app.models;

public class TabManager {
}
