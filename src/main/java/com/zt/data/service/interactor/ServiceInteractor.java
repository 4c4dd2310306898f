/*
 * Declares a service contract with no methods, implemented by ServiceDiaskSource.
 */
package com.zt.data.service.interactor;

public interface ServiceInteractor {
}
