/*
 * Declares a class in the news URL package that has no members.
 */
package com.zt.data.news.url;

public class NewsUrl {
}
