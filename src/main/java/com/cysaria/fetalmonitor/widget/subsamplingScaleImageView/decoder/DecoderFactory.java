package com.cysaria.fetalmonitor.widget.subsamplingScaleImageView.decoder;

/**
 * Interface for a class that can construct new decoder instances.
 */
public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException;
}
