package com.zt.viewmodel;

/**
 * The view models' subscriber: both callbacks are no-ops, so each view model overrides only the
 * one it needs.
 */
public abstract class RXSubscriber<T, M> extends BaseSubscrlber<T, M> {

    public RXSubscriber(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestNext(M m) {
    }

    @Override
    public void requestNextCode(Object code) {
    }
}
