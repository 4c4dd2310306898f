/*
 * Declares a class in the service URL package that has no members.
 */
package com.zt.data.service.url;

public class ServiceUrl {
}
