/*
 * Declares a news contract with no methods, implemented by NewsDiaskSource.
 */
package com.zt.data.news.interoctor;

public interface NewsInteractor {
}
